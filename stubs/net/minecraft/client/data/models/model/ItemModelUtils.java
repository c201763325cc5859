// Stand-in for Minecraft: builds the item model definitions that data generation writes.
package net.minecraft.client.data.models.model;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.renderer.item.BlockModelWrapper;
import net.minecraft.client.renderer.item.ConditionalItemModel;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.SelectItemModel;
import net.minecraft.client.renderer.item.SpecialModelWrapper;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.client.renderer.item.properties.conditional.IsUsingItem;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.ResourceLocation;

public class ItemModelUtils {
    public static ItemModel.Unbaked plainModel(ResourceLocation model) {
        return new BlockModelWrapper.Unbaked(model, List.of());
    }

    public static ItemModel.Unbaked tintedModel(ResourceLocation model, ItemTintSource... tints) {
        return new BlockModelWrapper.Unbaked(model, List.of(tints));
    }

    public static ItemModel.Unbaked specialModel(ResourceLocation base, SpecialModelRenderer.Unbaked specialModel) {
        return new SpecialModelWrapper.Unbaked(base, specialModel);
    }

    public static ItemModel.Unbaked conditional(ConditionalItemModelProperty property, ItemModel.Unbaked onTrue, ItemModel.Unbaked onFalse) {
        return new ConditionalItemModel.Unbaked(property, onTrue, onFalse);
    }

    public static ConditionalItemModelProperty isUsingItem() {
        return new IsUsingItem();
    }

    public static <T> SelectItemModel.SwitchCase<T> when(T value, ItemModel.Unbaked model) {
        return new SelectItemModel.SwitchCase<>(List.of(value), model);
    }

    public static <T> ItemModel.Unbaked select(SelectItemModelProperty<T> property, ItemModel.Unbaked fallback, List<SelectItemModel.SwitchCase<T>> cases) {
        return new SelectItemModel.Unbaked(new SelectItemModel.UnbakedSwitch<>(property, cases), Optional.of(fallback));
    }
}
