// Stand-in for Minecraft: the entries of one tag that a tags provider writes: elements, other tags, and removals.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class TagAppender<E, T> {
    private final Function<E, ResourceLocation> idOf;
    private final List<Entry> entries = new ArrayList<>();
    private final List<Entry> removals = new ArrayList<>();

    TagAppender(Function<E, ResourceLocation> idOf) {
        this.idOf = idOf;
    }

    @SafeVarargs
    public final TagAppender<E, T> add(E... elements) {
        for (E element : elements) {
            this.entries.add(new Entry(this.idOf.apply(element).toString(), true));
        }
        return this;
    }

    public TagAppender<E, T> addOptional(E element) {
        this.entries.add(new Entry(this.idOf.apply(element).toString(), false));
        return this;
    }

    public TagAppender<E, T> addTag(TagKey<T> tag) {
        this.entries.add(new Entry("#" + tag.location(), true));
        return this;
    }

    @SafeVarargs
    public final TagAppender<E, T> addTags(TagKey<T>... tags) {
        for (TagKey<T> tag : tags) {
            this.addTag(tag);
        }
        return this;
    }

    @SafeVarargs
    public final TagAppender<E, T> remove(E... elements) {
        for (E element : elements) {
            this.removals.add(new Entry(this.idOf.apply(element).toString(), true));
        }
        return this;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("values", toJson(this.entries));
        if (!this.removals.isEmpty()) {
            json.add("remove", toJson(this.removals));
        }
        return json;
    }

    private static JsonArray toJson(List<Entry> entries) {
        JsonArray array = new JsonArray();
        for (Entry entry : entries) {
            if (entry.required) {
                array.add(entry.id);
            } else {
                JsonObject optional = new JsonObject();
                optional.addProperty("id", entry.id);
                optional.addProperty("required", false);
                array.add(optional);
            }
        }
        return array;
    }

    private record Entry(String id, boolean required) {
    }
}
