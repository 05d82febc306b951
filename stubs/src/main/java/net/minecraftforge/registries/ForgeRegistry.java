// Stand-in for Forge's registry, written for this mod's stand-in host: names to values and back,
// in registration order.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class ForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public synchronized void register(ResourceLocation key, V value) {
        if (values.containsKey(key)) {
            throw new IllegalStateException("Duplicate registration of " + key + " in " + name);
        }
        values.put(key, value);
        keys.put(value, key);
    }

    public synchronized V getValue(ResourceLocation key) {
        // An unknown key gives null here; Forge returns the registry's default, such as air for
        // items, where one exists.
        return values.get(key);
    }

    public synchronized ResourceLocation getKey(V value) {
        return keys.get(value);
    }
}
