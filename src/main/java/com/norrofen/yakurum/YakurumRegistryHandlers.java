/*
 * Runs the dispenser behavior bootstrap as the pre-init registry step.
 */
package com.norrofen.yakurum;

import com.norrofen.yakurum.utils.YakurumDispenserBehavior;

public class YakurumRegistryHandlers {
    public static void preInitRegistries() {
        YakurumDispenserBehavior.bootStrap();
    }

}
