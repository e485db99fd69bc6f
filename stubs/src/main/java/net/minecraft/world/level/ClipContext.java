// Stand-in for Minecraft 1.20.1 (stubs/): a ray from one point to another, hitting block outlines
// (the one mode the project asks for) and no fluids.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    private final Vec3 from, to;

    /**
     * Block, fluid and entity are ignored; vanilla uses all three.
     */
    public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 m_45702_() {
        return from;
    }

    public Vec3 m_45693_() {
        return to;
    }

    /** The shape the ray meets at pos: the block's outline. */
    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60734_().m_5940_(state, level, pos, CollisionContext.m_82749_());
    }

    public enum Block { OUTLINE }

    public enum Fluid { NONE }
}
