// Stand-in for Minecraft's BlockHitResult, written for this mod's stand-in host: the block and the
// face a player clicked.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(BlockPos blockPos, Direction direction) {
}
