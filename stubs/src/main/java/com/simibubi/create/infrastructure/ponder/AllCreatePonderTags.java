// Stand-in for Create's AllCreatePonderTags, written for this mod's stand-in host.
package com.simibubi.create.infrastructure.ponder;

import net.minecraft.resources.ResourceLocation;

public final class AllCreatePonderTags {
    public static final ResourceLocation LOGISTICS = new ResourceLocation("create", "logistics");

    private AllCreatePonderTags() {
    }
}
