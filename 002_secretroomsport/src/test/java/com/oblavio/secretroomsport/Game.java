package com.oblavio.secretroomsport;

import java.util.List;

import com.oblavio.secretroomsport.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import snownee.jade.impl.WailaClientRegistration;

/**
 * The tests' host: loads the mod and the Jade plug-in once, as the start does, and builds small
 * server-side worlds in which a player uses items as the game would.
 */
final class Game {
    private static WailaClientRegistration jade;
    static final BlockState PLANKS = Blocks.f_50705_.m_49966_();
    static final BlockState STONE = Blocks.f_50069_.m_49966_();

    /** Loads the mod and the Jade plug-in on the first call; returns Jade's client registration. */
    static WailaClientRegistration load() {
        // Every test class calls this; only the first call loads the mod and the plug-in.
        if (jade == null) {
            jade = Example.load();
        }
        return jade;
    }

    static Level level() {
        // Each test gets a fresh server-side level; MimicTest builds a client one with true.
        return new Level(false);
    }

    static BlockPos put(Level level, int x, int y, int z, Block block) {
        BlockPos pos = new BlockPos(x, y, z);
        level.m_7731_(pos, block.m_49966_(), 3);
        return pos;
    }

    /** A player with its feet at the given point, looking south (yaw 0) at eye height. */
    static Player player(Level level, double x, double y, double z, boolean creative) {
        Player player = new Player(level);
        player.m_6034_(x, y, z);
        // Survival unless creative is true, so uses spend items and breaks drop them.
        player.m_150110_().f_35937_ = creative;
        return player;
    }

    static InteractionResult use(Player player, ItemStack stack, BlockPos clicked, Direction face) {
        // The default height follows the face's vertical step: 1.0 for an UP click, the top of the
        // block, and 0.5 for a side face.
        return use(player, stack, clicked, face, 0.5 + face.m_122430_() * 0.5);
    }

    /** Uses the stack on the middle of a face, at the given height within the clicked block. */
    static InteractionResult use(Player player, ItemStack stack, BlockPos clicked, Direction face, double height) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // For a NORTH click on (0, 64, 2) the point is (0.5, 64.5, 2.0), on the face rather than
        // inside the block.
        Vec3 at = new Vec3(clicked.m_123341_() + 0.5 + face.m_122429_() * 0.5, clicked.m_123342_() + height,
                clicked.m_123343_() + 0.5 + face.m_122431_() * 0.5);
        BlockHitResult hit = new BlockHitResult(at, face, clicked, false);
        // Goes through the item's own use, so its placing rules and stack spending apply.
        return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    /**
     * The four secret blocks (mimic, secret redstone, door, trapdoor), each placed by its item at
     * (x, 64, 0) for x = 0, 2, 4, 6 by a survival player looking south: against oak planks at z = 1,
     * and the door onto oak planks below. Each shows oak planks.
     */
    static List<BlockPos> placeAll(Level level) {
        List<ItemStack> items = List.of(new ItemStack(ModItems.MIMIC_BLOCK.get()), new ItemStack(ModItems.SECRET_REDSTONE_BLOCK.get()),
                new ItemStack(ModItems.MIMIC_DOOR.get()), new ItemStack(ModItems.SECRET_TRAPDOOR.get()));
        for (int i = 0; i < 4; i++) {
            // Each player stands north of its own spot, e.g. (4.5, 63, -1.5) for the door at x =
            // 4.
            Player player = player(level, 2 * i + 0.5, 63, -1.5, false);
            if (i == 2) {
                // The door stands on planks at y = 63 and so reaches y = 65; the others are placed
                // against planks at z = 1.
                use(player, items.get(i), put(level, 2 * i, 63, 0, Blocks.f_50705_), Direction.UP);
            } else {
                use(player, items.get(i), put(level, 2 * i, 64, 1, Blocks.f_50705_), Direction.NORTH);
            }
        }
        // Positions are listed directly and must match where each item puts its block.
        return List.of(new BlockPos(0, 64, 0), new BlockPos(2, 64, 0), new BlockPos(4, 64, 0), new BlockPos(6, 64, 0));
    }
}
