package aspc.advancedsolars.blocks;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface IMolecularAssemblerRecipeManager {

    List<Input> getAllRecipes();

    /**
     * An item to match; the stack's size is how many of it one craft takes.
     */
    class Input {

        private final ItemStack stack;

        public Input(ItemStack stack) {
            this.stack = stack;
        }

        public ItemStack getStack() {
            return stack;
        }

        /**
         * Zero for an empty stack, as with CATALYST_STACK.
         */
        public int getAmount() {
            return stack.func_190916_E();
        }
    }
}
