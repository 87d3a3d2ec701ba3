// Host stand-in.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergyEmitter {
    boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing direction);
    int getSourceTier();
    double getOfferedEnergy();
    void drawEnergy(double amount);
}
