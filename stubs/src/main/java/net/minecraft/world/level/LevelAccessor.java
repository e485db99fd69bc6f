// Stand-in for Minecraft 1.20.1 (stubs/): a level as blocks see it when their shape is updated.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
