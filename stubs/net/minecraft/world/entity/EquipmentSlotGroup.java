// Stand-in for Minecraft: a group of equipment slots in which an item's attribute modifiers apply.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.List;

public enum EquipmentSlotGroup {
    ANY("any", EquipmentSlot.values()),
    MAINHAND("mainhand", EquipmentSlot.MAINHAND),
    OFFHAND("offhand", EquipmentSlot.OFFHAND),
    HAND("hand", EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND),
    FEET("feet", EquipmentSlot.FEET),
    LEGS("legs", EquipmentSlot.LEGS),
    CHEST("chest", EquipmentSlot.CHEST),
    HEAD("head", EquipmentSlot.HEAD),
    ARMOR("armor", EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.BODY),
    BODY("body", EquipmentSlot.BODY);

    /**
     * An unknown name throws here, unlike Minecraft's codec, which returns a failed result.
     */
    public static final Codec<EquipmentSlotGroup> CODEC = Codec.STRING.xmap(name -> Arrays.stream(values()).filter(group -> group.key.equals(name)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("Unknown equipment slot group " + name)), EquipmentSlotGroup::getSerializedName);

    private final String key;
    private final List<EquipmentSlot> slots;

    EquipmentSlotGroup(String key, EquipmentSlot... slots) {
        this.key = key;
        this.slots = List.of(slots);
    }

    public boolean test(EquipmentSlot slot) {
        return this.slots.contains(slot);
    }

    public String getSerializedName() {
        return this.key;
    }

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> MAINHAND;
            case OFFHAND -> OFFHAND;
            case FEET -> FEET;
            case LEGS -> LEGS;
            case CHEST -> CHEST;
            case HEAD -> HEAD;
            case BODY -> BODY;
        };
    }
}
