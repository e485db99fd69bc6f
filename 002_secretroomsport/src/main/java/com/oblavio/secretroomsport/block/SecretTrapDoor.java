/*
 * Defines a trapdoor block whose own model is not drawn; it relies on a SecretTrapDoorEntity that
 * holds an imitated block state, which also supplies the sounds. The block state carries FACING,
 * OPEN, POWERED, HALF and WATERLOGGED. Using the block when f_46443_ is false toggles OPEN, and a
 * change in level.m_276867_ at the position sets OPEN to match it. On placement, m_6402_ copies an
 * imitated state into the entity from the block behind. m_5940_ always gives a full cube, while
 * m_5939_ gives an empty shape whenever OPEN is true.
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
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SecretTrapDoor extends BaseEntityBlock implements SecretBaseBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    public static final EnumProperty<Half> HALF = BlockStateProperties.f_61402_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public SecretTrapDoor(BlockBehaviour.Properties properties) {
        super(properties);
        // These five properties are exactly those registered in m_7926_, and the two lists must
        // change together.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(OPEN, false)
                .m_61124_(POWERED, false)
                .m_61124_(HALF, Half.BOTTOM)
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, OPEN, POWERED, HALF, WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    // No collision while open
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_61143_(OPEN) ? Shapes.m_83040_() : Shapes.m_83144_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // With INVISIBLE the block state itself is not drawn as a model; the entity's model data
        // carries the imitated state instead.
        return RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each door gets its own entity, which m_6402_ and getSoundType later find with m_7702_ at
        // the same position.
        return new SecretTrapDoorEntity(pos, state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Subtracts the block's m_123342_ coordinate (the one given as y to ItemEntity below) from
        // f_82480_ of the hit location. A hit at 64.7 on block 64 gives 0.7, so HALF is TOP, while
        // exactly 0.5 gives BOTTOM.
        boolean isTopHalf = context.m_43720_().f_82480_ - context.m_8083_().m_123342_() > 0.5;
        // FACING is the m_122424_ of the context direction, and m_6402_ applies m_122424_ to
        // FACING again to pick the block behind, so these two steps must change together. POWERED
        // starts from m_276867_, so a door placed next to a signal is already marked and the next
        // neighbour update does not flip it.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(OPEN, false)
                .m_61124_(HALF, isTopHalf ? Half.TOP : Half.BOTTOM)
                .m_61124_(POWERED, context.m_43725_().m_276867_(context.m_8083_()))
                .m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
    }

    /**
     * Must agree with the test in m_5573_, which sets WATERLOGGED by comparing against the same
     * Fluids.f_76193_.
     */
    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged trapdoor holds the water source it was placed in.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The state is flipped, stored and sounded only when f_46443_ is false; otherwise the
        // method just returns SUCCESS with no change.
        if (!level.f_46443_) {
            state = state.m_61122_(OPEN);
            level.m_7731_(pos, state, 3);
            // The sound event is chosen from the new OPEN value, so opening and closing sound
            // different.
            this.playSound(state.m_61143_(OPEN), level, pos);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // If pos holds anything other than a SecretTrapDoorEntity, the door keeps the entity's
        // default state.
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof SecretTrapDoorEntity trapDoorEntity) {
            // Get the block behind the trap door
            Direction behindDirection = state.m_61143_(FACING).m_122424_();
            BlockPos behindPos = pos.m_121945_(behindDirection);
            BlockState behindState = level.m_8055_(behindPos);

            // If there's a block behind it, mimic its model
            if (!behindState.m_60795_()) {
                // A MimicBlock or another SecretTrapDoor passes on what it imitates rather than
                // its own block state, so a chain of them shares one look. A block identical to
                // this one whose entity has the wrong type matches no branch and leaves the
                // default.
                BlockEntity behindBlockEntity = level.m_7702_(behindPos);

                // Handle MimicBlockEntity or SecretTrapDoorEntity if the block behind is of the same type
                if (behindState.m_60734_() instanceof MimicBlock && behindBlockEntity instanceof MimicBlockEntity mimickedEntity) {
                    trapDoorEntity.setMimickedState(mimickedEntity.getMimickedState());
                } else if (behindState.m_60734_() instanceof SecretTrapDoor && behindBlockEntity instanceof SecretTrapDoorEntity mimickedTrapDoor) {
                    trapDoorEntity.setMimickedState(mimickedTrapDoor.getMimickedState());
                } else if(behindState.m_60734_() != this) {
                    // For other blocks, duplicate the state of the block behind
                    trapDoorEntity.setMimickedState(behindState);
                }

                // Sync block update
                level.m_7260_(pos, state, state, 3);
            }
        }
    }

    private void playSound(boolean open, Level level, BlockPos pos) {
        // Volume and pitch are drawn separately as m_188501_() * 0.1 + 0.9, so a draw of 0.5 gives
        // 0.95.
        level.m_5594_(null, pos, open ? SoundEvents.f_12629_ : SoundEvents.f_12628_, SoundSource.BLOCKS, level.m_213780_().m_188501_() * 0.1F + 0.9F, level.m_213780_().m_188501_() * 0.1F + 0.9F);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The extra item drops only when f_46443_ and player.m_7500_ are both false, and super
        // runs in every case afterward.
        if (!level.f_46443_ && !player.m_7500_()) {
            ItemStack itemStack = new ItemStack(ModItems.SECRET_TRAPDOOR.get());
            // Adding 0.5 to each coordinate spawns the item at the block centre, for example block
            // (10, 64, -3) gives (10.5, 64.5, -2.5).
            ItemEntity itemEntity = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, itemStack);
            level.m_7967_(itemEntity);
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (!level.f_46443_) {
            boolean hasSignal = level.m_276867_(pos);
            // Acts only when the signal differs from the stored POWERED, so updates with an
            // unchanged signal do nothing. If a door opened by hand (OPEN true, POWERED false)
            // then gains a signal, OPEN already matches: no sound plays and only POWERED becomes
            // true. POWERED is stored on every change.
            if (hasSignal != state.m_61143_(POWERED)) {
                if (state.m_61143_(OPEN) != hasSignal) {
                    state = state.m_61124_(OPEN, hasSignal);
                    this.playSound(hasSignal, level, pos);
                }
                level.m_7731_(pos, state.m_61124_(POWERED, hasSignal), 3);
            }
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader worldIn, BlockPos pos) {
        // Placement is allowed as soon as one horizontal neighbour returns true from m_60783_ for
        // its face toward this block. Above and below are never checked, and if no neighbour
        // passes the method returns false.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos neighborPos = pos.m_121945_(direction);
            BlockState neighborState = worldIn.m_8055_(neighborPos);
            if (neighborState.m_60783_(worldIn, neighborPos, direction.m_122424_())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity) {
        // Falls back to super when pos holds no SecretTrapDoorEntity or the imitated state is
        // null.
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof SecretTrapDoorEntity trapDoorEntity) {
            BlockState mimickedState = trapDoorEntity.getMimickedState();
            if (mimickedState != null) {
                return mimickedState.m_60827_();
            }
        }
        return super.getSoundType(state, level, pos, entity);
    }
}
