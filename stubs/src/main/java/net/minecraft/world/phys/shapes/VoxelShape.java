// Stand-in for Minecraft 1.20.1 (stubs/): a block shape, here either the full cube or empty.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    VoxelShape() {
    }

    public boolean m_83281_() {
        return this == Shapes.m_83040_();
    }
}
