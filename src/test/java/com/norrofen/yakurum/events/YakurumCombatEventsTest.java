/*
 * Exercises the server-side combat handlers for effects, worn and held items, and lightning. It
 * stages hits, arrows and bolts between zombies, then reads health, persistent data, attributes
 * and tooltips afterwards. Each entity stands on a single stone block at y 63, and most are placed
 * 100 blocks further along x than the last so their fights stay apart. Melee damage is measured as
 * the health one doHurtTarget call removes, and arrow damage as the health lost since full, so
 * every shot needs a fresh target. Timed rules such as the curse and the electric shock are
 * checked by advancing whole server ticks and reading counters kept in persistent data.
 */
package com.norrofen.yakurum.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumCombatEventsTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static <T extends LivingEntity> T spawn(EntityType<T> type, double x) {
        // Only the one block under the spawn point is made stone; an entity spawned at a
        // fractional x still stands on the block containing that x.
        level.setBlock(BlockPos.containing(x, 63, 0), Blocks.STONE.defaultBlockState(), 3);
        T entity = type.create(level, EntitySpawnReason.TRIGGERED);
        entity.snapTo(x, 64, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    private static Zombie zombie() {
        // The assignment inside the argument both advances the shared offset and spawns the zombie
        // at the new value.
        return spawn(EntityType.ZOMBIE, nextX += 100);
    }

    private static Zombie armed(Item weapon) {
        Zombie zombie = zombie();
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(weapon));
        return zombie;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.server.tickServer(() -> true);
        }
    }

    /**
     * The arrow starts one block to the -x side at chest height and moves 1.5 blocks per tick
     * along +x, so one tick carries it into the target. The return is total health lost since
     * full, not just this arrow's share, so a target that was already hurt would inflate the
     * value.
     */
    private static float shoot(LivingEntity shooter, LivingEntity target) {
        Arrow arrow = new Arrow(level, shooter, new ItemStack(Items.ARROW), null);
        arrow.setPos(target.getX() - 1.0, target.getY() + 1.0, 0);
        arrow.setDeltaMovement(1.5, 0, 0);
        level.addFreshEntity(arrow);
        tick(1);
        return target.getMaxHealth() - target.getHealth();
    }

    /**
     * Casts the attacker to Zombie, so any other attacker type throws ClassCastException; the
     * return is the health difference around this one attack.
     */
    private static float hit(LivingEntity attacker, LivingEntity target) {
        float before = target.getHealth();
        ((Zombie) attacker).doHurtTarget(level, target);
        return before - target.getHealth();
    }

    @Test
    void klutzAndArcheryMultiplyProjectileDamage() {
        Skeleton skeleton = spawn(EntityType.SKELETON, nextX += 100);
        Zombie klutz = zombie();
        klutz.addEffect(new MobEffectInstance(YakurumEffects.KLUTZ_EFFECT, 100));
        // The two expected totals differ by a factor of 1.5: 4.5 with klutz on the target, and
        // 6.75 with archery at amplifier 1 on the shooter against a plain target.
        assertEquals(4.5F, shoot(skeleton, klutz));

        skeleton.addEffect(new MobEffectInstance(YakurumEffects.ARCHERY_EFFECT, 100, 1));
        assertEquals(6.75F, shoot(skeleton, zombie()));
    }

    @Test
    void brittleMultipliesMeleeDamageByItsLevel() {
        Zombie target = zombie();
        // Amplifier 1 is level 2, and doubling a zombie's base attack of 3 gives the expected 6.
        target.addEffect(new MobEffectInstance(YakurumEffects.BRITTLE_EFFECT, 100, 1));
        assertEquals(6.0F, hit(zombie(), target));
    }

    private static List<String> tooltip(ItemStack stack) {
        // Flattens each tooltip line to its plain string so the expected texts can be matched
        // exactly.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void theHadesHelmetEvadesFiveHitsAndTheSixthLands() {
        ServerPlayer wearer = new ServerPlayer(level);
        wearer.snapTo(nextX += 100, 64, 0);
        level.addFreshEntity(wearer);
        wearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(YakurumItems.HADES_HELMET.get()));
        // Read back from the slot so later checks look at the stack the wearer actually holds.
        ItemStack helmet = wearer.getItemBySlot(EquipmentSlot.HEAD);
        Zombie attacker = zombie();

        // Two evaded hits leave the counter at 3/5, and the last-used component is stamped with
        // the current game time.
        assertEquals(0.0F, hit(attacker, wearer) + hit(attacker, wearer));
        assertTrue(tooltip(helmet).contains("yakurum.hades_helmet.evasions: 3/5"));
        assertEquals(level.getGameTime(), helmet.get(YakurumComponents.LAST_USED));
        // Three more evasions use up all five, the helmet reports recharging, and the sixth hit
        // must deal damage.
        assertEquals(0.0F, hit(attacker, wearer) + hit(attacker, wearer) + hit(attacker, wearer));
        assertTrue(tooltip(helmet).contains("yakurum.hades_helmet.recharging"));
        assertTrue(hit(attacker, wearer) > 0.0F);
    }

    @Test
    void kingTritonAmuletCursesTheTargetUntilItWearsOff() {
        Zombie attacker = zombie();
        attacker.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(YakurumItems.KING_TRITON_AMULET.get()));
        Zombie target = zombie();

        hit(attacker, target);
        // The first amulet hit stores a 120-tick curse counter in the target's persistent data.
        assertEquals(120, target.getPersistentData().getInt("KingTritonCurseTicks").orElseThrow());
        tick(20);
        attacker.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        // With the amulet gone, this hit must take 3.75, and the cursed target's attack damage
        // must carry a modifier of -4.
        assertEquals(3.75F, hit(attacker, target));
        assertEquals(-4.0, target.getAttribute(Attributes.ATTACK_DAMAGE).getModifier(YakurumEntitiesEvent.KING_TRITON_CURSE).amount());

        // 20 plus 101 ticks is past the 120-tick counter, so the modifier must be gone, the
        // attribute back at the zombie's 3, and a later hit must not bring it back.
        tick(101);
        assertEquals(3.0, target.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(3.0F, hit(attacker, target));
        assertEquals(3.0, target.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void thornsEffectHurtsTheAttackerButNotBackAndForth() {
        Zombie attacker = zombie();
        Zombie target = zombie();
        target.addEffect(new MobEffectInstance(YakurumEffects.THORNS_EFFECT, 100, 1));
        hit(attacker, target);
        // Thorns at amplifier 1 on the target cost the attacker 4 health.
        assertEquals(attacker.getMaxHealth() - 4.0F, attacker.getHealth());

        Zombie thornyAttacker = zombie();
        thornyAttacker.addEffect(new MobEffectInstance(YakurumEffects.THORNS_EFFECT, 100, 2));
        Zombie thornyTarget = zombie();
        thornyTarget.addEffect(new MobEffectInstance(YakurumEffects.THORNS_EFFECT, 100, 1));
        // The attacker's stronger thorns must not set off another exchange; it still loses only
        // the 4 from the target's amplifier 1.
        hit(thornyAttacker, thornyTarget);
        assertEquals(thornyAttacker.getMaxHealth() - 4.0F, thornyAttacker.getHealth());
    }

    @Test
    void lightningAndChargedBlastsShockAllButTheirImmune() {
        Zombie near = zombie();
        // One block from the bolt and holding the trident in the off hand, so it is in range yet
        // must stay unmarked; the zombie six blocks away is out of range.
        Zombie holder = spawn(EntityType.ZOMBIE, near.getX() + 1);
        holder.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(YakurumItems.POSEIDON_TRIDENT.get()));
        Zombie far = spawn(EntityType.ZOMBIE, near.getX() + 6);
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level, EntitySpawnReason.EVENT);
        bolt.setPos(near.getX(), 64, 0);
        level.addFreshEntity(bolt);
        // Adding the bolt marks the nearby zombie with 60 ticks of shock at once, before any tick
        // runs.
        assertEquals(60, near.getPersistentData().getInt("ElectricDuration").orElseThrow());
        assertFalse(holder.getPersistentData().contains("ElectricDuration"));
        assertFalse(far.getPersistentData().contains("ElectricDuration"));

        holder.addEffect(new MobEffectInstance(YakurumEffects.ELECTRICITY_EFFECT, 40));
        // Two ticks cost the shocked zombie 2 health and count its duration down from 60 to 58,
        // one per tick.
        tick(2);
        assertEquals(near.getMaxHealth() - 2.0F, near.getHealth());
        assertEquals(58, near.getPersistentData().getInt("ElectricDuration").orElseThrow());
        // A direct thunder hit on the trident holder must leave it at full health and unmarked.
        holder.thunderHit(level, bolt);
        assertEquals(holder.getMaxHealth(), holder.getHealth());
        assertFalse(holder.getPersistentData().contains("ElectricDuration"));

        Zombie bystander = zombie();
        Zombie calmBystander = zombie();
        Creeper charged = spawn(EntityType.CREEPER, bystander.getX() + 2);
        Creeper plain = spawn(EntityType.CREEPER, calmBystander.getX() + 2);
        // Only the creeper struck by the bolt becomes charged; both creepers target a zombie two
        // blocks away, and ticks run until the charged one is removed.
        charged.thunderHit(level, bolt);
        charged.setTarget(bystander);
        plain.setTarget(calmBystander);
        while (!charged.isRemoved()) {
            tick(1);
        }
        assertTrue(plain.isRemoved());
        // Only the charged blast shocks its bystander for 60 ticks; the plain creeper's blast
        // leaves no mark.
        assertEquals(60, bystander.getPersistentData().getInt("ElectricDuration").orElseThrow());
        assertFalse(calmBystander.getPersistentData().contains("ElectricDuration"));
    }

    @Test
    void eachWeaponPutsItsEffectOnTheTarget() {
        // Map.of rejects duplicate keys, so each weapon appears once; its iteration order is
        // unspecified, which does not matter because every weapon gets its own attacker and
        // target.
        Map<Item, Holder<MobEffect>> effects = Map.of(
                YakurumItems.ANCHOR.get(), MobEffects.NAUSEA,
                YakurumItems.FIRE_CORAL_BLADE.get(), YakurumEffects.COMBUSTION_EFFECT,
                YakurumItems.FADING_DAGGER.get(), YakurumEffects.TELEPORT_EFFECT,
                YakurumItems.NIGHT_SWORD.get(), MobEffects.BLINDNESS,
                YakurumItems.TROLL_STICK.get(), MobEffects.SLOWNESS,
                YakurumItems.LAUNCHER_SWORD.get(), YakurumEffects.LAUNCH_EFFECT);
        effects.forEach((weapon, effect) -> {
            Zombie target = zombie();
            hit(armed(weapon), target);
            assertTrue(target.hasEffect(effect), weapon + " gives " + effect);
        });

        Zombie cursed = zombie();
        hit(armed(YakurumItems.CURSE_SWORD.get()), cursed);
        // The curse sword is only required to leave some effect, not a particular one.
        assertFalse(cursed.getActiveEffects().isEmpty());

        Zombie burning = zombie();
        hit(armed(YakurumItems.INTI_WAND.get()), burning);
        // The Inti wand must set the fire timer to exactly 300 ticks.
        assertEquals(300, burning.getRemainingFireTicks());

        Zombie struck = zombie();
        hit(armed(YakurumItems.THUNDER_SWORD.get()), struck);
        // Scans every entity in the level for a bolt at exactly the struck zombie's x.
        assertTrue(level.getAllEntities().stream().anyMatch(entity -> entity instanceof LightningBolt && entity.getX() == struck.getX()));
    }

    @Test
    void crystalToolsHealTheUndeadInsteadOfHarmingThem() {
        Zombie attacker = armed(YakurumItems.CRYSTAL_SWORD.get());
        Zombie target = zombie();
        // Up to 100 hits, each on a target reset to full health and out of its invulnerability
        // window, until instant health shows up; the loop allows for it not appearing on the first
        // hit.
        for (int i = 0; i < 100 && !target.hasEffect(MobEffects.INSTANT_HEALTH); i++) {
            target.setHealth(target.getMaxHealth());
            target.invulnerableTime = 0;
            hit(attacker, target);
        }
        assertTrue(target.hasEffect(MobEffects.INSTANT_HEALTH));
        // The undead target must get instant health and never instant damage.
        assertFalse(target.hasEffect(MobEffects.INSTANT_DAMAGE));
    }
}
