// Stand-in for Minecraft's Entity, written for this mod's stand-in host: an id, a level and a
// position.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final int id;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private boolean alive = true;

    public Entity(Level level) {
        this(level, NEXT_ID.getAndIncrement());
    }

    /** An entity that stands for another one, as the client's copy of a player does. */
    public Entity(Level level, int id) {
        this.level = level;
        this.id = id;
    }

    public int m_19879_() {
        return id;
    }

    public Level m_9236_() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_6084_() {
        return alive;
    }

    public void discard() {
        alive = false;
        level.removeEntity(this);
    }
}
