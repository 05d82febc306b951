// Stand-in for Minecraft's Level, written for this mod's stand-in host: block states, block
// entities, entities, the game time and the recipes. The client's level is a view of the server's.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    private final Map<Integer, Entity> entities;
    private final RecipeManager recipeManager;
    /**
     * Held in a one-element array so that the level from clientView reads and ticks the same time;
     * Minecraft's client keeps its own time, synced by packets.
     */
    private final long[] gameTime;

    /** The server's level. */
    public Level() {
        this(false, new HashMap<>(), new HashMap<>(), new LinkedHashMap<>(), new RecipeManager(), new long[1]);
    }

    private Level(boolean clientSide, Map<BlockPos, BlockState> blocks, Map<BlockPos, BlockEntity> blockEntities,
            Map<Integer, Entity> entities, RecipeManager recipeManager, long[] gameTime) {
        this.f_46443_ = clientSide;
        this.blocks = blocks;
        this.blockEntities = blockEntities;
        this.entities = entities;
        this.recipeManager = recipeManager;
        this.gameTime = gameTime;
    }

    /** The client's view of this level. */
    public Level clientView() {
        return new Level(true, blocks, blockEntities, entities, recipeManager, gameTime);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Sets a state; a new block gets a new block entity, the same block keeps its own. */
    public void setBlock(BlockPos pos, BlockState state) {
        // Takes no update flags and returns nothing; Minecraft's setBlock takes flags, returns
        // whether the state changed, and notifies neighbours and clients, none of which happens
        // here.
        BlockState old = m_8055_(pos);
        if (state.m_60713_(Blocks.AIR)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null && old.m_60734_() == state.m_60734_()) {
            blockEntity.setBlockState(state);
            return;
        }
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.m_142194_(pos, state);
            if (created != null) {
                blockEntities.put(pos, created);
            }
        }
    }

    public void removeBlock(BlockPos pos) {
        setBlock(pos, Blocks.AIR.m_49966_());
    }

    public void addFreshEntity(Entity entity) {
        entities.put(entity.m_19879_(), entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.m_19879_());
    }

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    public List<Entity> entities() {
        return new ArrayList<>(entities.values());
    }

    public long m_46467_() {
        return gameTime[0];
    }

    public void tickTime() {
        gameTime[0]++;
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public RegistryAccess m_9598_() {
        return RegistryAccess.EMPTY;
    }
}
