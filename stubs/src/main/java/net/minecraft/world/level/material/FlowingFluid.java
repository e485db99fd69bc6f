// Stand-in for Minecraft 1.20.1 (stubs/): a fluid that flows, such as water.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
}
