// Host stand-in.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergySink extends IEnergyAcceptor {
    double getDemandedEnergy();
    int getSinkTier();
    double injectEnergy(EnumFacing directionFrom, double amount, double voltage);
}
