/*
 * Handles using the item on a block by finding the position beside the clicked block on the
 * clicked face. It returns FAIL when the level check on that position fails. Otherwise, only while
 * f_46443_ is false, it places a mimic block there, gives it a state to copy, and takes one item
 * unless the player flag f_35937_ is set.
 */
package com.oblavio.secretroomsport.item;

import com.oblavio.secretroomsport.block.MimicBlockEntity;
import com.oblavio.secretroomsport.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MimicItem extends Item {

    public MimicItem(Properties properties) {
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
            // Place the mimic block
            level.m_7731_(placementPos, ModBlocks.MIMIC_BLOCK.get().m_49966_(), 3);

            BlockEntity blockEntity = level.m_7702_(placementPos);
            if (blockEntity instanceof MimicBlockEntity mimicBlockEntity) {
                // The clicked block's state is the default; a clicked mimic instead passes on its
                // stored state, so chained mimics all copy the first real block.
                BlockState stateToMimic = clickedBlockState;

                BlockEntity clickedEntity = level.m_7702_(clickedPos);
                if (clickedEntity instanceof MimicBlockEntity clickedMimic) {
                    stateToMimic = clickedMimic.getMimickedState();
                }

                mimicBlockEntity.setMimickedState(stateToMimic);
                level.m_7260_(placementPos, level.m_8055_(placementPos), level.m_8055_(placementPos), 3);
            }

            if (!context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }

        // The result depends on f_46443_ alone, while the placement above runs only where f_46443_
        // is false.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
