// Host stand-in: a state holds the values that have been set on it.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {

    private final IBlockState field_177627_c;

    /**
     * The listed properties are dropped, while Minecraft's container builds every state from them.
     */
    public BlockStateContainer(Block block, IProperty<?>... properties) {
        field_177627_c = new StateImplementation(block, ImmutableMap.of());
    }

    public IBlockState func_177621_b() {
        return field_177627_c;
    }

    static class StateImplementation implements IBlockState {

        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;

        StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
            this.block = block;
            this.properties = properties;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() {
            return properties;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            // An unset property gives null here, where Minecraft's state throws
            // IllegalArgumentException.
            return (T) properties.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Map<IProperty<?>, Comparable<?>> values = new HashMap<>(properties);
            values.put(property, value);
            return new StateImplementation(block, ImmutableMap.copyOf(values));
        }
    }
}
