/*
 * View of the shared recipe list: getAllRecipes builds a new list of each recipe's input on every
 * call, in registration order, so recipes added later also appear.
 */
package aspc.advancedsolars.blocks;

import java.util.ArrayList;
import java.util.List;

public class MolecularAssemblerRecipeManager implements IMolecularAssemblerRecipeManager {

    private static final MolecularAssemblerRecipeManager INSTANCE = new MolecularAssemblerRecipeManager();

    public static MolecularAssemblerRecipeManager getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Input> getAllRecipes() {
        List<Input> inputs = new ArrayList<>();
        for (MolecularAssemblerInput recipe : MolecularAssemblerRecipes.INSTANCE.recipes) {
            inputs.add(recipe.input);
        }
        return inputs;
    }
}
