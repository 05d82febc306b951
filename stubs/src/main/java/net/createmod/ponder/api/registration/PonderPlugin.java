// Stand-in for Ponder's PonderPlugin, written for this mod's stand-in host.
package net.createmod.ponder.api.registration;

import net.minecraft.resources.ResourceLocation;

/** What a mod hands to PonderIndex: its scenes and its tags. */
public interface PonderPlugin {
    String getModId();

    default void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
    }

    default void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper) {
    }
}
