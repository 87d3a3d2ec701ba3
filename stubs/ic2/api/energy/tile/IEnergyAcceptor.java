// Host stand-in.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergyAcceptor {
    boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side);
    boolean isEnergyConnected(EnumFacing side);
}
