// Stand-in for Create's Contraption, written for this mod's stand-in host: the blocks lifted from a
// box of the world, keyed by their place relative to its lowest corner, and the storage they carry.
package com.simibubi.create.content.contraptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

/**
 * Create's Contraption is abstract, each kind searching out its own blocks; this stub is concrete
 * and takes every non-air block of a box.
 */
public class Contraption {
    private final Map<BlockPos, StructureTemplate.StructureBlockInfo> blocks = new LinkedHashMap<>();
    private final MountedStorageManager storage;

    /** Lifts the blocks between two corners out of the level, mounting each storage's item handler. */
    public Contraption(Level level, BlockPos min, BlockPos max) {
        List<IItemHandlerModifiable> mounted = new ArrayList<>();
        for (int x = min.x(); x <= max.x(); x++) {
            for (int y = min.y(); y <= max.y(); y++) {
                for (int z = min.z(); z <= max.z(); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    BlockEntity blockEntity = level.m_7702_(pos);
                    if (blockEntity != null && blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve()
                            .orElse(null) instanceof IItemHandlerModifiable handler) {
                        mounted.add(handler);
                    }
                    if (!state.m_60713_(Blocks.AIR)) {
                        BlockPos local = pos.offset(-min.x(), -min.y(), -min.z());
                        blocks.put(local, new StructureTemplate.StructureBlockInfo(local, state));
                        // Create removes the blocks in a separate later step; here building the
                        // contraption already empties the box.
                        level.removeBlock(pos);
                    }
                }
            }
        }
        this.storage = new MountedStorageManager(new CombinedInvWrapper(mounted.toArray(IItemHandlerModifiable[]::new)));
    }

    public Map<BlockPos, StructureTemplate.StructureBlockInfo> getBlocks() {
        return blocks;
    }

    public MountedStorageManager getStorage() {
        return storage;
    }

    public static class MountedStorageManager {
        private final CombinedInvWrapper items;

        MountedStorageManager(CombinedInvWrapper items) {
            this.items = items;
        }

        public IItemHandler getAllItems() {
            return items;
        }
    }
}
