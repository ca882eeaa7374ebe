// Stand-in for the game's crafting manager (not rebuilt here): holds the recipes added and gives the result of the first that matches a grid.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecipeRegistry {
    private static final RecipeRegistry INSTANCE = new RecipeRegistry();

    public final List<Recipe> recipes = new ArrayList<>();

    public RecipeRegistry() {
        this.recipes.add(new ArmorDyeRecipe());
        this.recipes.add(new PairTileFinder());
    }

    public static RecipeRegistry getInstance(Object[] args) {
        return INSTANCE;
    }

    public void addRecipe(Object[] args) {
        this.recipes.add((Recipe) args[0]);
    }

    public ItemStack getMatchingResult(Object[] args) {
        for (Recipe recipe : this.recipes) {
            if (recipe.matches(args)) {
                return recipe.assemble(args);
            }
        }
        return null;
    }
}
