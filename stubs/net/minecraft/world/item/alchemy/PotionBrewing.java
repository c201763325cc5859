// Stand-in for Minecraft and NeoForge: the brewing stand's recipes: potion mixes and custom brewing recipes.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;

public class PotionBrewing {
    private final List<Mix> potionMixes;
    private final List<IBrewingRecipe> recipes;

    private PotionBrewing(List<Mix> potionMixes, List<IBrewingRecipe> recipes) {
        this.potionMixes = potionMixes;
        this.recipes = recipes;
    }

    /** The brewed stack for a potion and an ingredient; the custom recipes come first; EMPTY when nothing brews. */
    public ItemStack mix(ItemStack ingredient, ItemStack potion) {
        if (potion.isEmpty() || ingredient.isEmpty()) {
            return ItemStack.EMPTY;
        }
        for (IBrewingRecipe recipe : this.recipes) {
            if (recipe.isInput(potion) && recipe.isIngredient(ingredient)) {
                ItemStack output = recipe.getOutput(potion, ingredient);
                if (!output.isEmpty()) {
                    return output;
                }
            }
        }
        PotionContents contents = potion.get(DataComponents.POTION_CONTENTS);
        Optional<Holder<Potion>> from = contents == null ? Optional.empty() : contents.potion();
        if (from.isPresent()) {
            // Has only potion-to-potion mixes, with no container mixes such as gunpowder making
            // splash potions.
            for (Mix mix : this.potionMixes) {
                if (mix.from().equals(from.get()) && ingredient.is(mix.ingredient())) {
                    ItemStack output = potion.copyWithCount(1);
                    output.set(DataComponents.POTION_CONTENTS, new PotionContents(mix.to()));
                    return output;
                }
            }
        }
        // Gives EMPTY when nothing brews, unlike Minecraft, which hands back the potion stack
        // unchanged.
        return ItemStack.EMPTY;
    }

    private record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
    }

    public static class Builder {
        private final List<Mix> potionMixes = new ArrayList<>();
        private final List<IBrewingRecipe> recipes = new ArrayList<>();

        public void addMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
            this.potionMixes.add(new Mix(from, ingredient, to));
        }

        /** Brews the potion from an awkward potion and the ingredient. */
        public void addStartMix(Item ingredient, Holder<Potion> potion) {
            // Adds only the awkward mix, unlike Minecraft, which also adds water to mundane with
            // the same ingredient.
            this.addMix(Potions.AWKWARD, ingredient, potion);
        }

        public void addRecipe(IBrewingRecipe recipe) {
            this.recipes.add(recipe);
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(this.potionMixes), List.copyOf(this.recipes));
        }
    }
}
