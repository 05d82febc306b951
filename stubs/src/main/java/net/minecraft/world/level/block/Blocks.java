// Stand-in for Minecraft's Blocks, written for this mod's stand-in host: the few vanilla blocks
// the mod and its tests use, registered under "minecraft".
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    /**
     * A plain Block here, with a full-cube shape and model rendering; Minecraft's AirBlock has an
     * empty shape and renders invisible.
     */
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block OAK_LOG = register("oak_log", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block HONEY_BLOCK = register("honey_block", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block CHEST = register("chest", new ChestBlock(BlockBehaviour.Properties.m_284310_()));

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
