// Stand-in for Minecraft 1.20.1 (stubs/): the game's placing of a block from its item.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext useContext) {
        BlockPlaceContext context = new BlockPlaceContext(useContext);
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = context.m_7059_() ? block.m_5573_(context) : null;
        // Checks only survival; Minecraft also fails when an entity's collision box is in the way.
        if (state == null || !state.m_60734_().m_7898_(state, level, pos)) {
            return InteractionResult.FAIL;
        }
        level.m_7731_(pos, state, 11);
        Player player = context.m_43723_();
        // Minecraft also plays a placing sound here.
        block.m_6402_(level, pos, state, player, context.m_43722_());
        if (player == null || !player.m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
