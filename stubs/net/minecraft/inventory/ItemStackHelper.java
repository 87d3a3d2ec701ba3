// Host stand-in.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {

    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int amount) {
        return amount > 0 && !stacks.get(index).func_190926_b() ? stacks.get(index).func_77979_a(amount) : ItemStack.field_190927_a;
    }

    public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
        return stacks.set(index, ItemStack.field_190927_a);
    }

    /**
     * Each stack goes under its own "SlotN" key, not into the "Items" list the real helper writes.
     */
    public static NBTTagCompound func_191282_a(NBTTagCompound nbt, NonNullList<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b()) {
                nbt.func_74782_a("Slot" + i, stacks.get(i).func_77955_b(new NBTTagCompound()));
            }
        }
        return nbt;
    }

    public static void func_191283_b(NBTTagCompound nbt, NonNullList<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            if (nbt.func_74764_b("Slot" + i)) {
                stacks.set(i, new ItemStack(nbt.func_74775_l("Slot" + i)));
            }
        }
    }
}
