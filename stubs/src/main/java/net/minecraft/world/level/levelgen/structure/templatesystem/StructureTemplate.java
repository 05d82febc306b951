// Stand-in for Minecraft's StructureTemplate, written for this mod's stand-in host: only the block
// record a contraption keeps.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public final class StructureTemplate {
    private StructureTemplate() {
    }

    public record StructureBlockInfo(BlockPos pos, BlockState f_74676_) {
    }
}
