// Stand-in for Minecraft: a key binding and whether its key is held down.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private boolean isDown;

    public KeyMapping(String name) {
        this.name = name;
    }

    public KeyMapping(String name, int keyCode, String category) {
        this(name);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public boolean isDown() {
        return this.isDown;
    }

    public void setDown(boolean down) {
        this.isDown = down;
    }
}
