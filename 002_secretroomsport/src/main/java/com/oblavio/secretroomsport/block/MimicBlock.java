/*
 * Defines a block that is not rendered and has no collision, whose MimicBlockEntity stores a
 * disguise state. When a Player places it and level.f_46443_ is false, it traces a ray along the
 * placer's look vector that ignores its own position. The first block hit that is not m_60795_ is
 * passed to BlockController.handleBlockPlacement, which fills the entity created by m_142194_.
 * getSoundType then answers with the stored state's sound type. Breaking it drops a MimicBlock
 * item unless player.m_7500_() is true.
 */
package com.oblavio.secretroomsport.block;

import com.oblavio.secretrooms.server.blocks.SecretBaseBlock;
import com.oblavio.secretroomsport.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MimicBlock extends BaseEntityBlock implements SecretBaseBlock {
    public MimicBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_(); // Hình dạng khối đầy đủ
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_(); // Không có va chạm
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F; // Không làm tối bóng đổ
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true; // Cho ánh sáng trời đi xuyên qua
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE; // Không render model
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets a fresh MimicBlockEntity, which keeps the Blocks.f_50069_ default
        // state until BlockController copies a target into it.
        return new MimicBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // Placement by anything other than a Player, including a null placer, copies nothing and
        // leaves the entity's default disguise.
        if (!level.f_46443_ && placer instanceof Player) {
            // Raycast để lấy block player đang nhắm
            Vec3 lookVec = placer.m_20154_();
            // The end point is placer.m_146892_() plus five times each component of lookVec; a
            // look vector of (0, 0, 1) from (10, 65, 10) ends at (10, 65, 15).
            BlockHitResult hitResult = level.m_45547_(new ClipContext(
                    placer.m_146892_(),
                    placer.m_146892_().m_82520_(lookVec.f_82479_ * 5, lookVec.f_82480_ * 5, lookVec.f_82481_ * 5),
                    ClipContext.Block.OUTLINE,
                    ClipContext.Fluid.NONE,
                    placer
            ) {
                // The ray passes through the block just placed at pos, which stands in front of
                // the aimed block and would otherwise be the first one it meets.
                @Override
                public VoxelShape m_45694_(BlockState blockState, BlockGetter getter, BlockPos blockPos) {
                    return blockPos.equals(pos) ? Shapes.m_83040_() : super.m_45694_(blockState, getter, blockPos);
                }
            });
            // Only a BLOCK hit is used, and the m_60795_ check skips a hit state that counts as
            // empty, so a miss leaves the default disguise in place.
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos targetPos = hitResult.m_82425_();
                BlockState targetState = level.m_8055_(targetPos);
                if(!targetState.m_60795_()) {
                    // Gọi controller để xử lý logic copy trạng thái
                    BlockController.handleBlockPlacement(level, pos, state, targetPos, targetState);
                }
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS; // Không xử lý chuột phải
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The item is spawned at the block centre, offset 0.5 on each axis, before super runs; a
        // player for whom m_7500_() is true gets no item.
        if (!level.f_46443_ && !player.m_7500_()) {
            // Drop MimicBlock item
            ItemStack itemStack = new ItemStack(ModItems.MIMIC_BLOCK.get());
            ItemEntity itemEntity = new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, itemStack);
            level.m_7967_(itemEntity);
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, @javax.annotation.Nullable Entity entity) {
        // Lấy trạng thái khối được copy
        BlockEntity blockEntity = level.m_7702_(pos);
        // getMimickedState never returns null, so the fallback to super is reached only when the
        // entity at pos is missing or is not a MimicBlockEntity.
        if (blockEntity instanceof MimicBlockEntity mimicEntity) {
            BlockState mimickedState = mimicEntity.getMimickedState();
            if (mimickedState != null) {
                return mimickedState.m_60827_(); // Dùng âm thanh khối copy
            }
        }
        return super.getSoundType(state, level, pos, entity); // Âm thanh mặc định
    }
}
