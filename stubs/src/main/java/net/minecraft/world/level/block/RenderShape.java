// Stand-in for Minecraft 1.20.1 (stubs/): how a block is drawn.
package net.minecraft.world.level.block;

/**
 * No ENTITYBLOCK_ANIMATED here, unlike vanilla.
 */
public enum RenderShape { INVISIBLE, MODEL }
