// Stand-in for Minecraft: the game rules of a server, by key.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class GameRules {
    public static final Key RULE_KEEPINVENTORY = new Key("keepInventory", false);
    public static final Key RULE_MOBGRIEFING = new Key("mobGriefing", true);

    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean getBoolean(Key key) {
        return this.values.getOrDefault(key, key.defaultValue());
    }

    public BooleanValue getRule(Key key) {
        return new BooleanValue(key);
    }

    public record Key(String id, boolean defaultValue) {
    }

    public final class BooleanValue {
        private final Key key;

        private BooleanValue(Key key) {
            this.key = key;
        }

        /**
         * This only stores the value. Vanilla also runs the rule's change callback with the
         * server.
         */
        public void set(boolean value, @Nullable MinecraftServer server) {
            GameRules.this.values.put(this.key, value);
        }
    }
}
