// Stand-in for Minecraft: a world: its block states and block entities, entities, time, weather and randomness. It generates nothing: it starts empty.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelAccessor {
    private static final ResourceKey<Biome> DEFAULT_BIOME = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains"));

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final RegistryAccess registryAccess;
    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<ScheduledTick> blockTicks = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private DamageSources damageSources;
    private long gameTime;
    private long dayTime;
    private boolean raining;
    private boolean thundering;

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    @Override
    public boolean isClientSide() {
        return this.isClientSide;
    }

    @Override
    public RegistryAccess registryAccess() {
        return this.registryAccess;
    }

    public DamageSources damageSources() {
        if (this.damageSources == null) {
            this.damageSources = new DamageSources(this.registryAccess);
        }
        return this.damageSources;
    }

    @Override
    public RandomSource getRandom() {
        return this.random;
    }

    @Override
    public @Nullable MinecraftServer getServer() {
        // Always null in this stub, even on a server level, where Minecraft gives the running
        // server.
        return null;
    }

    @Override
    public DimensionType dimensionType() {
        // Every level reports the overworld dimension type here, whatever dimension it stands for.
        return DimensionType.OVERWORLD;
    }

    @Override
    public Difficulty getDifficulty() {
        // Fixed at normal in this stub, where Minecraft reads the difficulty from the world's
        // settings.
        return Difficulty.NORMAL;
    }

    @Override
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // The chunk's inhabited time is always 0 here, so regional difficulty never grows with the
        // time players spend in a chunk, as it does in Minecraft.
        return new DifficultyInstance(this.getDifficulty(), this.getDayTime(), 0L, this.getMoonBrightness());
    }

    /** The moon's brightness by the phase of the current night, from 1 (full) to 0 (new). */
    public float getMoonBrightness() {
        int phase = (int) (this.getDayTime() / 24000L % 8L + 8L) % 8;
        return Math.abs(4 - phase) / 4.0F;
    }

    /** The biome set at the position, else plains: the stand-in generates no world, so a level's biomes are only those set. */
    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        Holder<Biome> set = this.biomes.get(pos);
        if (set != null) {
            return set;
        }
        return this.registryAccess.lookup(Registries.BIOME).flatMap(registry -> registry.get(DEFAULT_BIOME))
                .<Holder<Biome>>map(holder -> holder)
                .orElseGet(() -> Holder.Reference.createStandAlone(DEFAULT_BIOME));
    }

    public void setBiome(BlockPos pos, Holder<Biome> biome) {
        this.biomes.put(pos.immutable(), biome);
    }

    @Override
    public int getMinY() {
        return -64;
    }

    @Override
    public int getMaxY() {
        return 319;
    }

    @Override
    public int getSeaLevel() {
        return 63;
    }

    @Override
    public boolean hasChunkAt(BlockPos pos) {
        // True for any position within the build height, however far away, where Minecraft asks
        // whether the chunk there is loaded.
        return pos.getY() >= this.getMinY() && pos.getY() <= this.getMaxY();
    }

    @Override
    public long getGameTime() {
        return this.gameTime;
    }

    @Override
    public long getDayTime() {
        return this.dayTime;
    }

    /** Time passes: the game clock and the day clock go on one tick. */
    protected void tickTime() {
        this.gameTime++;
        this.dayTime++;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean isRaining() {
        return this.raining;
    }

    public boolean isThundering() {
        return this.raining && this.thundering;
    }

    protected void setWeather(boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public boolean isRainingAt(BlockPos pos) {
        // Only rain and open sky count here; Minecraft also checks the biome, so a cold or dry
        // biome gets snow or nothing.
        return this.isRaining() && this.canSeeSky(pos);
    }

    /** Daylight: from sunrise to dusk of the day clock, unless a thunderstorm darkens the sky. */
    @Override
    public boolean isBrightOutside() {
        long timeOfDay = Math.floorMod(this.getDayTime(), 24000L);
        return (timeOfDay < 13000L || timeOfDay > 23000L) && !this.isThundering();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return this.blockStates.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return this.getBlockState(pos).getFluidState();
    }

    /** The block states set in one chunk column, by position. */
    protected Map<BlockPos, BlockState> getBlockStatesInChunk(int chunkX, int chunkZ) {
        Map<BlockPos, BlockState> states = new HashMap<>();
        this.blockStates.forEach((pos, state) -> {
            if (pos.getX() >> 4 == chunkX && pos.getZ() >> 4 == chunkZ) {
                states.put(pos, state);
            }
        });
        return states;
    }

    @Override
    public boolean isEmptyBlock(BlockPos pos) {
        return this.getBlockState(pos).isAir();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return this.setBlock(pos, state, flags, 512);
    }

    /**
     * Sets the state: a block entity of the old block is removed (on the server after its side effects), one of a new
     * entity block is made, the new state's {@code onPlace} runs on the server, with flag 2 the clients are sent the
     * change, with flag 1 the neighbours are told of it, and (unless flag 16 is set) the neighbours' shapes are updated.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (!this.hasChunkAt(pos)) {
            return false;
        }
        pos = pos.immutable();
        BlockState old = this.getBlockState(pos);
        if (old == state) {
            return false;
        }
        boolean sameBlock = old.getBlock() == state.getBlock();
        BlockEntity oldBlockEntity = this.blockEntities.get(pos);
        if (oldBlockEntity != null && (!sameBlock || !state.hasBlockEntity())) {
            if (!this.isClientSide) {
                oldBlockEntity.preRemoveSideEffects(pos, old);
            }
            this.blockEntities.remove(pos);
            oldBlockEntity.setRemoved();
            oldBlockEntity = null;
        }
        if (state.isAir()) {
            this.blockStates.remove(pos);
        } else {
            this.blockStates.put(pos, state);
        }
        if (oldBlockEntity != null) {
            oldBlockEntity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) {
                this.setBlockEntity(blockEntity);
            }
        }
        if (!this.isClientSide) {
            state.onPlace(this, pos, old, false);
        }
        if ((flags & 2) != 0) {
            this.sendBlockUpdated(pos, old, state, flags);
        }
        if (!this.isClientSide && (flags & 1) != 0) {
            this.updateNeighborsAt(pos, old.getBlock());
        }
        if ((flags & 16) == 0 && recursionLeft > 0) {
            this.updateNeighbourShapes(pos, state, flags & ~(32 | 1), recursionLeft - 1);
        }
        return true;
    }

    private void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.relative(direction);
            this.getBlockState(neighbourPos).handleNeighborChanged(this, neighbourPos, block, false);
        }
    }

    /** Whether a block beside the position gives a redstone signal. */
    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (this.getBlockState(pos.relative(direction)).isSignalSource()) {
                return true;
            }
        }
        return false;
    }

    private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.relative(direction);
            BlockState neighbour = this.getBlockState(neighbourPos);
            BlockState updated = neighbour.updateShape(this, this, neighbourPos, direction.getOpposite(), pos, state, this.random);
            if (updated != neighbour) {
                if (updated.isAir() && !neighbour.isAir()) {
                    this.destroyBlock(neighbourPos, (flags & 32) == 0, null, recursionLeft);
                } else {
                    this.setBlock(neighbourPos, updated, flags, recursionLeft);
                }
            }
        }
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return this.setBlock(pos, state, Block.UPDATE_ALL);
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return this.setBlock(pos, this.getFluidState(pos).createLegacyBlock(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        return this.destroyBlock(pos, dropBlock, entity, 512);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState state = this.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (dropBlock) {
            Block.dropResources(state, this, pos, this.getBlockEntity(pos), entity, ItemStack.EMPTY);
        }
        return this.setBlock(pos, this.getFluidState(pos).createLegacyBlock(), 3, recursionLeft);
    }

    @Override
    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    /** The block entities by position, as each loaded chunk gives its own (the stand-in keeps no chunks). */
    public Map<BlockPos, BlockEntity> getBlockEntities() {
        return Collections.unmodifiableMap(this.blockEntities);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos().immutable();
        blockEntity.setLevel(this);
        BlockEntity previous = this.blockEntities.put(pos, blockEntity);
        if (previous != null && previous != blockEntity) {
            previous.setRemoved();
        }
    }

    /** Runs the ticker each block entity's block gives for it. */
    protected void tickBlockEntities() {
        for (BlockEntity blockEntity : List.copyOf(this.blockEntities.values())) {
            if (!blockEntity.isRemoved()) {
                this.tickBlockEntity(blockEntity.getType(), blockEntity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(BlockEntityType<T> type, BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        BlockState state = this.getBlockState(pos);
        BlockEntityTicker<T> ticker = state.getTicker(this, type);
        if (ticker != null) {
            ticker.tick(this, pos, state, (T) blockEntity);
        }
    }

    /**
     * Empty in this stub, so no client hears of a block change; Minecraft's server level sends it
     * to the players watching the chunk.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        this.blockTicks.add(new ScheduledTick(pos.immutable(), block, this.gameTime + delay));
    }

    /** Fluids do not flow here: a fluid tick is taken and dropped. */
    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
    }

    /** Runs the block ticks that are due, each on the block still standing at its place. */
    protected void runBlockTicks(ServerLevel level) {
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> iterator = this.blockTicks.iterator(); iterator.hasNext(); ) {
            ScheduledTick tick = iterator.next();
            if (tick.triggerTick() <= this.gameTime) {
                due.add(tick);
                iterator.remove();
            }
        }
        // Due ticks run in the order they were scheduled, not sorted by trigger tick and priority
        // as in Minecraft.
        for (ScheduledTick tick : due) {
            BlockState state = this.getBlockState(tick.pos());
            if (state.is(tick.block())) {
                state.tick(level, tick.pos(), this.random);
            }
        }
    }

    private record ScheduledTick(BlockPos pos, Block block, long triggerTick) {
    }

    @Override
    public boolean canSeeSky(BlockPos pos) {
        // Any block set above the position hides the sky here, glass or leaves too, where
        // Minecraft goes by sky light, which passes through transparent blocks.
        for (BlockPos blockPos : this.blockStates.keySet()) {
            if (blockPos.getX() == pos.getX() && blockPos.getZ() == pos.getZ() && blockPos.getY() > pos.getY()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean canSeeSkyFromBelowWater(BlockPos pos) {
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(pos.getX(), pos.getY() + 1, pos.getZ());
        while (cursor.getY() <= this.getMaxY() && this.getFluidState(cursor).is(FluidTags.WATER)) {
            cursor.move(Direction.UP);
        }
        return this.canSeeSky(cursor.immutable().below());
    }

    /** Sky light is 15 under the open sky and 0 below a block; block light falls by one a block from each light source. */
    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) {
            return this.dimensionType().hasSkyLight() && this.canSeeSky(pos) ? 15 : 0;
        }
        int light = 0;
        // Light reaches through any block here, since only distance counts, where in Minecraft
        // opaque blocks stop it.
        for (Map.Entry<BlockPos, BlockState> entry : this.blockStates.entrySet()) {
            int emission = entry.getValue().getLightEmission();
            if (emission > light) {
                light = Math.max(light, emission - entry.getKey().distManhattan(pos));
            }
        }
        return light;
    }

    @Override
    public int getMaxLocalRawBrightness(BlockPos pos) {
        int skyDarken = this.isBrightOutside() ? 0 : 11;
        return Math.max(this.getBrightness(LightLayer.SKY, pos) - skyDarken, this.getBrightness(LightLayer.BLOCK, pos));
    }

    @Override
    public boolean containsAnyLiquid(AABB box) {
        for (BlockPos pos : BlockPos.betweenClosed((int) Math.floor(box.minX), (int) Math.floor(box.minY), (int) Math.floor(box.minZ),
                (int) Math.ceil(box.maxX) - 1, (int) Math.ceil(box.maxY) - 1, (int) Math.ceil(box.maxZ) - 1)) {
            if (!this.getFluidState(pos).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean noCollision(Entity entity) {
        return this.noCollision(entity, entity.getBoundingBox());
    }

    /** True when no block's collision shape reaches into the box. */
    @Override
    public boolean noCollision(@Nullable Entity entity, AABB box) {
        for (BlockPos pos : BlockPos.betweenClosed((int) Math.floor(box.minX), (int) Math.floor(box.minY), (int) Math.floor(box.minZ),
                (int) Math.ceil(box.maxX) - 1, (int) Math.ceil(box.maxY) - 1, (int) Math.ceil(box.maxZ) - 1)) {
            VoxelShape shape = this.getBlockState(pos).getCollisionShape(this, pos,
                    entity == null ? CollisionContext.empty() : CollisionContext.of(entity));
            for (AABB part : shape.toAabbs()) {
                if (part.move(pos).intersects(box)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** True when no other living entity stands in the entity's box. */
    @Override
    public boolean isUnobstructed(Entity entity) {
        for (Entity other : this.getEntities(entity, entity.getBoundingBox())) {
            if (other instanceof LivingEntity && !other.isRemoved()) {
                return false;
            }
        }
        return true;
    }

    /** The server has no spawn protection here: anyone may change any block. */
    public boolean mayInteract(Entity entity, BlockPos pos) {
        return true;
    }

    public boolean loadedAndEntityCanStandOn(BlockPos pos, Entity entity) {
        return this.hasChunkAt(pos) && this.getBlockState(pos).entityCanStandOn(this, pos, entity);
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) {
            return false;
        }
        // No duplicate check here, so the same entity added twice is listed twice, where Minecraft
        // refuses an entity whose UUID is already in the level.
        this.entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        return List.copyOf(this.entities);
    }

    public @Nullable Entity getEntity(int id) {
        for (Entity entity : this.entities) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && predicate.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Sounds, particles, level events, game events and entity events are all dropped in this stub,
     * so no listener, such as a sculk sensor, hears a game event.
     */
    @Override
    public void playSound(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playSound(@Nullable Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    @Override
    public void levelEvent(@Nullable Entity entity, int type, BlockPos pos, int data) {
    }

    @Override
    public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context) {
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
    }

    public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        this.explode(source, x, y, z, radius, false, interaction);
    }

    /**
     * Hurts the entities within twice the radius, the more the nearer, after the detonate event had its say on
     * which are hit; it breaks and burns no blocks here.
     */
    public void explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        if (!(this instanceof ServerLevel serverLevel)) {
            return;
        }
        Vec3 center = new Vec3(x, y, z);
        Explosion explosion = new Explosion(this, source, center, radius, interaction);
        double reach = radius * 2.0;
        List<Entity> affected = new ArrayList<>();
        for (Entity entity : this.getAllEntities()) {
            if (entity != source && !entity.isRemoved() && entity.position().distanceTo(center) < reach) {
                affected.add(entity);
            }
        }
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(explosion, affected));
        for (Entity entity : affected) {
            if (entity instanceof LivingEntity living) {
                // No block shelters an entity here; Minecraft also scales the impact by how much
                // of the entity the blast can see, and pushes it back.
                double impact = 1.0 - entity.position().distanceTo(center) / reach;
                living.hurtServer(serverLevel, this.damageSources().explosion(source, source), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            }
        }
    }

    public enum ExplosionInteraction {
        NONE,
        BLOCK,
        MOB,
        TNT,
        TRIGGER
    }
}
