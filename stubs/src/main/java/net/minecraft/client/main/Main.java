// Stand-in for Minecraft's client entry point, written for this mod's stand-in host: it loads the
// mods, starts a single-player game and reads one console command a line (README lists them),
// from standard input or from the file given as the first argument.
package net.minecraft.client.main;

import com.simibubi.create.AllCreativeModeTabs;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.equipment.wrench.IWrenchable;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    private final Minecraft minecraft;
    private final PrintStream out;
    private final Map<String, Object> mods;

    public Main(PrintStream out) {
        this.mods = ModLoader.load();
        this.minecraft = new Minecraft();
        this.out = out;
    }

    /**
     * Console commands are read here, whereas Minecraft's entry point parses launch options such
     * as the username and game directory and then runs the game window's loop until exit.
     */
    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        Main game = new Main(out);
        out.println("Loaded " + String.join(", ", game.mods.keySet()) + ". Type a command, one a line.");
        try (Reader input = args.length > 0 ? Files.newBufferedReader(Path.of(args[0])) : new InputStreamReader(System.in, StandardCharsets.UTF_8)) {
            BufferedReader reader = new BufferedReader(input);
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                game.run(line);
            }
        }
    }

    public Minecraft minecraft() {
        return minecraft;
    }

    /** Runs one command line; a bad one prints a line saying so and the game goes on. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return;
        }
        out.println("> " + line.trim());
        try {
            command(words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.println("Bad arguments for " + words[0] + ": " + (e.getMessage() == null ? e : e.getMessage()));
        }
    }

    private void command(String name, String[] args) throws IllegalArgumentException {
        Screen screen = minecraft.f_91080_;
        switch (name) {
            case "give" -> {
                ItemStack stack = stack(args, 0);
                minecraft.serverPlayer.m_150109_().add(stack);
                minecraft.syncMenus();
                out.println("Gave " + args[1] + " " + name(args[0]) + (stack.m_41619_() ? "" : "; " + stack.m_41613_() + " did not fit"));
            }
            case "put" -> {
                BlockPos pos = pos(args, 0);
                IItemHandler storage = storage(pos);
                ItemStack stack = stack(args, 3);
                for (int slot = 0; slot < storage.getSlots() && !stack.m_41619_(); slot++) {
                    stack = storage.insertItem(slot, stack, false);
                }
                out.println("Put " + (Integer.parseInt(args[4]) - stack.m_41613_()) + " " + name(args[3]) + " into " + pos);
            }
            case "chest" -> {
                minecraft.serverLevel.setBlock(pos(args, 0), Blocks.CHEST.m_49966_());
                out.println("Placed a chest at " + pos(args, 0));
            }
            case "place" -> {
                BlockPos pos = pos(args, 1);
                Block block = lookup(ForgeRegistries.BLOCKS, args[0]);
                BlockPlaceContext context = new BlockPlaceContext(minecraft.serverLevel, minecraft.serverPlayer, pos, Direction.byName(args[4]));
                minecraft.serverLevel.setBlock(pos, block.m_5573_(context));
                out.println("Placed " + minecraft.serverLevel.m_8055_(pos) + " at " + pos);
            }
            case "use" -> {
                BlockPos pos = pos(args, 0);
                BlockState state = minecraft.serverLevel.m_8055_(pos);
                BlockHitResult hit = new BlockHitResult(pos, Direction.UP);
                out.println("Client: " + state.m_60734_().m_6227_(state, minecraft.level, pos, minecraft.player, InteractionHand.MAIN_HAND, hit)
                        + ", server: " + state.m_60734_().m_6227_(state, minecraft.serverLevel, pos, minecraft.serverPlayer, InteractionHand.MAIN_HAND, hit));
                printOpenScreen();
            }
            case "block" -> {
                BlockPos pos = pos(args, 0);
                BlockState state = minecraft.serverLevel.m_8055_(pos);
                out.println(pos + ": " + state + ", shape " + state.m_60734_().m_5940_(state, minecraft.serverLevel, pos, CollisionContext.empty()));
            }
            case "break" -> {
                minecraft.serverLevel.removeBlock(pos(args, 0));
                out.println("Removed the block at " + pos(args, 0));
            }
            case "wrench" -> {
                BlockPos pos = pos(args, 0);
                BlockState state = minecraft.serverLevel.m_8055_(pos);
                if (state.m_60734_() instanceof IWrenchable wrenchable) {
                    wrenchable.onWrenched(state, minecraft.serverLevel, pos);
                    out.println("Wrenched: " + minecraft.serverLevel.m_8055_(pos));
                } else {
                    out.println("The wrench does nothing to " + state);
                }
            }
            case "tp" -> {
                minecraft.teleport(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
                out.println("Moved to " + minecraft.serverPlayer.position());
            }
            case "tick" -> {
                int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 1;
                for (int i = 0; i < ticks; i++) {
                    minecraft.tick();
                }
                out.println("Ran " + ticks + " ticks; game time " + minecraft.serverLevel.m_46467_() + (screen != null && minecraft.f_91080_ == null ? "; the screen closed" : ""));
            }
            case "click", "dblclick" -> {
                List<String> flags = List.of(args).subList(2, args.length);
                minecraft.shiftDown = flags.contains("shift");
                minecraft.controlDown = flags.contains("ctrl");
                int button = flags.contains("right") ? 1 : 0;
                boolean handled = mouse(args, open -> open.m_6375_(minecraft.mouseX, minecraft.mouseY, button));
                if (name.equals("dblclick")) {
                    minecraft.doubleClick = true;
                    handled |= mouse(args, open -> open.m_6375_(minecraft.mouseX, minecraft.mouseY, button));
                }
                minecraft.shiftDown = minecraft.controlDown = minecraft.doubleClick = false;
                out.println(handled ? "Clicked" : "The click did nothing");
            }
            case "drag" -> {
                int fromX = minecraft.mouseX;
                int fromY = minecraft.mouseY;
                out.println(mouse(args, open -> open.m_7979_(minecraft.mouseX, minecraft.mouseY, 0, minecraft.mouseX - fromX, minecraft.mouseY - fromY))
                        ? "Dragged" : "The drag did nothing");
            }
            case "release" -> out.println(mouse(args, open -> open.m_6348_(minecraft.mouseX, minecraft.mouseY, 0)) ? "Released" : "Released, to no effect");
            case "scroll" -> out.println(mouse(args, open -> open.m_6050_(minecraft.mouseX, minecraft.mouseY, Double.parseDouble(args[2]))) ? "Scrolled" : "The wheel did nothing");
            case "type" -> {
                String text = String.join(" ", args);
                for (char typed : text.toCharArray()) {
                    openScreen().charTyped(typed, 0);
                }
                out.println("Typed " + text);
            }
            case "key" -> out.println(openScreen().m_7933_(Integer.parseInt(args[0]), 0, 0) ? "Key taken" : "Key ignored");
            case "close" -> {
                openScreen().m_7933_(Screen.KEY_ESCAPE, 0, 0);
                out.println(minecraft.f_91080_ == null ? "Closed the screen" : "The screen stayed open");
            }
            case "screen" -> printScreen();
            case "shot" -> {
                File file = new File(args[0]);
                try {
                    ImageIO.write(minecraft.render().image(), "png", file);
                } catch (IOException e) {
                    throw new IllegalArgumentException(e.getMessage(), e);
                }
                out.println("Wrote " + file.getAbsolutePath());
            }
            case "inv" -> {
                for (int slot = 0; slot < 36; slot++) {
                    ItemStack stack = minecraft.serverPlayer.m_150109_().m_8020_(slot);
                    if (!stack.m_41619_()) {
                        out.println("slot " + slot + ": " + stack);
                    }
                }
                out.println("cursor: " + (minecraft.serverPlayer.f_36096_ == null ? ItemStack.f_41583_ : minecraft.serverPlayer.f_36096_.m_142621_()));
            }
            case "storage" -> {
                IItemHandler storage = storage(pos(args, 0));
                int used = 0;
                for (int slot = 0; slot < storage.getSlots(); slot++) {
                    if (!storage.getStackInSlot(slot).m_41619_()) {
                        out.println("slot " + slot + ": " + storage.getStackInSlot(slot));
                        used++;
                    }
                }
                out.println(used + " of " + storage.getSlots() + " slots used");
            }
            case "drops" -> {
                for (Entity entity : minecraft.serverLevel.entities()) {
                    if (entity instanceof ItemEntity item) {
                        out.println("dropped: " + item.getItem() + " at " + item.position());
                    }
                }
            }
            case "assemble" -> {
                BlockPos from = pos(args, 0);
                BlockPos to = pos(args, 3);
                BlockPos min = new BlockPos(Math.min(from.x(), to.x()), Math.min(from.y(), to.y()), Math.min(from.z(), to.z()));
                BlockPos max = new BlockPos(Math.max(from.x(), to.x()), Math.max(from.y(), to.y()), Math.max(from.z(), to.z()));
                AbstractContraptionEntity entity = new AbstractContraptionEntity(minecraft.serverLevel, min, max);
                out.println("Assembled contraption " + entity.m_19879_() + " with " + entity.getContraption().getBlocks().size() + " blocks at " + entity.position());
            }
            case "move" -> {
                AbstractContraptionEntity entity = contraption(args[0]);
                entity.setPos(entity.position().f_82479_ + Double.parseDouble(args[1]), entity.position().f_82480_ + Double.parseDouble(args[2]),
                        entity.position().f_82481_ + Double.parseDouble(args[3]));
                out.println("Contraption " + args[0] + " is at " + entity.position());
            }
            case "usec" -> {
                AbstractContraptionEntity entity = contraption(args[0]);
                BlockPos local = pos(args, 1);
                StructureTemplate.StructureBlockInfo info = entity.getContraption().getBlocks().get(local);
                MovingInteractionBehaviour behaviour = info == null ? null : MovingInteractionBehaviour.REGISTRY.get(info.f_74676_().m_60734_());
                if (behaviour == null) {
                    out.println("Nothing to use at " + local + " on contraption " + args[0]);
                    return;
                }
                for (Player player : List.of(minecraft.player, minecraft.serverPlayer)) {
                    behaviour.handlePlayerInteraction(player, InteractionHand.MAIN_HAND, local, entity);
                }
                printOpenScreen();
            }
            case "tab" -> {
                out.println(AllCreativeModeTabs.BASE_CREATIVE_TAB.get().getDisplayName().getString() + ":");
                AllCreativeModeTabs.BASE_CREATIVE_TAB.get().getDisplayItems().forEach(stack -> out.println("  " + stack.m_41786_().getString()));
            }
            case "ponder" -> {
                Item item = lookup(ForgeRegistries.ITEMS, args[0]);
                if (!PonderIndex.show(ForgeRegistries.ITEMS.getKey(item), out)) {
                    out.println("No Ponder scene for " + ForgeRegistries.ITEMS.getKey(item));
                }
            }
            default -> out.println("Unknown command: " + name);
        }
    }

    private interface MouseAction {
        boolean on(Screen screen);
    }

    /** Moves the mouse to the command's X Y, then acts on the open screen. */
    private boolean mouse(String[] args, MouseAction action) {
        Screen screen = openScreen();
        minecraft.mouseX = Integer.parseInt(args[0]);
        minecraft.mouseY = Integer.parseInt(args[1]);
        return action.on(screen);
    }

    private Screen openScreen() {
        if (minecraft.f_91080_ == null) {
            throw new IllegalArgumentException("no screen is open");
        }
        return minecraft.f_91080_;
    }

    private void printOpenScreen() {
        out.println(minecraft.f_91080_ == null ? "No screen opened" : "Opened the screen \"" + minecraft.f_91080_.getTitle().getString() + "\"");
    }

    /** Each text the screen shows, top to bottom, with its place in GUI units. */
    private void printScreen() {
        GuiGraphics drawn = minecraft.render();
        out.println("Screen \"" + openScreen().getTitle().getString() + "\" (mouse at " + minecraft.mouseX + " " + minecraft.mouseY + "):");
        drawn.texts().stream()
                .sorted((a, b) -> a.y() != b.y() ? Integer.compare(a.y(), b.y()) : Integer.compare(a.x(), b.x()))
                .forEach(text -> out.println("  " + text.x() + " " + text.y() + ": " + text.text()));
    }

    private BlockPos pos(String[] args, int from) {
        return new BlockPos(Integer.parseInt(args[from]), Integer.parseInt(args[from + 1]), Integer.parseInt(args[from + 2]));
    }

    /** ITEM COUNT [NAME...] from the given argument on. */
    private ItemStack stack(String[] args, int from) {
        ItemStack stack = new ItemStack(lookup(ForgeRegistries.ITEMS, args[from]), Integer.parseInt(args[from + 1]));
        if (args.length > from + 2) {
            stack.setHoverName(String.join(" ", Arrays.copyOfRange(args, from + 2, args.length)));
        }
        return stack;
    }

    private String name(String item) {
        return new ItemStack(lookup(ForgeRegistries.ITEMS, item)).m_41786_().getString();
    }

    /** A name with its namespace, or without: then minecraft's, each mod's, then Create's. */
    private <T> T lookup(ForgeRegistry<T> registry, String name) {
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        namespaces.addAll(mods.keySet());
        namespaces.add("create");
        for (String namespace : name.contains(":") ? List.of(name.substring(0, name.indexOf(':'))) : namespaces) {
            T value = registry.getValue(new ResourceLocation(namespace, name.substring(name.indexOf(':') + 1)));
            if (value != null) {
                return value;
            }
        }
        throw new IllegalArgumentException("unknown name " + name);
    }

    private IItemHandler storage(BlockPos pos) {
        BlockEntity blockEntity = minecraft.serverLevel.m_7702_(pos);
        if (blockEntity == null) {
            return fail("no storage at " + pos);
        }
        return blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseGet(() -> fail("no storage at " + pos));
    }

    private AbstractContraptionEntity contraption(String id) {
        return minecraft.serverLevel.m_6815_(Integer.parseInt(id)) instanceof AbstractContraptionEntity entity ? entity : fail("no contraption " + id);
    }

    private static <T> T fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
