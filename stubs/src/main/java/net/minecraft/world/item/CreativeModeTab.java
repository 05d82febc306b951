// Stand-in for Minecraft's CreativeModeTab, written for this mod's stand-in host: a titled list of
// items, filled by BuildCreativeModeTabContentsEvent.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTab {
    public static final ResourceLocation REGISTRY = new ResourceLocation("minecraft", "creative_mode_tab");

    private final Component title;
    private final List<ItemStack> items = new ArrayList<>();

    public CreativeModeTab(Component title) {
        this.title = title;
    }

    public Component getDisplayName() {
        return title;
    }

    public List<ItemStack> getDisplayItems() {
        return items;
    }
}
