// Stand-in for Minecraft 1.20.1 (stubs/): a fluid that flows, such as water.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    /** The source state; the stand-in's fluid state holds no level or falling flag. */
    public FluidState m_76068_(boolean falling) {
        return new FluidState(this);
    }
}
