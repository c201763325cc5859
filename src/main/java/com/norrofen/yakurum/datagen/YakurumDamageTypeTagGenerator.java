/*
 * Adds the mod's electricity and fantasia damage types to two vanilla damage-type tags, generated
 * under the yakurum mod id passed to the parent provider.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumDamageTypes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.DamageTypeTagsProvider;
import net.minecraft.tags.DamageTypeTags;

import org.jetbrains.annotations.NotNull;

public class YakurumDamageTypeTagGenerator extends DamageTypeTagsProvider {
    /**
     * The lookup future is handed to the parent provider, which resolves it before addTags is
     * called with the resulting provider.
     */
    public YakurumDamageTypeTagGenerator(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider) {
        super(pOutput, pLookupProvider, "yakurum");
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider pProvider) {
        // Electricity and fantasia damage bypass shields and deal no knockback
        this.tag(DamageTypeTags.BYPASSES_SHIELD).addOptional(YakurumDamageTypes.ELECTRICITY);
        // Calling tag() again for the same tag returns the same builder, so these calls add to one
        // entry list; addOptional lets the tag still load where a listed damage type is absent.
        this.tag(DamageTypeTags.BYPASSES_SHIELD).addOptional(YakurumDamageTypes.FANTASIA_DAMAGE);
        this.tag(DamageTypeTags.NO_KNOCKBACK)  .addOptional(YakurumDamageTypes.ELECTRICITY);
        this.tag(DamageTypeTags.NO_KNOCKBACK)  .addOptional(YakurumDamageTypes.FANTASIA_DAMAGE);
    }
}
