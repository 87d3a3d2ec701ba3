// Host stand-in.
package ic2.core.block.base.tile;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityElecMachine extends TileEntity {

    public TileEntityElecMachine(int slots, int maxInput) {
    }

    public boolean supportsNotify() {
        return false;
    }
}
