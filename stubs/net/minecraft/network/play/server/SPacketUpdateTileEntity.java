// Host stand-in.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {

    private final NBTTagCompound field_148860_e;

    /**
     * Position and type are dropped; only the tag is kept.
     */
    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt) {
        field_148860_e = nbt;
    }

    public NBTTagCompound func_148857_g() {
        return field_148860_e;
    }
}
