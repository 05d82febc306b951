// Stand-in for Minecraft's DirectionalBlock, written for this mod's stand-in host.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class DirectionalBlock extends Block {
    public static final DirectionProperty f_52588_ = new DirectionProperty("facing");

    protected DirectionalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
