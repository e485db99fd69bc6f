// Stand-in for Minecraft 1.20.1 (stubs/): the registry type a ResourceKey names.
package net.minecraft.core;

public interface Registry<T> {
}
