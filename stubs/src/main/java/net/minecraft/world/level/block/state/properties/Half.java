// Stand-in for Minecraft 1.20.1 (stubs/): the top or bottom half of a block space.
package net.minecraft.world.level.block.state.properties;

public enum Half { TOP, BOTTOM }
