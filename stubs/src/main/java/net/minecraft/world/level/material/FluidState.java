// Stand-in for Minecraft 1.20.1 (stubs/): the fluid at a position.
package net.minecraft.world.level.material;

public record FluidState(Fluid m_76152_) {
}
