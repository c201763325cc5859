/*
 * Checks that mobs in the middle of converting are drawn with a shaken body while calm ones are
 * not. Each mob is spawned in its own stone pit, whose two-block-tall centre is filled with water,
 * powder snow or air. The server is ticked, and each mob is drawn by a fresh vanilla renderer with
 * an extra layer that copies the pose matrix at layer time. The renderer context is built once
 * from Minecraft's entity dispatcher and models, with a new item resolver, block dispatcher and an
 * empty resource manager.
 */
package com.norrofen.yakurum.client.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.example.ExampleHost;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.ZombieVillagerRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConvertingMobsShakeTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static EntityRendererProvider.Context context;
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.CLIENT);
        level = host.server.overworld();
        Minecraft minecraft = Minecraft.getInstance();
        context = new EntityRendererProvider.Context(minecraft.getEntityRenderDispatcher(), new ItemModelResolver(),
                new BlockRenderDispatcher(), new ResourceManager() {
                }, minecraft.getEntityModels());
    }

    private static <T extends Mob> T spawnIn(EntityType<T> type, Block block) {
        T mob = type.create(level, EntitySpawnReason.TRIGGERED);
        // nextX grows by 100 before each use, so the first pit is at x 100; the mob stands at the
        // block centre on y 64.
        mob.snapTo((nextX += 100) + 0.5, 64, 0.5);
        for (int y = 63; y <= 66; y++) {
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    // A 3×3×4 box from y 63 to 66. Only the centre column at y 64 and 65 takes the
                    // given block; the floor, walls and y 66 roof are stone.
                    level.setBlock(new BlockPos(nextX + x, y, z), (x == 0 && z == 0 && y > 63 && y < 66 ? block : Blocks.STONE).defaultBlockState(), 3);
                }
            }
        }
        level.addFreshEntity(mob);
        return mob;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.server.tickServer(() -> true);
        }
    }

    /** The body's turn as the renderer draws the mob's layers. */
    private static <T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> Matrix4f drawnPose(LivingEntityRenderer<T, S, M> renderer, T entity) {
        // A one-element array lets the anonymous layer hand back its result. The pose is copied
        // because the stack keeps changing after the layer runs.
        Matrix4f[] drawn = new Matrix4f[1];
        renderer.addLayer(new RenderLayer<>(renderer) {
            @Override
            public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, S renderState, float yRot, float xRot) {
                drawn[0] = new Matrix4f(poseStack.last().pose());
            }
        });
        renderer.render(renderer.createRenderState(entity, 0.0F), new PoseStack(), renderType -> null, 0xF000F0);
        return drawn[0];
    }

    @Test
    void mobsConvertingInPowderSnowOrUnderWaterShake() {
        Skeleton sinking = spawnIn(EntityType.SKELETON, Blocks.WATER);
        ZombieVillager drowning = spawnIn(EntityType.ZOMBIE_VILLAGER, Blocks.WATER);
        // The water mobs get 459 ticks before the others are spawned, then all run 142 more, so
        // the water mobs have 601 ticks and the rest 142.
        tick(459);
        Zombie frozen = spawnIn(EntityType.ZOMBIE, Blocks.POWDER_SNOW);
        Zombie calm = spawnIn(EntityType.ZOMBIE, Blocks.AIR);
        ZombieVillager dry = spawnIn(EntityType.ZOMBIE_VILLAGER, Blocks.AIR);
        tick(142);

        // The calm zombie in air gives the reference pose. Frozen, sinking and drowning mobs must
        // differ from it, while a zombie villager in air must match it exactly.
        Matrix4f still = drawnPose(new ZombieRenderer(context), calm);
        assertNotEquals(still, drawnPose(new ZombieRenderer(context), frozen));
        assertNotEquals(still, drawnPose(new SkeletonRenderer(context), sinking));
        assertNotEquals(still, drawnPose(new ZombieVillagerRenderer(context), drowning));
        assertEquals(still, drawnPose(new ZombieVillagerRenderer(context), dry));
    }
}
