// Host stand-in.
package net.minecraft.world;

public class WorldProvider {

    /**
     * Always dimension 0.
     */
    public int getDimension() {
        return 0;
    }
}
