// Stand-in for Minecraft: the server's level, ticked by its server.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ChunkMap chunkMap = new ChunkMap(this);

    public ServerLevel(MinecraftServer server) {
        super(false, server.registryAccess());
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return this.server;
    }

    public GameRules getGameRules() {
        return this.server.getGameRules();
    }

    public RecipeManager recipeAccess() {
        return this.server.getRecipeManager();
    }

    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (entity instanceof ServerPlayer player && !player.isRemoved()) {
                players.add(player);
            }
        }
        return players;
    }

    /** Adds the entity and, after it, its passengers. */
    public void addFreshEntityWithPassengers(Entity entity) {
        this.addFreshEntity(entity);
        for (Entity passenger : entity.getPassengers()) {
            this.addFreshEntityWithPassengers(passenger);
        }
    }

    public <T extends LivingEntity> List<T> getNearbyEntities(Class<T> type, TargetingConditions conditions, LivingEntity source, AABB box) {
        List<T> found = new ArrayList<>();
        for (T entity : this.getEntitiesOfClass(type, box)) {
            if (conditions.test(this, source, entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public List<Player> getNearbyPlayers(TargetingConditions conditions, LivingEntity source, AABB box) {
        List<Player> found = new ArrayList<>();
        for (ServerPlayer player : this.players()) {
            if (box.contains(player.getX(), player.getY(), player.getZ()) && conditions.test(this, source, player)) {
                found.add(player);
            }
        }
        return found;
    }

    /** Sets the weather now; the clear and rain durations are not counted down here. */
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.setWeather(raining, thundering);
    }

    /** Sends nothing: it gives the number of players near enough to have been sent the particles. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        return this.sendParticles(particle, false, false, x, y, z, count, xDist, yDist, zDist, speed);
    }

    public <T extends ParticleOptions> int sendParticles(T particle, boolean overrideLimiter, boolean alwaysShow, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        int sent = 0;
        double range = overrideLimiter || alwaysShow ? 512.0 : 32.0;
        for (ServerPlayer player : this.players()) {
            if (player.distanceToSqr(x, y, z) < range * range) {
                sent++;
            }
        }
        return sent;
    }

    /** The changed block's state, and its block entity's update packet, go to the clients that hold its chunk at the end of the tick. */
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        this.chunkMap.blockChanged(pos);
    }

    @Override
    public void broadcastEntityEvent(Entity entity, byte event) {
        this.chunkMap.broadcastAndSend(entity, new ClientboundEntityEventPacket(entity, event));
    }

    /** What a client is sent of one chunk column: its block states and the update tags of its block entities. */
    ClientboundLevelChunkWithLightPacket chunkPacket(int chunkX, int chunkZ) {
        Map<BlockPos, BlockState> states = this.getBlockStatesInChunk(chunkX, chunkZ);
        Map<BlockPos, CompoundTag> blockEntityTags = new HashMap<>();
        for (BlockPos pos : states.keySet()) {
            BlockEntity blockEntity = this.getBlockEntity(pos);
            if (blockEntity != null) {
                blockEntityTags.put(pos, blockEntity.getUpdateTag(this.registryAccess()));
            }
        }
        return new ClientboundLevelChunkWithLightPacket(chunkX, chunkZ, states, blockEntityTags);
    }

    /**
     * One tick: time goes on, due block ticks run, then block entity tickers, then the entities, each checked for
     * despawning first; at its end the level's tracking runs: players start and stop seeing entities, and their clients
     * are sent what changed of what they see.
     */
    public void tick(BooleanSupplier hasTimeLeft) {
        this.tickTime();
        this.runBlockTicks(this);
        this.tickBlockEntities();
        for (Entity entity : this.getAllEntities()) {
            if (entity.isRemoved()) {
                continue;
            }
            entity.checkDespawn();
            if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) {
                entity.tick();
            }
        }
        this.entities.removeIf(Entity::isRemoved);
        this.chunkMap.tick();
    }
}
