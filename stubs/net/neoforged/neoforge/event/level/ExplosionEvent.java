// Stand-in for NeoForge: posted as an explosion happens; Detonate carries the entities it is about to affect.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.neoforged.bus.api.Event;

public abstract class ExplosionEvent extends Event {
    private final Explosion explosion;

    protected ExplosionEvent(Explosion explosion) {
        this.explosion = explosion;
    }

    public Explosion getExplosion() {
        return this.explosion;
    }

    public static class Detonate extends ExplosionEvent {
        private final List<Entity> entityList;

        public Detonate(Explosion explosion, List<Entity> entityList) {
            super(explosion);
            this.entityList = entityList;
        }

        public List<Entity> getAffectedEntities() {
            return this.entityList;
        }
    }
}
