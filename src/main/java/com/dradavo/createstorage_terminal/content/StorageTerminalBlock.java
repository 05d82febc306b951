/*
 * Defines a directional terminal block that opens a storage menu when a player uses it. The facing
 * chosen at placement is stored in FACING. That facing drives the outline shape, rotation and
 * mirroring, and the position that connectedStoragePos reports. Using the block opens a menu only
 * on the server, through the block entity the block creates. The server writes the terminal
 * position into the opening data so the client can build the same menu.
 */
package com.dradavo.createstorage_terminal.content;

import com.dradavo.createstorage_terminal.registry.ModBlockEntities;
import com.simibubi.create.content.equipment.wrench.IWrenchable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class StorageTerminalBlock extends BaseEntityBlock implements IWrenchable {
    /**
     * Six-way facing read by the shape lookup, rotation, mirroring and connectedStoragePos; the
     * constructor makes NORTH its default.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

    /**
     * Each shape is a thin panel flush against one face of the cube, on a 0 to 16 grid; the NORTH
     * panel spans z from 9.5 to 16, so it is 6.5 deep and touches the z = 16 face.
     */
    private static final VoxelShape NORTH_SHAPE = Block.m_49796_(0.5 , 1.5 , 9.5, 15.5, 14.5, 16);
    private static final VoxelShape SOUTH_SHAPE = Block.m_49796_(0.5 , 1.5 , 0, 15.5, 14.5, 6.5);
    private static final VoxelShape EAST_SHAPE = Block.m_49796_(0 , 1.5 , 0.5, 6.5, 14.5, 15.5);
    private static final VoxelShape WEST_SHAPE = Block.m_49796_(9.5 , 1.5 , 0.5, 16, 14.5, 15.5);
    private static final VoxelShape UP_SHAPE = Block.m_49796_(0.5 , 0 , 1.5, 15.5, 6.5, 14.5);
    private static final VoxelShape DOWN_SHAPE = Block.m_49796_(0.5 , 9.5 , 1.5, 15.5, 16, 14.5);

    public StorageTerminalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state carries NORTH, so a state that placement never set still maps to a
        // defined shape.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing comes from the placement context, so it depends on how the block was placed
        // rather than being fixed.
        return this.m_49966_()
                .m_61124_(FACING, context.m_43719_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return openTerminal(level, pos, player);
    }

    /**
     * On the client this returns SUCCESS and opens nothing. On the server it returns CONSUME even
     * when nothing opens, for example when the player is not a ServerPlayer or the block entity at
     * pos is not a MenuProvider.
     */
    protected InteractionResult openTerminal(Level level, BlockPos pos, Player player) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            if (player instanceof ServerPlayer serverPlayer && level.m_7702_(pos) instanceof MenuProvider menuProvider) {
                // The extra data is a world context with no contraption id, which
                // TerminalMenuContext.read decodes back into the same position.
                NetworkHooks.openScreen(serverPlayer, menuProvider, buf -> TerminalMenuContext.world(pos).write(buf));
            }

            return InteractionResult.CONSUME;
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new StorageTerminalBlockEntity(ModBlockEntities.STORAGE_TERMINAL.get(), pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // UP, DOWN and the three other horizontal sides each have their own box; the default
        // branch serves NORTH.
        switch (state.m_61143_(FACING)) {
            case SOUTH:
                return SOUTH_SHAPE;
            case EAST:
                return EAST_SHAPE;
            case WEST:
                return WEST_SHAPE;
            case UP:
                return UP_SHAPE;
            case DOWN:
                return DOWN_SHAPE;
            default:
                return NORTH_SHAPE;
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is turned into a rotation of the current facing and sent through the rotate
        // override, so both paths update FACING the same way.
        return this.m_6843_(state, mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here, or the constructor's default state and the placement
        // state could not hold it.
        builder.m_61104_(FACING);
    }

    /**
     * Offsets the terminal position by one block along a direction derived from FACING, giving the
     * position treated as the attached storage.
     */
    public static BlockPos connectedStoragePos(BlockPos terminalPos, BlockState state) {
        return terminalPos.m_121945_(state.m_61143_(FACING).m_122424_());
    }
}
