// Stand-in for Minecraft's BlockEntity, written for this mod's stand-in host.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public void setBlockState(BlockState state) {
        this.blockState = state;
    }

    /** No capability unless a block entity offers one. */
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // Always empty in this stub, while Forge's BlockEntity also answers from capabilities
        // attached to it through AttachCapabilitiesEvent.
        return LazyOptional.empty();
    }
}
