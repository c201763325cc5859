/*
 * Checks that a dedicated server running every registered Yakurum entity loads no client class. It
 * spawns one entity of each type, ticks the server 20 times, then lists the JVM's loaded classes
 * and fails on any from the game's, NeoForge's or Yakurum's client packages.
 */
package com.norrofen.yakurum;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumEntities;

import java.util.Arrays;
import java.util.List;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class YakurumServerSideTest {
    @Test
    void aDedicatedServerRunningEveryEntityLoadsNoClientClass() throws Throwable {
        ExampleHost host = ExampleHost.start(Dist.DEDICATED_SERVER);
        ServerLevel level = host.server.overworld();
        YakurumEntities.ENTITY_TYPES.getEntries().forEach(type -> {
            Entity entity = type.get().create(level, EntitySpawnReason.TRIGGERED);
            // The x grows with the level's entity count, spacing the entities apart so they do not
            // meet.
            entity.snapTo(level.getAllEntities().size() * 50, 64, 0);
            level.addFreshEntity(entity);
        });
        for (int tick = 0; tick < 20; tick++) {
            host.server.tickServer(() -> true);
        }

        // The ByteBuddy agent gives access to instrumentation, whose list covers every class the
        // JVM has loaded so far.
        List<String> clientClasses = Arrays.stream(ByteBuddyAgent.install().getAllLoadedClasses()).map(Class::getName)
                .filter(name -> name.startsWith("net.minecraft.client.") || name.startsWith("net.neoforged.neoforge.client.")
                        || name.startsWith("com.norrofen.yakurum.client.") || name.startsWith("com.norrofen.yakurum.YakurumClient"))
                .toList();
        assertEquals(List.of(), clientClasses);
    }
}
