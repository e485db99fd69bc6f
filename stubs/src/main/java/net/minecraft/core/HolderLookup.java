// Stand-in for Minecraft 1.20.1 (stubs/): the lookup a level gives for one registry.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
}
