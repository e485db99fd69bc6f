/*
 * Mirrors the mimic item, but places the secret redstone block. The new block copies the clicked
 * block's state, or the stored state when the clicked block is itself secret redstone. The work
 * only happens while f_46443_ is false, and it fails early when the level check on the target
 * position fails.
 */
package com.oblavio.secretroomsport.item;

import com.oblavio.secretroomsport.block.SecretRedstoneBlockEntity;
import com.oblavio.secretroomsport.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SecretRedstoneItem extends Item {

    public SecretRedstoneItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        Direction clickedFace = context.m_43719_();
        BlockState clickedBlockState = level.m_8055_(clickedPos);
        BlockPos placementPos = clickedPos.m_121945_(clickedFace);

        if (!level.m_46859_(placementPos)) {
            return InteractionResult.FAIL;
        }

        if (!level.f_46443_) {
            level.m_7731_(placementPos, ModBlocks.SECRET_REDSTONE_BLOCK.get().m_49966_(), 3);

            BlockEntity blockEntity = level.m_7702_(placementPos);
            // This check also skips the state copy when no block entity of this type is found at
            // placementPos after placement.
            if (blockEntity instanceof SecretRedstoneBlockEntity secretBlockEntity) {
                BlockState stateToMimic = clickedBlockState;

                BlockEntity clickedEntity = level.m_7702_(clickedPos);
                // Reading the stored state keeps one secret redstone block placed against another
                // from copying the secret block itself.
                if (clickedEntity instanceof SecretRedstoneBlockEntity clickedSecret) {
                    stateToMimic = clickedSecret.getMimickedState();
                }

                secretBlockEntity.setMimickedState(stateToMimic);
                level.m_7260_(placementPos, level.m_8055_(placementPos), level.m_8055_(placementPos), 3);
            }

            // The stack shrinks by one only when f_35937_ is false, and only after the block was
            // set.
            if (!context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }
}
