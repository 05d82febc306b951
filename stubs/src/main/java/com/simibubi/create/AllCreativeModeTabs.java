// Stand-in for Create's AllCreativeModeTabs, written for this mod's stand-in host.
package com.simibubi.create;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.RegistryObject;

public final class AllCreativeModeTabs {
    public static final RegistryObject<CreativeModeTab> BASE_CREATIVE_TAB = RegistryObject.of(CreativeModeTab.REGISTRY,
            new ResourceLocation("create", "base"), new CreativeModeTab(Component.m_237115_("itemGroup.create.base")));

    private AllCreativeModeTabs() {
    }
}
