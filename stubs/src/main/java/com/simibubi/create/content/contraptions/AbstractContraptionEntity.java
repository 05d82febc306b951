// Stand-in for Create's contraption entity, written for this mod's stand-in host: it carries a
// contraption, and its position is where the contraption's lowest corner now is.
package com.simibubi.create.content.contraptions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AbstractContraptionEntity extends Entity {
    private final Contraption contraption;

    /** Lifts the box between two corners onto a new contraption entity in the level. */
    public AbstractContraptionEntity(Level level, BlockPos min, BlockPos max) {
        super(level);
        this.contraption = new Contraption(level, min, max);
        setPos(min.x(), min.y(), min.z());
        level.addFreshEntity(this);
    }

    public Contraption getContraption() {
        return contraption;
    }

    public Vec3 toGlobalVector(Vec3 localVec, float partialTicks) {
        return position().add(localVec.f_82479_, localVec.f_82480_, localVec.f_82481_);
    }
}
