// Stand-in for Minecraft: matches an entity whose saved data contains the given tag.
package net.minecraft.advancements.critereon;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.TagParser;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.TagValueOutput;

public record NbtPredicate(CompoundTag tag) {
    public static final Codec<NbtPredicate> CODEC = Codec.STRING.xmap(NbtPredicate::parse, predicate -> predicate.tag().toString());

    private static NbtPredicate parse(String text) {
        try {
            return new NbtPredicate(TagParser.parseCompoundFully(text));
        } catch (CommandSyntaxException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Unlike Minecraft, this stub does not add a player's held item to the saved data it compares.
     */
    public boolean matches(Entity entity) {
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, entity.registryAccess());
        entity.saveWithoutId(output);
        return NbtUtils.compareNbt(this.tag, output.buildResult(), true);
    }
}
