// Stand-in for Create's IWrenchable, written for this mod's stand-in host: the wrench turns the
// block a quarter turn, through the block's own rotate.
package com.simibubi.create.content.equipment.wrench;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

public interface IWrenchable {
    default InteractionResult onWrenched(BlockState state, Level level, BlockPos pos) {
        level.setBlock(pos, state.m_60734_().m_6843_(state, Rotation.CLOCKWISE_90));
        return InteractionResult.SUCCESS;
    }
}
