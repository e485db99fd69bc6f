/*
 * Copies a disguise onto the block entity at pos from the block at targetPos, then calls
 * level.m_7260_ at pos with state as both old and new state and flag 3. A MimicBlock or
 * SecretRedstoneBlock target hands over the whole tag it writes, so a mimic aimed at another
 * hidden block takes on what that block imitates rather than the hidden block itself. Any other
 * target's state is set directly. Nothing happens when level.f_46443_ is set or when a block
 * entity has the wrong type.
 */
package com.oblavio.secretroomsport.block;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockController {

    public static void handleBlockPlacement(Level level, BlockPos pos, BlockState state, BlockPos targetPos, BlockState targetState) {
        if (level.f_46443_) return;
        // The branches are tested in order, so a MimicBlock target never reaches the direct-copy
        // case at the end.
        if(targetState.m_60734_() instanceof MimicBlock){
            BlockEntity targetEntity = level.m_7702_(targetPos);
            if (targetEntity instanceof MimicBlockEntity targetMimic) {
                CompoundTag tag = new CompoundTag();
                // The target fills the tag through its own m_183515_ and the new entity reads it
                // back through m_142466_; from a MimicBlockEntity target the tag carries the
                // MimickedState key.
                targetMimic.m_183515_(tag);
                BlockEntity blockEntity = level.m_7702_(pos);
                if (blockEntity instanceof MimicBlockEntity mimicEntity) {
                    mimicEntity.m_142466_(tag);
                    level.m_7260_(pos, state, state, 3);
                } else if (blockEntity instanceof SecretRedstoneBlockEntity secretRedstoneBlockEntity) {
                    secretRedstoneBlockEntity.m_142466_(tag);
                    level.m_7260_(pos, state, state, 3);
                }
            }
        } else if (targetState.m_60734_() instanceof SecretRedstoneBlock) {
            // Nếu nhắm vào SecretRedstoneBlock, copy trạng thái SecretRedstoneBlockEntity
            BlockEntity targetEntity = level.m_7702_(targetPos);
            if (targetEntity instanceof SecretRedstoneBlockEntity targetSecretRedstone) {
                CompoundTag tag = new CompoundTag();
                targetSecretRedstone.m_183515_(tag);
                BlockEntity blockEntity = level.m_7702_(pos);
                // A SecretRedstoneBlock target is copied only into a SecretRedstoneBlockEntity; a
                // MimicBlockEntity placed against one is left unchanged.
                if (blockEntity instanceof SecretRedstoneBlockEntity secretRedstoneBlockEntity) {
                    secretRedstoneBlockEntity.m_142466_(tag);
                    level.m_7260_(pos, state, state, 3);
                }
            }
        } else if (targetState.m_60734_() != null) {
            // Nhắm vào khối khác (không phải MimicBlock hoặc SecretRedstoneBlock), copy blockstate của nó
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof MimicBlockEntity mimicEntity) {
                mimicEntity.setMimickedState(targetState);
                level.m_7260_(pos, state, state, 3);
            } else if (blockEntity instanceof SecretRedstoneBlockEntity secretRedstoneBlockEntity) {
                secretRedstoneBlockEntity.setMimickedState(targetState);
                level.m_7260_(pos, state, state, 3);
            }
        }
    }
}
