// Stand-in for Create's AllItems, written for this mod's stand-in host: the few Create items the
// mod and its tests name, registered under "create".
package com.simibubi.create;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class AllItems {
    public static final RegistryObject<Item> ANDESITE_ALLOY = register("andesite_alloy", new Item(new Item.Properties()));
    public static final RegistryObject<Item> BRASS_SHEET = register("brass_sheet", new Item(new Item.Properties()));
    public static final RegistryObject<Item> WRENCH = register("wrench", new Item(new Item.Properties().stacksTo(1)));

    private AllItems() {
    }

    private static RegistryObject<Item> register(String name, Item item) {
        ResourceLocation id = new ResourceLocation("create", name);
        ForgeRegistries.ITEMS.register(id, item);
        return RegistryObject.of(ForgeRegistries.ITEMS.getRegistryName(), id, item);
    }
}
