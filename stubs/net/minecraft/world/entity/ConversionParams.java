// Stand-in for Minecraft: what a mob keeps when it converts into another.
package net.minecraft.world.entity;

public record ConversionParams(boolean keepEquipment, boolean preserveCanPickUpLoot) {
    public static ConversionParams single(Mob mob, boolean keepEquipment, boolean preserveCanPickUpLoot) {
        return new ConversionParams(keepEquipment, preserveCanPickUpLoot);
    }

    @FunctionalInterface
    public interface AfterConversion<T extends Mob> {
        void finalizeConversion(T mob);
    }
}
