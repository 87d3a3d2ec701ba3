// Host stand-in.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.IItemHandler;

public class SidedInvWrapper implements IItemHandler {

    /**
     * Keeps neither argument.
     */
    public SidedInvWrapper(ISidedInventory inv, EnumFacing side) {
    }
}
