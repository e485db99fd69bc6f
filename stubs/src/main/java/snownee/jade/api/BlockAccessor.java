// Stand-in for Jade (stubs/): a looked-at block: its state, its block entity and its position.
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public interface BlockAccessor extends Accessor<BlockHitResult> {
    BlockState getBlockState();

    BlockEntity getBlockEntity();

    BlockPos getPosition();

    interface Builder {
        Builder level(Level level);

        Builder hit(BlockHitResult hit);

        Builder blockState(BlockState state);

        Builder blockEntity(BlockEntity blockEntity);

        Builder from(BlockAccessor accessor);

        BlockAccessor build();
    }
}
