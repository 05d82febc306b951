// Stand-in for Forge's RegistryObject, written for this mod's stand-in host: a registry entry that
// is filled when its registry's RegisterEvent is posted.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<T> key;
    private T value;

    public RegistryObject(ResourceLocation registry, ResourceLocation name) {
        this.key = ResourceKey.create(registry, name);
    }

    void fill(T value) {
        this.value = value;
    }

    /** Fills an entry the host itself makes, such as Create's creative tab. */
    public static <T> RegistryObject<T> of(ResourceLocation registry, ResourceLocation name, T value) {
        RegistryObject<T> object = new RegistryObject<>(registry, name);
        object.fill(value);
        return object;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + key.location());
        }
        return value;
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<T> getKey() {
        return key;
    }
}
