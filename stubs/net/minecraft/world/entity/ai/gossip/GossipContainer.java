// Stand-in for Minecraft: what a villager has heard about others, by kind of gossip, adding up to a reputation.
package net.minecraft.world.entity.ai.gossip;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class GossipContainer {
    private final Map<UUID, Map<GossipType, Integer>> gossips = new HashMap<>();

    public void add(UUID target, GossipType type, int value) {
        this.gossips.computeIfAbsent(target, id -> new EnumMap<>(GossipType.class))
                .merge(type, value, (a, b) -> Math.min(type.max, a + b));
    }

    public int getReputation(UUID target, Predicate<GossipType> filter) {
        Map<GossipType, Integer> values = this.gossips.get(target);
        if (values == null) {
            return 0;
        }
        int total = 0;
        for (Map.Entry<GossipType, Integer> entry : values.entrySet()) {
            if (filter.test(entry.getKey())) {
                total += entry.getValue() * entry.getKey().weight;
            }
        }
        return total;
    }

    public GossipContainer copy() {
        GossipContainer copy = new GossipContainer();
        this.gossips.forEach((id, values) -> copy.gossips.put(id, new EnumMap<>(values)));
        return copy;
    }
}
