// Stand-in for Ponder's PonderTagRegistrationHelper, written for this mod's stand-in host.
package net.createmod.ponder.api.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** Keeps the tags registered with a title and the tags each component is listed under. */
public final class PonderTagRegistrationHelper<T> {
    /** Returned by registerTag: the tag is kept once register() is called. */
    public final class TagBuilder {
        private final ResourceLocation id;
        private String title;
        private String description;
        private ItemLike item;
        private boolean inIndex;

        private TagBuilder(ResourceLocation id) {
            this.id = id;
        }

        public TagBuilder title(String title) {
            this.title = title;
            return this;
        }

        public TagBuilder description(String description) {
            this.description = description;
            return this;
        }

        /** The tag's item. The two flags the mod passes with it change nothing here. */
        public TagBuilder item(ItemLike item, boolean flag1, boolean flag2) {
            this.item = item;
            return this;
        }

        public TagBuilder addToIndex() {
            this.inIndex = true;
            return this;
        }

        public void register() {
            tags.put(id, this);
        }
    }

    /** Returned by addToTag: lists components under the tag. */
    public final class TagContents {
        private final ResourceLocation tag;

        private TagContents(ResourceLocation tag) {
            this.tag = tag;
        }

        public TagContents add(T component) {
            tagsOfComponent.computeIfAbsent(component, key -> new LinkedHashSet<>()).add(tag);
            return this;
        }
    }

    private final Map<ResourceLocation, TagBuilder> tags = new LinkedHashMap<>();
    private final Map<T, Set<ResourceLocation>> tagsOfComponent = new LinkedHashMap<>();

    public TagBuilder registerTag(ResourceLocation id) {
        return new TagBuilder(id);
    }

    public TagContents addToTag(ResourceLocation tag) {
        return new TagContents(tag);
    }

    /** The tags a component is listed under, in the order it was added to them. */
    public List<ResourceLocation> tagsOf(T component) {
        return new ArrayList<>(tagsOfComponent.getOrDefault(component, Set.of()));
    }

    /** A tag's title, or its id when it was not registered here with a title. */
    public String name(ResourceLocation tag) {
        TagBuilder registered = tags.get(tag);
        return registered == null || registered.title == null ? tag.toString() : registered.title;
    }

    /**
     * "title: description [item id, in the index]" for a tag registered here with a title, its id
     * otherwise.
     */
    public String describe(ResourceLocation tag) {
        TagBuilder registered = tags.get(tag);
        if (registered == null || registered.title == null) {
            return tag.toString();
        }
        StringBuilder line = new StringBuilder(registered.title);
        if (registered.description != null) {
            line.append(": ").append(registered.description);
        }
        List<String> extras = new ArrayList<>();
        if (registered.item != null) {
            extras.add("item " + ForgeRegistries.ITEMS.getKey(registered.item.asItem()));
        }
        if (registered.inIndex) {
            extras.add("in the index");
        }
        if (!extras.isEmpty()) {
            line.append(" [").append(String.join(", ", extras)).append(']');
        }
        return line.toString();
    }
}
