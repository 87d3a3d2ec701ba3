// Host stand-in.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {

    public static final Item field_151044_h = register("coal");
    public static final Item field_151045_i = register("diamond");
    public static final Item field_151042_j = register("iron_ingot");
    public static final Item field_151043_k = register("gold_ingot");
    public static final Item field_151137_ax = register("redstone");
    public static final Item field_151114_aO = register("glowstone_dust");

    /**
     * Creates and registers each item itself, where the real class only looks items up.
     */
    private static Item register(String name) {
        Item item = new Item().setRegistryName("minecraft", name).func_77655_b(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
