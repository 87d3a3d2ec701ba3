// Host stand-in.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    ResourceLocation getRegistryName();

    class Impl<V> implements IForgeRegistryEntry<V> {

        private ResourceLocation registryName;

        /**
         * Can be called again here; Forge throws once a name is set.
         */
        @SuppressWarnings("unchecked")
        public final V setRegistryName(String modID, String name) {
            registryName = new ResourceLocation(modID, name);
            return (V) this;
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
