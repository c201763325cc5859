package com.norrofen.yakurum.entity.throwable;

import com.norrofen.yakurum.init.YakurumEntityInit;
import com.norrofen.yakurum.init.YakurumItem;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class TntGrenade extends AquaticThrowableItemProjectile {


    public TntGrenade(EntityType<? extends TntGrenade> entityType, Level level) {
        super(entityType, level);
    }

    public TntGrenade(Level level, LivingEntity shooter) {
        super(YakurumEntityInit.TNT_GRENADE_ENTITY.get(), shooter, level);
    }

    public TntGrenade(Level level, double pX, double pY, double pZ) {
        super(YakurumEntityInit.TNT_GRENADE_ENTITY.get(), pX, pY, pZ, level);
    }


    @Override
    protected Item getDefaultItem() {
        return YakurumItem.TNT_GRENADE.get();
    }


    private ParticleOptions getParticle() {
        ItemStack stack = this.getItemRaw();
        return (ParticleOptions)(stack.m_41619_() ? ParticleTypes.f_123813_ : new ItemParticleOption(ParticleTypes.f_123752_, stack));
    }

    public void m_7822_(byte pId) {
        if (pId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for(int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), (double)0.0F, (double)0.0F, (double)0.0F);
            }
        }
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        if (entity instanceof LivingEntity entityTarget) {
            float f = (float) this.m_20184_().m_82553_();
            double baseDamage = 0.0D;

            int j = (int) (baseDamage * (double) f);
            entityTarget.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), j);
        }
    }

    @Override
    protected void m_6532_(@NotNull HitResult hitResult) {
        super.m_6532_(hitResult);

        if (!this.m_9236_().f_46443_) {
            spawnPrimedTntAtPosition(hitResult.m_82450_());
            this.m_9236_().m_7605_(this, (byte)3);
        }

        this.m_146870_();
    }

    private void spawnPrimedTntAtPosition(Vec3 position) {
        PrimedTnt lightningBolt = new PrimedTnt(EntityType.f_20515_, this.m_9236_());
        lightningBolt.m_6034_(position.m_7096_(), position.m_7098_(), position.m_7094_());
        lightningBolt.m_32085_(20);
        this.m_9236_().m_7967_(lightningBolt);
    }

}
