// Stand-in for Ponder's PonderIndex, written for this mod's stand-in host.
package net.createmod.ponder.foundation;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.resources.ResourceLocation;

/** Keeps the plugins that mods add, and shows the Ponder of a component on the console. */
public final class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    private static final PonderSceneRegistrationHelper<ResourceLocation> SCENES = new PonderSceneRegistrationHelper<>();
    private static final PonderTagRegistrationHelper<ResourceLocation> TAGS = new PonderTagRegistrationHelper<>();
    /** How many of the plugins have registered their scenes and tags. */
    private static int registered;

    private PonderIndex() {
    }

    public static void addPlugin(PonderPlugin plugin) {
        PLUGINS.add(plugin);
    }

    /**
     * Prints the tags the component is listed under, then plays each of its scenes, printing each
     * step. Each plugin registers its scenes and tags the first time this runs. Returns false, and
     * prints nothing, when no scene is registered for the component.
     */
    public static boolean show(ResourceLocation component, PrintStream out) {
        for (; registered < PLUGINS.size(); registered++) {
            PonderPlugin plugin = PLUGINS.get(registered);
            plugin.registerScenes(SCENES);
            plugin.registerTags(TAGS);
        }
        List<PonderSceneRegistrationHelper.Scene> scenes = SCENES.scenesOf(component);
        if (scenes.isEmpty()) {
            return false;
        }
        for (ResourceLocation tag : TAGS.tagsOf(component)) {
            out.println("tag " + TAGS.describe(tag));
        }
        for (int i = 0; i < scenes.size(); i++) {
            PonderSceneRegistrationHelper.Scene scene = scenes.get(i);
            List<String> tagNames = new ArrayList<>();
            for (ResourceLocation tag : scene.tags()) {
                tagNames.add(TAGS.name(tag));
            }
            out.println("scene " + (i + 1) + " of " + scenes.size() + ": schematic " + scene.schematic()
                    + (tagNames.isEmpty() ? "" : ", tags " + String.join(", ", tagNames)));
            SceneBuilder builder = new SceneBuilder(out);
            scene.storyBoard().write(builder, new SceneBuildingUtil());
            builder.end();
        }
        return true;
    }
}
