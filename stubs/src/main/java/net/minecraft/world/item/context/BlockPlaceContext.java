// Stand-in for Minecraft's BlockPlaceContext, written for this mod's stand-in host: where a block is
// placed and which face of the block behind it was clicked.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level level, Player player, BlockPos pos, Direction clickedFace) {
    public Direction m_43719_() {
        return clickedFace;
    }
}
