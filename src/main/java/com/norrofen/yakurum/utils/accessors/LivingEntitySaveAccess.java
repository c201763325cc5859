/*
 * Interface letting implementers read extra save data from a ValueInput and write extra save data
 * to a ValueOutput.
 */
package com.norrofen.yakurum.utils.accessors;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public interface LivingEntitySaveAccess
{
    void yakurum$readAdditionalSaveData(ValueInput compound);
    void yakurum$addAdditionalSaveData(ValueOutput compound);
}
