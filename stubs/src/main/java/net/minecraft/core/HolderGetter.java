// Stand-in for Minecraft 1.20.1 (stubs/): looks up a registry's entry by name.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface HolderGetter<T> {
    Optional<T> get(ResourceLocation name);
}
