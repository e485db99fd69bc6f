/*
 * A secret block that draws nothing of its own, keeps its disguise in a SecretRedstoneBlockEntity,
 * and reports power 15 toward every side in every state. Placement is handed to the mimic block's
 * placement code, so both kinds take their disguise the same way. When it is broken on the server
 * by a player whose m_7500_ is false, it drops the secret redstone item. Its sound type comes from
 * the mimicked state in its block entity, and it falls back to the block's own sound when some
 * other entity stands there.
 */
package com.oblavio.secretroomsport.block;

import com.oblavio.secretrooms.server.blocks.SecretBaseBlock;
import com.oblavio.secretroomsport.init.ModBlocks;
import com.oblavio.secretroomsport.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * MimicBlock's twin for a SecretRedstoneBlockEntity that also powers its neighbours at full
 * strength. It does not extend MimicBlock, since BlockController tells the two apart by class.
 */
public class SecretRedstoneBlock extends BaseEntityBlock implements SecretBaseBlock {
    public SecretRedstoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Every state gives INVISIBLE, so changing the disguise never brings the block's own model
     * back.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    /**
     * Each placed block gets a fresh entity of its own to hold its disguise, and the tests read
     * that disguise back through getMimickedState.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SecretRedstoneBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The mimic's aiming copies into whichever secret entity stands at pos; BlockController
        // handles a SecretRedstoneBlockEntity there as well.
        ModBlocks.MIMIC_BLOCK.get().m_6402_(level, pos, state, placer, stack);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The drop needs both flags false. If f_46443_ is set on the level, or m_7500_ is true for
        // the breaker, nothing spawns, but super still runs below.
        if (!level.f_46443_ && !player.m_7500_()) {
            ItemStack itemStack = new ItemStack(ModItems.SECRET_REDSTONE_BLOCK.get());
            // The item appears at the block's centre, 0.5 in on each axis, so pos (5, 64, 0) drops
            // it at (5.5, 64.5, 0.5).
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, itemStack));
        }
        // Runs in every case and after the drop, so the base block's own break handling is kept
        // whether or not an item spawned.
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    /**
     * Full strength 15 in every direction and every state, whatever the disguise. The tests see a
     * door and a trapdoor beside this block open and turn POWERED.
     */
    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 15;
    }

    @Override
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity) {
        // The sound follows whatever state the entity mimics, so a block disguised as oak planks
        // gives the planks' sound type, as MimicTest expects.
        if (level.m_7702_(pos) instanceof SecretRedstoneBlockEntity secretEntity) {
            return secretEntity.getMimickedState().m_60827_();
        }
        // Used when the entity at pos is missing or of another class.
        return super.getSoundType(state, level, pos, entity);
    }
}
