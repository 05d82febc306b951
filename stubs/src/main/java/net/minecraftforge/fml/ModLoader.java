// Stand-in for Forge's mod loader (FML), written for this mod's stand-in host. It reads each
// META-INF/mods.toml on the class path, constructs the @Mod class with that modId from the same
// classes folder or jar, then posts the loading events on each mod's bus, in Forge's order.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.simibubi.create.AllCreativeModeTabs;
import com.simibubi.create.AllItems;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final String MOD_ANNOTATION = "Lnet/minecraftforge/fml/common/Mod;";

    /** A vanilla tab beside Create's, which the mod must leave alone. */
    public static final CreativeModeTab BUILDING_BLOCKS = new CreativeModeTab(Component.m_237115_("itemGroup.buildingBlocks"));

    private static final Map<String, Object> MODS = new LinkedHashMap<>();

    private ModLoader() {
    }

    /** Loads every mod on the class path, once. */
    public static synchronized Map<String, Object> load() {
        if (!MODS.isEmpty()) {
            return MODS;
        }
        // The host's own blocks and items are registered first.
        Items.COBBLESTONE.getMaxStackSize();
        AllItems.WRENCH.get();
        Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs = Map.of(
                AllCreativeModeTabs.BASE_CREATIVE_TAB.getKey(), AllCreativeModeTabs.BASE_CREATIVE_TAB.get(),
                ResourceKey.create(CreativeModeTab.REGISTRY, new ResourceLocation("minecraft", "building_blocks")), BUILDING_BLOCKS);

        List<IEventBus> buses = new ArrayList<>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // Unlike FML, which parses each mods.toml as TOML, this stub takes every modId = "..."
            // found before the first [[dependencies table by pattern.
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path toml = url.getProtocol().equals("jar")
                        ? FileSystems.newFileSystem(url.toURI(), Map.of()).getPath("/META-INF/mods.toml")
                        : Path.of(url.toURI());
                String modsSection = Files.readString(toml).split("\\[\\[dependencies")[0];
                Matcher modId = MOD_ID.matcher(modsSection);
                while (modId.find()) {
                    IEventBus bus = IEventBus.create();
                    FMLJavaModLoadingContext.set(bus);
                    MODS.put(modId.group(1), construct(modClass(toml.getParent().getParent(), modId.group(1), loader)));
                    FMLJavaModLoadingContext.set(null);
                    Language.load(modId.group(1));
                    buses.add(bus);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }

        // Only these four registries get a RegisterEvent, and only common and client setup follow,
        // where Forge covers every registry and posts further lifecycle events such as
        // FMLLoadCompleteEvent.
        for (IEventBus bus : buses) {
            bus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
            bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
            bus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
            bus.post(new RegisterEvent(ForgeRegistries.MENU_TYPES));
        }
        buses.forEach(bus -> bus.post(new FMLCommonSetupEvent()));
        buses.forEach(bus -> bus.post(new FMLClientSetupEvent()));
        for (IEventBus bus : buses) {
            // Only the two tabs in the map get this event; Forge posts one for every creative tab.
            tabs.forEach((key, tab) -> bus.post(new BuildCreativeModeTabContentsEvent(key, tab)));
        }
        return MODS;
    }

    private static Class<?> modClass(Path root, String modId, ClassLoader loader) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                // A class is a candidate when its bytes hold the @Mod descriptor text, where FML
                // reads annotations from its scan of each mod file.
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(MOD_ANNOTATION)) {
                    continue;
                }
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    return type;
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No @Mod class for " + modId + " in " + root);
    }

    private static Object construct(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod " + type.getName(), e);
        }
    }
}
