/*
 * One recipe: the input item with the count that one craft takes, the output stack, and totalEU,
 * the energy that one craft needs.
 */
package aspc.advancedsolars.blocks;

import net.minecraft.item.ItemStack;

public class MolecularAssemblerInput {

    public final int totalEU;
    public final ItemStack output;
    public final IMolecularAssemblerRecipeManager.Input input;

    public MolecularAssemblerInput(int totalEU, ItemStack output, IMolecularAssemblerRecipeManager.Input input) {
        this.totalEU = totalEU;
        this.output = output;
        this.input = input;
    }
}
