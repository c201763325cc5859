// Stand-in for Minecraft: the game rules of a server, by key.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key RULE_KEEPINVENTORY = new Key("keepInventory", false);
    public static final Key RULE_MOBGRIEFING = new Key("mobGriefing", true);

    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean getBoolean(Key key) {
        return this.values.getOrDefault(key, key.defaultValue());
    }

    public record Key(String id, boolean defaultValue) {
    }
}
