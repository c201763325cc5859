// Stand-in for Minecraft: builds a block pattern from rows of characters and what each character stands for.
package net.minecraft.world.level.block.state.pattern;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class BlockPatternBuilder {
    private final List<String[]> aisles = new ArrayList<>();
    private final Map<Character, Predicate<BlockInWorld>> lookup = new HashMap<>();

    private BlockPatternBuilder() {
        this.lookup.put(' ', block -> true);
    }

    public static BlockPatternBuilder start() {
        return new BlockPatternBuilder();
    }

    public BlockPatternBuilder aisle(String... rows) {
        // Stores the rows as given, unlike Minecraft, which rejects an empty aisle or rows whose
        // count or width differ from earlier aisles.
        this.aisles.add(rows);
        return this;
    }

    public BlockPatternBuilder where(char symbol, Predicate<BlockInWorld> predicate) {
        this.lookup.put(symbol, predicate);
        return this;
    }

    /** The pattern, indexed [aisle][row][column]; rows run from the top down. */
    @SuppressWarnings("unchecked")
    public BlockPattern build() {
        int depth = this.aisles.size();
        int height = this.aisles.getFirst().length;
        int width = this.aisles.getFirst()[0].length();
        Predicate<BlockInWorld>[][][] pattern = new Predicate[depth][height][width];
        for (int aisle = 0; aisle < depth; aisle++) {
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    char symbol = this.aisles.get(aisle)[row].charAt(column);
                    Predicate<BlockInWorld> predicate = this.lookup.get(symbol);
                    if (predicate == null) {
                        throw new IllegalStateException("Predicates for character(s) " + symbol + " are missing");
                    }
                    pattern[aisle][row][column] = predicate;
                }
            }
        }
        return new BlockPattern(pattern);
    }
}
