// Stand-in for Minecraft: runs a mob's goals by priority, one goal per control flag.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        this.availableGoals.add(new WrappedGoal(priority, goal));
        // Kept sorted by priority here, so lower numbers get first pick each tick; Minecraft keeps
        // insertion order.
        this.availableGoals.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
    }

    public void removeGoal(Goal goal) {
        this.removeAllGoals(g -> g == goal);
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        for (WrappedGoal wrapped : List.copyOf(this.availableGoals)) {
            if (filter.test(wrapped.getGoal())) {
                if (wrapped.isRunning()) {
                    wrapped.stop();
                    this.lockedFlags.values().removeIf(owner -> owner == wrapped);
                }
                this.availableGoals.remove(wrapped);
            }
        }
    }

    public void tick() {
        for (WrappedGoal wrapped : List.copyOf(this.availableGoals)) {
            if (wrapped.isRunning() && (this.usesDisabledFlag(wrapped) || !wrapped.canContinueToUse())) {
                wrapped.stop();
                this.lockedFlags.values().removeIf(owner -> owner == wrapped);
            }
        }
        for (WrappedGoal wrapped : List.copyOf(this.availableGoals)) {
            if (!wrapped.isRunning() && !this.usesDisabledFlag(wrapped) && this.flagsFreeFor(wrapped) && wrapped.canUse()) {
                for (Goal.Flag flag : wrapped.getFlags()) {
                    WrappedGoal owner = this.lockedFlags.get(flag);
                    if (owner != null && owner != wrapped) {
                        owner.stop();
                        this.lockedFlags.values().removeIf(o -> o == owner);
                    }
                    this.lockedFlags.put(flag, wrapped);
                }
                wrapped.start();
            }
        }
        for (WrappedGoal wrapped : List.copyOf(this.availableGoals)) {
            if (wrapped.isRunning()) {
                wrapped.tick();
            }
        }
    }

    private boolean usesDisabledFlag(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.getFlags()) {
            if (this.disabledFlags.contains(flag)) {
                return true;
            }
        }
        return false;
    }

    private boolean flagsFreeFor(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.getFlags()) {
            WrappedGoal owner = this.lockedFlags.get(flag);
            if (owner != null && owner != wrapped && !owner.canBeReplacedBy(wrapped)) {
                return false;
            }
        }
        return true;
    }

    public Set<WrappedGoal> getAvailableGoals() {
        // A copy here, in no set order, so changes to it do not reach the selector; Minecraft
        // hands back its live set.
        return Set.copyOf(this.availableGoals);
    }

}
