// Host stand-in: no metadata or tags.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item field_151002_e;
    private int field_77994_a;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        field_151002_e = item;
        field_77994_a = count;
    }

    public ItemStack(NBTTagCompound nbt) {
        this(Item.func_111206_d(nbt.func_74779_i("id")), nbt.func_74762_e("Count"));
    }

    public boolean func_190926_b() {
        return this == field_190927_a || field_151002_e == null || field_77994_a <= 0;
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : field_77994_a;
    }

    public void func_190917_f(int amount) {
        field_77994_a += amount;
    }

    public void func_190918_g(int amount) {
        field_77994_a -= amount;
    }

    public int func_77976_d() {
        return field_151002_e.field_77777_bU;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(field_151002_e, field_77994_a);
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(field_151002_e, Math.min(amount, field_77994_a));
        func_190918_g(split.field_77994_a);
        return split;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && field_151002_e == other.field_151002_e;
    }

    /** No stack here has a tag to compare. */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a.func_190926_b() == b.func_190926_b();
    }

    /**
     * Count is written as an int and no Damage is written, where the real method writes Count as a
     * byte plus a Damage value.
     */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", field_151002_e.getRegistryName().toString());
        nbt.func_74768_a("Count", func_190916_E());
        return nbt;
    }

    /**
     * Returns the untranslated key, where the real method returns the translated display name.
     */
    public String func_82833_r() {
        return field_151002_e.func_77658_a();
    }
}
