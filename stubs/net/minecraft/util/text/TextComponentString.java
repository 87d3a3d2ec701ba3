// Host stand-in.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {

    /**
     * Drops its text.
     */
    public TextComponentString(String text) {
    }
}
