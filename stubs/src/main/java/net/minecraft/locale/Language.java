// Stand-in for Minecraft's Language, written for this mod's stand-in host: English names from every
// assets/<namespace>/lang/en_us.json on the class path, read with Gson.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Language {
    private static final Map<String, String> NAMES = new ConcurrentHashMap<>();
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    private Language() {
    }

    /** Reads the lang files of a namespace once; the game calls it for the host's and each mod's. */
    public static void load(String namespace) {
        if (!LOADED.add(namespace)) {
            return;
        }
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL url : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    Map<String, String> names = new Gson().fromJson(reader, new TypeToken<HashMap<String, String>>() { }.getType());
                    NAMES.putAll(names);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The English text of a key, or the key itself when no file names it. */
    public static String get(String key) {
        load("minecraft");
        load("create");
        return NAMES.getOrDefault(key, key);
    }
}
