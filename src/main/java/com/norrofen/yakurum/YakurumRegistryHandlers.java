package com.norrofen.yakurum;

import com.norrofen.yakurum.util.YakurumDispenserBehavior;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class YakurumRegistryHandlers {
    public static void preInitRegistries() {
        YakurumDispenserBehavior.initDispenserBehavior();
    }

}
