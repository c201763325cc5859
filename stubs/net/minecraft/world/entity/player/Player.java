// Stand-in for Minecraft: a player, whose main hand is the selected hotbar stack; it keeps its cooldowns and open menu.
package net.minecraft.world.entity.player;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.payload.AdvancedOpenScreenPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public @Nullable FishingHook fishing;
    public @Nullable AbstractContainerMenu containerMenu;
    private int containerCounter;
    private @Nullable Component clientMessage;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1F)
                .add(Attributes.ATTACK_SPEED)
                .add(Attributes.ATTACK_KNOCKBACK)
                .add(Attributes.BLOCK_INTERACTION_RANGE)
                .add(Attributes.ENTITY_INTERACTION_RANGE);
    }

    /** A player's tick also ticks the stacks it carries and wears, and counts its cooldowns down. */
    @Override
    public void tick() {
        // Only the Pre event is posted. NeoForge also posts PlayerTickEvent.Post after the tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        this.inventory.tick();
        if (this.level() instanceof ServerLevel level) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (slot != EquipmentSlot.MAINHAND) {
                    ItemStack stack = this.getItemBySlot(slot);
                    stack.getItem().inventoryTick(stack, level, this, slot);
                }
            }
        }
        this.cooldowns.tick();
    }

    /** What the server does when the client asks to start gliding. */
    public boolean tryToStartFallFlying() {
        if (!this.isFallFlying() && !this.isInWater() && this.canGlide()) {
            this.startFallFlying();
            return true;
        }
        return false;
    }

    public void startFallFlying() {
        this.setSharedFlag(7, true);
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public Abilities getAbilities() {
        return this.abilities;
    }

    public ItemCooldowns getCooldowns() {
        return this.cooldowns;
    }

    /** A player in creative mode builds instantly. */
    public boolean isCreative() {
        return this.abilities.instabuild;
    }

    public boolean hasInfiniteMaterials() {
        return this.isCreative();
    }

    public boolean isSecondaryUseActive() {
        return this.isShiftKeyDown();
    }

    public double blockInteractionRange() {
        return this.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE);
    }

    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) {
        // Ignores pos, face and stack. The game also allows adventure-mode use where the stack may
        // be placed on that block.
        return this.abilities.mayBuild;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            this.inventory.setItem(this.inventory.getSelectedSlot(), stack);
        } else {
            super.setItemSlot(slot, stack);
        }
    }

    /** The ammunition for the weapon: held first, then from the inventory; creative players always have an arrow. */
    @Override
    public ItemStack getProjectile(ItemStack weapon) {
        // No projectile event is posted here, so mods cannot change the choice as NeoForge lets
        // them.
        if (!(weapon.getItem() instanceof ProjectileWeaponItem projectileWeapon)) {
            return ItemStack.EMPTY;
        }
        if (projectileWeapon.getSupportedHeldProjectiles().test(this.getOffhandItem())) {
            return this.getOffhandItem();
        }
        if (projectileWeapon.getSupportedHeldProjectiles().test(this.getMainHandItem())) {
            return this.getMainHandItem();
        }
        for (int slot = 0; slot < this.inventory.getContainerSize(); slot++) {
            ItemStack stack = this.inventory.getItem(slot);
            if (projectileWeapon.getAllSupportedProjectiles().test(stack)) {
                return stack;
            }
        }
        return this.hasInfiniteMaterials() ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
    }

    /** Right-click on an entity: the interact event may take it, else the entity answers. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, target)).isCanceled()) {
            // NeoForge returns the event's cancellation result here, not always PASS.
            return InteractionResult.PASS;
        }
        // The game also lets the held item act on a living target when the entity passes. Here the
        // entity alone answers.
        return target.interact(this, hand);
    }

    public @Nullable ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        return this.drop(stack, throwRandomly, false);
    }

    public @Nullable ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.isEmpty()) {
            return null;
        }
        // retainOwnership is ignored here. The game records the player as the thrower when it is
        // true.
        ItemEntity item = new ItemEntity(this.level(), this.getX(), this.getEyeY() - 0.3, this.getZ(), stack);
        item.setPickUpDelay(40);
        if (throwRandomly) {
            float speed = this.random.nextFloat() * 0.5F;
            float angle = this.random.nextFloat() * (float) (Math.PI * 2);
            item.setDeltaMovement(-Math.sin(angle) * speed, 0.2, Math.cos(angle) * speed);
        } else {
            // The game adds a little random spread and lift to a forward throw.
            item.setDeltaMovement(this.getLookAngle().scale(0.3));
        }
        this.level().addFreshEntity(item);
        return item;
    }

    /** Shows nothing: no screen is drawn here; the last message is kept for reading. */
    public void displayClientMessage(Component message, boolean overlay) {
        this.clientMessage = message;
    }

    public @Nullable Component getLastClientMessage() {
        return this.clientMessage;
    }

    /** Counts nothing: no statistics are kept here. */
    public void awardStat(Stat<?> stat) {
    }

    public void awardStat(ResourceLocation stat) {
    }

    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        this.containerCounter = this.containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(this.containerCounter, this.inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        // Unlike ServerPlayer, no open-screen packet is sent, the menu is not initialised and no
        // container-open event fires.
        this.containerMenu = menu;
        return OptionalInt.of(this.containerCounter);
    }

    /** Opens the menu and sends it to the player's client with the position written as its extra data. */
    public OptionalInt openMenu(@Nullable MenuProvider provider, BlockPos pos) {
        OptionalInt containerId = this.openMenu(provider);
        if (containerId.isPresent()) {
            RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer(), this.registryAccess());
            extraData.writeBlockPos(pos);
            NetworkRegistry.handle(new AdvancedOpenScreenPayload(containerId.getAsInt(), this.containerMenu.getType(), provider.getDisplayName(),
                    ByteBufUtil.getBytes(extraData)), PacketFlow.CLIENTBOUND, this);
        }
        return containerId;
    }
}
