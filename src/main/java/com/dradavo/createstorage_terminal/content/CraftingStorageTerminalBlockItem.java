package com.dradavo.createstorage_terminal.content;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * The crafting terminal's item. ModItems registers it typed as a plain BlockItem.
 */
public class CraftingStorageTerminalBlockItem extends BlockItem {
    public CraftingStorageTerminalBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
