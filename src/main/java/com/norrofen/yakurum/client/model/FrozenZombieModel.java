/*
 * Client-side zombie model for the frozen zombie entity, which reuses the parent zombie model's
 * parts and animation and declares its own layer key under the yakurum namespace.
 */
package com.norrofen.yakurum.client.model;

import com.norrofen.yakurum.entity.FrozenZombie;

import net.minecraft.client.model.AbstractZombieModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public class FrozenZombieModel<T extends Mob> extends AbstractZombieModel<FrozenZombie> {
    /**
     * Layer key pairing the frozen_zombie resource with the main layer.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("yakurum", "frozen_zombie"), "main");


    public FrozenZombieModel(ModelPart root) {
        super(root);
    }

    /**
     * Answers the parent's boolean query by passing the entity's own m_5912_ result straight
     * through, so the entity's state alone decides it.
     */
    @Override
    public boolean m_7134_(FrozenZombie entity) {
        return entity.m_5912_();
    }

}
