// Stand-in for Minecraft's VoxelShape, written for this mod's stand-in host: one box, in blocks.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    @Override
    public String toString() {
        return "box x " + sixteenths(minX) + " to " + sixteenths(maxX) + ", y " + sixteenths(minY) + " to " + sixteenths(maxY)
                + ", z " + sixteenths(minZ) + " to " + sixteenths(maxZ) + " (sixteenths)";
    }

    private static String sixteenths(double blocks) {
        double value = blocks * 16;
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
