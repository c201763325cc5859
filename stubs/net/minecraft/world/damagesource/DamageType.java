// Stand-in for Minecraft: a kind of damage, an entry of the data-driven damage type registry.
package net.minecraft.world.damagesource;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record DamageType(String msgId, float exhaustion) {
    public static final Codec<DamageType> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("message_id").forGetter(DamageType::msgId),
            Codec.FLOAT.fieldOf("exhaustion").forGetter(DamageType::exhaustion)
    ).apply(instance, DamageType::new));
}
