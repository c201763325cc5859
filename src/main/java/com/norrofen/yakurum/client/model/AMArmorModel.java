/*
 * Humanoid armor model whose pose method copies an armor stand's stored pose onto its parts and
 * leaves every other entity to the inherited humanoid posing.
 */
package com.norrofen.yakurum.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;

public class AMArmorModel extends HumanoidModel<LivingEntity> {
    public AMArmorModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6973_(LivingEntity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only armor stands take this branch, because their pose is read from stored per-part
        // angles rather than worked out from movement.
        if(entityIn instanceof ArmorStand)
        {
            ArmorStand entityarmorstand = (ArmorStand)entityIn;
            // Stored angles are in degrees and the parts take radians, so each value is multiplied
            // by PI/180; a stored 90 becomes about 1.5708.
            this.f_102808_.f_104203_ = ((float)Math.PI / 180F) * entityarmorstand.m_31680_().m_123156_();
            this.f_102808_.f_104204_ = ((float)Math.PI / 180F) * entityarmorstand.m_31680_().m_123157_();
            this.f_102808_.f_104205_ = ((float)Math.PI / 180F) * entityarmorstand.m_31680_().m_123158_();
            // f_102808_ also gets fixed values from m_104227_, as do f_102814_ and f_102813_
            // below, which mirror each other with 1.9 and -1.9 on the first axis.
            this.f_102808_.m_104227_(0.0F, 1.0F, 0.0F);
            this.f_102810_.f_104203_ = ((float)Math.PI / 180F) * entityarmorstand.m_31685_().m_123156_();
            this.f_102810_.f_104204_ = ((float)Math.PI / 180F) * entityarmorstand.m_31685_().m_123157_();
            this.f_102810_.f_104205_ = ((float)Math.PI / 180F) * entityarmorstand.m_31685_().m_123158_();
            this.f_102812_.f_104203_ = ((float)Math.PI / 180F) * entityarmorstand.m_31688_().m_123156_();
            this.f_102812_.f_104204_ = ((float)Math.PI / 180F) * entityarmorstand.m_31688_().m_123157_();
            this.f_102812_.f_104205_ = ((float)Math.PI / 180F) * entityarmorstand.m_31688_().m_123158_();
            this.f_102811_.f_104203_ = ((float)Math.PI / 180F) * entityarmorstand.m_31689_().m_123156_();
            this.f_102811_.f_104204_ = ((float)Math.PI / 180F) * entityarmorstand.m_31689_().m_123157_();
            this.f_102811_.f_104205_ = ((float)Math.PI / 180F) * entityarmorstand.m_31689_().m_123158_();
            this.f_102814_.f_104203_ = ((float)Math.PI / 180F) * entityarmorstand.m_31691_().m_123156_();
            this.f_102814_.f_104204_ = ((float)Math.PI / 180F) * entityarmorstand.m_31691_().m_123157_();
            this.f_102814_.f_104205_ = ((float)Math.PI / 180F) * entityarmorstand.m_31691_().m_123158_();
            this.f_102814_.m_104227_(1.9F, 11.0F, 0.0F);
            this.f_102813_.f_104203_ = ((float)Math.PI / 180F) * entityarmorstand.m_31694_().m_123156_();
            this.f_102813_.f_104204_ = ((float)Math.PI / 180F) * entityarmorstand.m_31694_().m_123157_();
            this.f_102813_.f_104205_ = ((float)Math.PI / 180F) * entityarmorstand.m_31694_().m_123158_();
            this.f_102813_.m_104227_(-1.9F, 11.0F, 0.0F);
            // f_102809_ takes f_102808_ through m_104315_ only after f_102808_ has its final
            // values for this call, so this line must stay last.
            this.f_102809_.m_104315_(this.f_102808_);
        }
        else
        {
            // Every entity other than an armor stand goes to the parent method with the arguments
            // unchanged.
            super.m_6973_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
