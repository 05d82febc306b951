// Stand-in for Ponder's SceneBuilder, written for this mod's stand-in host: it plays nothing and
// prints each step of the scene, one a line, with the scene tick it happens at.
package net.createmod.ponder.api.scene;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Ponder's SceneBuilder is an interface; this stub is a class built around a PrintStream, and it
 * keeps nothing of what it receives for playing.
 */
public final class SceneBuilder {
    private final PrintStream out;
    private final World world = new World();
    private final Overlay overlay = new Overlay();
    private final Effects effects = new Effects();
    /**
     * Only idle moves this clock, so each printed tick is the sum of the idle ticks before that
     * step; durations of texts, outlines and controls are printed but add nothing.
     */
    private int tick;
    private int keyFrames;
    /** A text or a control hint still being built by chained calls: printed at the next step. */
    private Runnable pending;

    public SceneBuilder(PrintStream out) {
        this.out = out;
    }

    /** Prints what is still pending and the line that ends the scene. */
    public void end() {
        step();
        out.println("scene ended at tick " + tick);
    }

    public void title(String sceneId, String title) {
        step();
        print("title: " + title + " (" + sceneId + ")");
    }

    public void configureBasePlate(int xOffset, int zOffset, int size) {
        step();
        print("base plate: " + size + " x " + size + ", offset x " + xOffset + ", z " + zOffset);
    }

    public void scaleSceneView(float factor) {
        step();
        print("scale: " + factor);
    }

    public void showBasePlate() {
        step();
        print("show base plate");
    }

    public void idle(int ticks) {
        step();
        print("idle " + ticks + " ticks");
        tick += ticks;
    }

    public World world() {
        return world;
    }

    public Overlay overlay() {
        return overlay;
    }

    public Effects effects() {
        return effects;
    }

    /** Starts a step: the step before it, if still pending, is printed first. */
    private void step() {
        Runnable before = pending;
        pending = null;
        if (before != null) {
            before.run();
        }
    }

    private void print(String line) {
        out.println("[tick " + tick + "] " + line);
    }

    public final class World {
        private World() {
        }

        public void showSection(SceneBuildingUtil.Selection selection, Direction direction) {
            step();
            print("show section: " + selection + ", direction " + direction);
        }

        public void hideSection(SceneBuildingUtil.Selection selection, Direction direction) {
            step();
            print("hide section: " + selection + ", direction " + direction);
        }

        public void createItemEntity(Vec3 position, Vec3 motion, ItemStack stack) {
            step();
            print("item: " + stack.m_41613_() + " " + stack.m_41786_().getString() + " at " + position + ", motion " + motion);
        }
    }

    public final class Overlay {
        private Overlay() {
        }

        public TextBuilder showText(int duration) {
            step();
            TextBuilder text = new TextBuilder(duration);
            // The line is printed at the next step or at end(), so settings chained after showText
            // returns still appear; a text with neither after it is never printed.
            pending = text::print;
            return text;
        }

        public void showOutline(PonderPalette palette, Object slot, SceneBuildingUtil.Selection selection, int duration) {
            step();
            print("outline (" + duration + " ticks): " + selection + ", " + palette + ", slot " + slot);
        }

        public ControlsBuilder showControls(Vec3 position, Pointing pointing, int duration) {
            step();
            ControlsBuilder controls = new ControlsBuilder(position, pointing, duration);
            pending = controls::print;
            return controls;
        }
    }

    public final class Effects {
        private Effects() {
        }

        public void indicateSuccess(BlockPos pos) {
            step();
            print("success: " + pos);
        }
    }

    public final class TextBuilder {
        private final int duration;
        private String text = "";
        private Vec3 target;
        private boolean nearTarget;
        private boolean keyFrame;

        private TextBuilder(int duration) {
            this.duration = duration;
        }

        public TextBuilder text(String text) {
            this.text = text;
            return this;
        }

        public TextBuilder pointAt(Vec3 target) {
            this.target = target;
            return this;
        }

        public TextBuilder placeNearTarget() {
            this.nearTarget = true;
            return this;
        }

        public TextBuilder attachKeyFrame() {
            this.keyFrame = true;
            return this;
        }

        private void print() {
            if (keyFrame) {
                // Key frames are numbered in the order their texts are printed, starting at 1 in
                // each scene.
                keyFrames++;
                SceneBuilder.this.print("key frame " + keyFrames);
            }
            List<String> placing = new ArrayList<>();
            if (target != null) {
                placing.add("points at " + target);
            }
            if (nearTarget) {
                placing.add("near target");
            }
            SceneBuilder.this.print("text (" + duration + " ticks): " + text + (placing.isEmpty() ? "" : " [" + String.join(", ", placing) + "]"));
        }
    }

    public final class ControlsBuilder {
        private final Vec3 position;
        private final Pointing pointing;
        private final int duration;
        private String click;
        private ItemStack item;

        private ControlsBuilder(Vec3 position, Pointing pointing, int duration) {
            this.position = position;
            this.pointing = pointing;
            this.duration = duration;
        }

        public ControlsBuilder leftClick() {
            this.click = "left click";
            return this;
        }

        public ControlsBuilder rightClick() {
            this.click = "right click";
            return this;
        }

        public ControlsBuilder withItem(ItemStack item) {
            this.item = item;
            return this;
        }

        private void print() {
            StringBuilder line = new StringBuilder("controls (" + duration + " ticks): at " + position + ", pointing " + pointing);
            if (click != null) {
                line.append(", ").append(click);
            }
            if (item != null) {
                line.append(", with ").append(item.m_41786_().getString());
            }
            SceneBuilder.this.print(line.toString());
        }
    }
}
