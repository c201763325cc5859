// Stand-in for Minecraft: when an entity animation started, if it runs.
package net.minecraft.world.entity;

public class AnimationState {
    private static final int STOPPED = Integer.MIN_VALUE;
    private int startTick = STOPPED;

    public void start(int tickCount) {
        this.startTick = tickCount;
    }

    public void stop() {
        this.startTick = STOPPED;
    }

}
