// Stand-in for Minecraft 1.20.1 (stubs/): reads block states and entities, and walks a ray through them.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    BlockEntity m_7702_(BlockPos pos);

    /** Steps along the ray and hits the first block whose shape in the context is not empty, on the face it entered by. */
    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_();
        BlockPos last = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
        // Samples 1025 points and can skip a block; vanilla's clip visits every block the ray
        // crosses.
        for (int step = 0; step <= 1024; step++) {
            double t = step / 1024.0;
            Vec3 at = new Vec3(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t,
                    from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
            BlockState state = m_8055_(pos);
            if (!context.m_45694_(state, this, pos).m_83281_()) {
                Direction face = pos.x() != last.x() ? (pos.x() > last.x() ? Direction.WEST : Direction.EAST)
                        : pos.y() != last.y() ? (pos.y() > last.y() ? Direction.DOWN : Direction.UP)
                        : pos.z() > last.z() ? Direction.NORTH : Direction.SOUTH;
                return new BlockHitResult(at, face, pos, pos.equals(last));
            }
            last = pos;
        }
        return BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }
}
