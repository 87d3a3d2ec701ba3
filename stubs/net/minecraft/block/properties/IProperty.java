// Host stand-in.
package net.minecraft.block.properties;

/**
 * Empty, unlike Minecraft's IProperty.
 */
public interface IProperty<T extends Comparable<T>> {
}
