// Host stand-in.
package net.minecraft.inventory;

public class Slot {

    /**
     * Stores none of its arguments.
     */
    public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
    }
}
