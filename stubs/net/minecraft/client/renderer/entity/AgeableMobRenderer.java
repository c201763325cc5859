// Stand-in for Minecraft: renders a mob with one model for adults and one for babies.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.Mob;

public abstract class AgeableMobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends MobRenderer<T, S, M> {
    private final M babyModel;

    @SuppressWarnings("unchecked")
    public AgeableMobRenderer(EntityRendererProvider.Context context, EntityModel<? super S> adultModel, EntityModel<? super S> babyModel, float shadowRadius) {
        super(context, (M) adultModel, shadowRadius);
        this.babyModel = (M) babyModel;
    }
}
