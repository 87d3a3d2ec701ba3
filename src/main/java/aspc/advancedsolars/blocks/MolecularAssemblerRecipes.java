/*
 * Holds the assembler's recipes in one shared list, which the private constructor fills with three
 * built-in recipes and addRecipe extends. getRecipeForInput finds the recipe for a stack by its
 * item.
 */
package aspc.advancedsolars.blocks;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class MolecularAssemblerRecipes {

    /**
     * The input of a recipe restored from NBT; the real one was consumed when it was cached.
     */
    public static final IMolecularAssemblerRecipeManager.Input CATALYST_STACK = new IMolecularAssemblerRecipeManager.Input(ItemStack.field_190927_a);

    public static final MolecularAssemblerRecipes INSTANCE = new MolecularAssemblerRecipes();

    final List<MolecularAssemblerInput> recipes = new ArrayList<>();

    private MolecularAssemblerRecipes() {
        // Four coal make one diamond for 1,000,000 EU, the most expensive of the three recipes.
        addRecipe(new ItemStack(Items.field_151044_h, 4), new ItemStack(Items.field_151045_i), 1_000_000);
        addRecipe(new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151043_k), 500_000);
        addRecipe(new ItemStack(Items.field_151137_ax), new ItemStack(Items.field_151114_aO), 50_000);
    }

    public void addRecipe(ItemStack input, ItemStack output, int totalEU) {
        // Appends, so an added recipe comes after the built-in ones and loses to any of them that
        // matches the same item.
        recipes.add(new MolecularAssemblerInput(totalEU, output, new IMolecularAssemblerRecipeManager.Input(input)));
    }

    /**
     * Matches the item whatever the stack's size.
     */
    @Nullable
    public MolecularAssemblerInput getRecipeForInput(ItemStack stack) {
        for (MolecularAssemblerInput recipe : recipes) {
            // isItemEqual compares item and metadata but not count, so the first match in list
            // order wins.
            if (recipe.input.getStack().func_77969_a(stack)) {
                return recipe;
            }
        }
        return null;
    }
}
