// Host stand-in.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Accepts nulls and can grow, unlike the real fixed-size list.
 */
public class NonNullList<E> extends ArrayList<E> {

    private final E defaultElement;

    private NonNullList(int size, E fill) {
        super(Collections.nCopies(size, fill));
        defaultElement = fill;
    }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        return new NonNullList<>(size, fill);
    }

    @Override
    public void clear() {
        Collections.fill(this, defaultElement);
    }
}
