// Stand-in for Ponder's SceneBuildingUtil, written for this mod's stand-in host.
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

/** Positions, vectors and selections for writing a scene. */
public final class SceneBuildingUtil {
    /** A set of the scene's blocks, kept only as the words that name it. */
    public static final class Selection {
        private final String description;

        private Selection(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            return description;
        }
    }

    public static final class Grid {
        private Grid() {
        }

        public BlockPos at(int x, int y, int z) {
            return new BlockPos(x, y, z);
        }
    }

    public static final class Select {
        private Select() {
        }

        /** Every block at height y. */
        public Selection layer(int y) {
            return new Selection("layer " + y);
        }

        /** The box between two corners, both included. */
        public Selection fromTo(BlockPos from, BlockPos to) {
            return new Selection(from + " to " + to);
        }

        public Selection position(BlockPos pos) {
            return new Selection(pos.toString());
        }
    }

    public static final class Vectors {
        private Vectors() {
        }

        /** The centre of a block's face: the block's centre plus half a block toward the face. */
        public Vec3 blockSurface(BlockPos pos, Direction face) {
            return Vec3.m_82512_(pos).add(face.stepX() * 0.5D, face.stepY() * 0.5D, face.stepZ() * 0.5D);
        }

        public Vec3 topOf(BlockPos pos) {
            return blockSurface(pos, Direction.UP);
        }

        public Vec3 of(double x, double y, double z) {
            return new Vec3(x, y, z);
        }
    }

    private final Grid grid = new Grid();
    private final Select select = new Select();
    private final Vectors vector = new Vectors();

    public Grid grid() {
        return grid;
    }

    public Select select() {
        return select;
    }

    public Vectors vector() {
        return vector;
    }
}
