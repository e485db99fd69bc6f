// Stand-in for Jade (stubs/): a block accessor and its builder.
package snownee.jade.impl;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import snownee.jade.api.BlockAccessor;

public record BlockAccessorImpl(Level getLevel, BlockHitResult getHitResult, BlockState getBlockState, BlockEntity getBlockEntity)
        implements BlockAccessor {
    @Override
    public BlockPos getPosition() {
        return getHitResult.m_82425_();
    }

    public static class Builder implements BlockAccessor.Builder {
        private Level level;
        private BlockHitResult hit;
        private BlockState state;
        private BlockEntity blockEntity;

        @Override
        public Builder level(Level level) {
            this.level = level;
            return this;
        }

        @Override
        public Builder hit(BlockHitResult hit) {
            this.hit = hit;
            return this;
        }

        @Override
        public Builder blockState(BlockState state) {
            this.state = state;
            return this;
        }

        @Override
        public Builder blockEntity(BlockEntity blockEntity) {
            this.blockEntity = blockEntity;
            return this;
        }

        @Override
        public Builder from(BlockAccessor accessor) {
            return level(accessor.getLevel()).hit(accessor.getHitResult()).blockState(accessor.getBlockState()).blockEntity(accessor.getBlockEntity());
        }

        @Override
        public BlockAccessor build() {
            return new BlockAccessorImpl(level, hit, state, blockEntity);
        }
    }
}
