/*
 * Defines a two-block hidden door made of a LOWER and an UPPER half of the same block. Each half
 * has a MimicDoorEntity given a disguise taken from the block under the door at placement. Both
 * halves are invisible, keep a full outline shape and lose collision while OPEN. A click on either
 * half toggles OPEN, redstone at either half drives OPEN and POWERED, and m_7417_ replaces a half
 * with the Blocks.f_50016_ default once its partner or support is gone. Each write to OPEN or
 * POWERED goes to both halves.
 */
package com.oblavio.secretroomsport.block;

import com.oblavio.secretrooms.server.blocks.SecretBaseBlock;
import com.oblavio.secretroomsport.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MimicDoor extends BaseEntityBlock implements SecretBaseBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    public MimicDoor(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is a closed, unpowered LOWER half facing NORTH; m_5573_ sets FACING
        // and HALF on placement.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(OPEN, false)
                .m_61124_(POWERED, false)
                .m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, OPEN, POWERED, HALF);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Cửa mở thì đi xuyên qua được
        return state.m_61143_(OPEN) ? Shapes.m_83040_() : Shapes.m_83144_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MimicDoorEntity(pos, state);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        BlockPos belowPos = pos.m_7495_();
        // The block below must pass m_60783_ toward UP, the same test m_7417_ uses to remove the
        // lower half, so a door is not placed where it would be replaced at once.
        if (!level.m_8055_(belowPos).m_60783_(level, belowPos, Direction.UP)) {
            return null;
        }
        // The upper half needs room: with m_151558_() at 320, a door at y 318 passes and one at y
        // 319 is refused, and the block above must also pass m_60629_(context).
        if (pos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(pos.m_7494_()).m_60629_(context)) {
            return this.m_49966_()
                    .m_61124_(FACING, context.m_8125_().m_122424_())
                    .m_61124_(HALF, DoubleBlockHalf.LOWER);
        }
        return null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (!level.f_46443_) {
            BlockPos upperPos = pos.m_7494_();
            // The upper half is set before either block entity is read, and takes every property
            // of the placed state except HALF.
            level.m_7731_(upperPos, state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
            BlockPos belowPos = pos.m_7495_();
            BlockState mimickedBlockState = level.m_8055_(belowPos);
            // An m_60795_ state or another MimicDoor below is replaced by the Blocks.f_50069_
            // default, so a door stacked on a door does not copy an invisible block; both halves
            // get the same disguise.
            if (mimickedBlockState.m_60795_() || mimickedBlockState.m_60734_() instanceof MimicDoor) {
                mimickedBlockState = Blocks.f_50069_.m_49966_();
            }
            BlockEntity beLower = level.m_7702_(pos);
            if (beLower instanceof MimicDoorEntity mimicEntityLower) {
                mimicEntityLower.setMimickedState(mimickedBlockState);
            }
            BlockEntity beUpper = level.m_7702_(upperPos);
            if (beUpper instanceof MimicDoorEntity mimicEntityUpper) {
                mimicEntityUpper.setMimickedState(mimickedBlockState);
            }
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (!level.f_46443_) {
            // Work is always done from the lower position; if the block there is no longer this
            // door, for example an upper half left on its own, nothing changes.
            BlockPos basePos = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
            BlockState baseState = level.m_8055_(basePos);
            if (baseState.m_60734_() != this) return;
            boolean isPowered = level.m_276867_(basePos) || level.m_276867_(basePos.m_7494_());
            boolean currentOpenState = baseState.m_61143_(OPEN);
            // A change in power that OPEN does not match yet sets OPEN and POWERED together and plays
            // a sound; if only POWERED is out of step, it is synced without a sound. With no change
            // in power, a door opened or shut by hand stays so.
            if (isPowered != baseState.m_61143_(POWERED) && isPowered != currentOpenState) {
                level.m_7731_(basePos, baseState.m_61124_(OPEN, isPowered).m_61124_(POWERED, isPowered), 3);
                level.m_7731_(basePos.m_7494_(), baseState.m_61124_(HALF, DoubleBlockHalf.UPPER).m_61124_(OPEN, isPowered).m_61124_(POWERED, isPowered), 3);
                playSound(isPowered, level, basePos);
            } else if (isPowered != baseState.m_61143_(POWERED)) {
                level.m_7731_(basePos, baseState.m_61124_(POWERED, isPowered), 3);
                level.m_7731_(basePos.m_7494_(), baseState.m_61124_(HALF, DoubleBlockHalf.UPPER).m_61124_(POWERED, isPowered), 3);
            }
        }
    }

    private void playSound(boolean open, Level level, BlockPos pos) {
        // open chooses the sound event, and the last two arguments are each 0.9 plus a tenth of a
        // draw from m_213780_().m_188501_().
        level.m_5594_(null, pos, open ? SoundEvents.f_12627_ : SoundEvents.f_12626_, SoundSource.BLOCKS,
                level.m_213780_().m_188501_() * 0.1F + 0.9F, level.m_213780_().m_188501_() * 0.1F + 0.9F);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // A click on the upper half is redirected to the lower half. The pair must then be intact,
        // a LOWER half of this block with an UPPER half above it, or the click passes.
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            pos = pos.m_7495_();
            state = level.m_8055_(pos);
        }
        if (state.m_60734_() != this) {
            return InteractionResult.PASS;
        }
        BlockPos upperPos = pos.m_7494_();
        BlockState upperState = level.m_8055_(upperPos);
        if (upperState.m_60734_() != this || upperState.m_61143_(HALF) != DoubleBlockHalf.UPPER) {
            return InteractionResult.PASS;
        }
        boolean newOpenState = !state.m_61143_(OPEN);
        // Both halves get the negated OPEN of the lower half with flag 10 while POWERED is left as
        // it is, so m_6861_ keeps the hand-set state until power changes.
        level.m_7731_(pos, state.m_61124_(OPEN, newOpenState), 10);
        level.m_7731_(upperPos, upperState.m_61124_(OPEN, newOpenState), 10);
        level.m_5898_(player, newOpenState ? 1005 : 1011, pos, 0);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The item drops at the centre of the half that was broken, before super runs, unless
        // player.m_7500_() is true.
        if (!level.f_46443_ && !player.m_7500_()) {
            ItemStack itemStack = new ItemStack(ModItems.MIMIC_DOOR.get());
            ItemEntity itemEntity = new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, itemStack);
            level.m_7967_(itemEntity);
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // The first two checks catch a lower half losing its support and an upper half losing the
        // LOWER partner below it.
        if (half == DoubleBlockHalf.LOWER && facing == Direction.DOWN && !neighborState.m_60783_(level, neighborPos, Direction.UP)) {
            return Blocks.f_50016_.m_49966_();
        }
        if (half == DoubleBlockHalf.UPPER && facing == Direction.DOWN && (neighborState.m_60734_() != this || neighborState.m_61143_(HALF) != DoubleBlockHalf.LOWER)) {
            return Blocks.f_50016_.m_49966_();
        }
        // The third check fires when a LOWER half looks UP, or an UPPER half looks DOWN, at a
        // block that is not this door: LOWER with UP gives true == true, while UPPER with UP gives
        // false == true and is ignored.
        if (facing.m_122434_() == Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (facing == Direction.UP) && neighborState.m_60734_() != this) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, facing, neighborState, level, pos, neighborPos);
    }

    @Override
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity) {
        // The sound follows the disguise the half's MimicDoorEntity returns, falling back to super
        // when the entity is absent or gives null.
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof MimicDoorEntity mimicEntity) {
            BlockState mimickedState = mimicEntity.getMimickedState();
            if (mimickedState != null) {
                return mimickedState.m_60827_();
            }
        }
        return super.getSoundType(state, level, pos, entity);
    }
}
