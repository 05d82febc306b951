// Stand-in for Ponder's PonderSceneRegistrationHelper, written for this mod's stand-in host.
package net.createmod.ponder.api.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.resources.ResourceLocation;

/** Keeps the scenes registered for each component, in the order they were added. */
public final class PonderSceneRegistrationHelper<T> {
    /** Writes one scene. */
    @FunctionalInterface
    public interface StoryBoard {
        void write(SceneBuilder scene, SceneBuildingUtil util);
    }

    /** One registered scene: the schematic it names (never loaded here), how to write it, its tags. */
    public record Scene(String schematic, StoryBoard storyBoard, List<ResourceLocation> tags) {
    }

    /** Returned by forComponents: adds scenes to each of the components. */
    public final class ComponentScenes {
        private final List<T> components;

        private ComponentScenes(List<T> components) {
            this.components = components;
        }

        public ComponentScenes addStoryBoard(String schematic, StoryBoard storyBoard, ResourceLocation... tags) {
            Scene scene = new Scene(schematic, storyBoard, List.of(tags));
            for (T component : components) {
                scenes.computeIfAbsent(component, key -> new ArrayList<>()).add(scene);
            }
            return this;
        }
    }

    private final Map<T, List<Scene>> scenes = new LinkedHashMap<>();

    @SafeVarargs
    public final ComponentScenes forComponents(T... components) {
        return new ComponentScenes(List.of(components));
    }

    /** The scenes of a component, empty when it has none. */
    public List<Scene> scenesOf(T component) {
        return List.copyOf(scenes.getOrDefault(component, List.of()));
    }
}
