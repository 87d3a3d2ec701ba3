// Host stand-in.
package net.minecraft.util;

import com.google.common.base.Predicate;

public enum EnumFacing {
    DOWN(-1), UP(-1), NORTH(2), SOUTH(0), WEST(1), EAST(3);

    private final int horizontalIndex;

    EnumFacing(int horizontalIndex) {
        this.horizontalIndex = horizontalIndex;
    }

    public int func_176736_b() {
        return horizontalIndex;
    }

    /**
     * Negatives differ: -1 gives EAST here but WEST in the real method.
     */
    public static EnumFacing func_176731_b(int index) {
        return values()[new int[]{3, 4, 2, 5}[index & 3]];
    }

    public EnumFacing func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    public enum Plane implements Predicate<EnumFacing> {
        HORIZONTAL;

        @Override
        public boolean apply(EnumFacing facing) {
            return facing.horizontalIndex >= 0;
        }
    }
}
