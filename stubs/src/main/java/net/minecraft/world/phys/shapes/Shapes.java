// Stand-in for Minecraft 1.20.1 (stubs/): the full cube and the empty shape.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape();
    private static final VoxelShape EMPTY = new VoxelShape();

    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    public static VoxelShape m_83040_() {
        return EMPTY;
    }
}
