// Stand-in for Minecraft: fires when a player summons an entity; the stand-in has no advancements to grant.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class SummonedEntityTrigger {
    public void trigger(ServerPlayer player, Entity entity) {
    }
}
