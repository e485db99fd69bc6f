/*
 * Tests the mimic block and the secret redstone block. It covers how their items place them, what
 * disguise their placement code copies from the block the placer aims at, and how the placed
 * blocks look, collide, sound and drop. placedBy calls a block's placement hook directly with any
 * placer. This lets the aiming rules be tried on a client-side level, with a placer that is not a
 * player, looking at nothing, or aimed at the other kind of secret block. In each of those cases
 * the disguise stays STONE.
 */
package com.oblavio.secretroomsport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.oblavio.secretroomsport.block.MimicBlockEntity;
import com.oblavio.secretroomsport.block.MimicDoor;
import com.oblavio.secretroomsport.block.SecretRedstoneBlockEntity;
import com.oblavio.secretroomsport.block.SecretTrapDoor;
import com.oblavio.secretroomsport.init.ModBlocks;
import com.oblavio.secretroomsport.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;

class MimicTest {
    @BeforeAll
    static void load() {
        Game.load();
    }

    private static BlockState shown(Level level, BlockPos pos) {
        // Reads the disguise from whichever of the two entity classes stands at pos; any other
        // entity there makes the cast throw ClassCastException.
        return level.m_7702_(pos) instanceof MimicBlockEntity mimic ? mimic.getMimickedState()
                : ((SecretRedstoneBlockEntity) level.m_7702_(pos)).getMimickedState();
    }

    /**
     * Places the block as the game does for the placer, in front of the block aimed at (0, 64, 1)
     * and so in the aim line, and returns what it shows.
     */
    private static BlockState placedBy(LivingEntity placer, Block block) {
        Level level = placer.m_9236_();
        BlockPos pos = new BlockPos(0, 64, 0);
        // Setting air and then the block gives a fresh entity at (0, 64, 0) on each call, so a
        // disguise left by an earlier call in the same level cannot carry over.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7731_(pos, block.m_49966_(), 3);
        // The stack matches the block: the mimic item for the mimic block, otherwise the secret
        // redstone item.
        block.m_6402_(level, pos, block.m_49966_(), placer, new ItemStack(block == ModBlocks.MIMIC_BLOCK.get()
                ? ModItems.MIMIC_BLOCK.get() : ModItems.SECRET_REDSTONE_BLOCK.get()));
        return shown(level, pos);
    }

    /** Puts a mimic or secret redstone block at pos, disguised as oak planks. */
    private static void disguisedAt(Level level, BlockPos pos, Block block) {
        // Unlike placedBy, no placement hook runs here; the disguise is set directly on the
        // entity.
        level.m_7731_(pos, block.m_49966_(), 3);
        if (level.m_7702_(pos) instanceof MimicBlockEntity mimic) {
            mimic.setMimickedState(Game.PLANKS);
        } else {
            ((SecretRedstoneBlockEntity) level.m_7702_(pos)).setMimickedState(Game.PLANKS);
        }
    }

    @Test
    void mimicItemPlacesACopyOfTheClickedBlockAndSpendsOnlyInSurvival() {
        Level level = Game.level();
        BlockPos planks = Game.put(level, 0, 64, 2, Blocks.f_50705_);
        Player player = Game.player(level, 0.5, 63, -1.5, false);
        // Two items: each survival use spends one, taking the count from 2 to 1 and then to 0.
        ItemStack stack = new ItemStack(ModItems.MIMIC_BLOCK.get(), 2);

        // Clicking the north face of the planks at (0, 64, 2) places the mimic on the neighbouring
        // spot (0, 64, 1).
        assertEquals(InteractionResult.CONSUME, Game.use(player, stack, planks, Direction.NORTH));
        BlockPos first = new BlockPos(0, 64, 1);
        assertEquals(ModBlocks.MIMIC_BLOCK.get(), level.m_8055_(first).m_60734_());
        assertEquals(Game.PLANKS, shown(level, first));
        assertEquals(1, stack.m_41613_());

        // Used on a mimic, the copy takes the mimic's disguise, not the mimic itself.
        Game.use(player, stack, first, Direction.NORTH);
        // The second copy goes to (0, 64, 0), in front of the first mimic.
        assertEquals(Game.PLANKS, shown(level, new BlockPos(0, 64, 0)));
        assertEquals(0, stack.m_41613_());

        // Once f_35937_ is true, the next use leaves the one-item stack at 1. Its copy, made from
        // the west face, lands at (-1, 64, 1).
        player.m_150110_().f_35937_ = true;
        ItemStack creative = new ItemStack(ModItems.MIMIC_BLOCK.get());
        Game.use(player, creative, first, Direction.WEST);
        assertEquals(Game.PLANKS, shown(level, new BlockPos(-1, 64, 1)));
        assertEquals(1, creative.m_41613_());
    }

    @Test
    void mimicItemOnAnOccupiedSpotFailsAndSpendsNothing() {
        Level level = Game.level();
        BlockPos stone = Game.put(level, 0, 64, 2, Blocks.f_50069_);
        Game.put(level, 0, 64, 1, Blocks.f_50705_);
        // Both items are tried. The spot in front of the stone, (0, 64, 1), already holds planks,
        // so each use fails, the planks stay, and the stack keeps its item.
        for (Item item : List.of(ModItems.MIMIC_BLOCK.get(), ModItems.SECRET_REDSTONE_BLOCK.get())) {
            ItemStack stack = new ItemStack(item);
            assertEquals(InteractionResult.FAIL, Game.use(Game.player(level, 0.5, 63, -1.5, false), stack, stone, Direction.NORTH));
            assertEquals(Game.PLANKS, level.m_8055_(new BlockPos(0, 64, 1)));
            assertEquals(1, stack.m_41613_());
        }
    }

    @Test
    void placedMimicCopiesTheAimedBlockOrTheAimedSecretBlocksDisguise() {
        Level level = Game.level();
        Player player = Game.player(level, 0.5, 63, -1.5, false);
        BlockPos aimed = Game.put(level, 0, 64, 1, Blocks.f_50705_);
        // Three rounds on the same aimed spot: plain planks, then a mimic disguised as planks,
        // then a secret redstone block disguised as planks. Each placed copy shows the planks,
        // never the secret block itself.
        assertEquals(Game.PLANKS, placedBy(player, ModBlocks.MIMIC_BLOCK.get()));
        disguisedAt(level, aimed, ModBlocks.MIMIC_BLOCK.get());
        assertEquals(Game.PLANKS, placedBy(player, ModBlocks.MIMIC_BLOCK.get()));
        disguisedAt(level, aimed, ModBlocks.SECRET_REDSTONE_BLOCK.get());
        // Here a secret redstone block is both the one placed and the one aimed at, a pair that
        // copies.
        assertEquals(Game.PLANKS, placedBy(player, ModBlocks.SECRET_REDSTONE_BLOCK.get()));
    }

    @Test
    void placedMimicCopiesNothingOnTheClientForOtherPlacersOrWithoutAMatch() {
        Level client = new Level(true);
        Game.put(client, 0, 64, 1, Blocks.f_50705_);
        // On a client-side level nothing is copied, even with planks aimed at, so the disguise
        // stays STONE.
        assertEquals(Game.STONE, placedBy(Game.player(client, 0.5, 63, -1.5, false), ModBlocks.MIMIC_BLOCK.get()));

        Level level = Game.level();
        BlockPos aimed = Game.put(level, 0, 64, 1, Blocks.f_50705_);
        // A placer that is not a Player, standing at (0.5, 64.2, -1.5), copies nothing either.
        LivingEntity zombie = new LivingEntity(level) {
        };
        zombie.m_6034_(0.5, 64.2, -1.5);
        assertEquals(Game.STONE, placedBy(zombie, ModBlocks.MIMIC_BLOCK.get()));

        // Looking up at nothing within reach.
        Player player = Game.player(level, 0.5, 63, -1.5, false);
        player.m_146926_(-90);
        assertEquals(Game.STONE, placedBy(player, ModBlocks.MIMIC_BLOCK.get()));

        // A mimic aimed at a secret redstone block: the pair does not match.
        player.m_146926_(0);
        disguisedAt(level, aimed, ModBlocks.SECRET_REDSTONE_BLOCK.get());
        // A mimic copies nothing from a secret redstone block, while a secret redstone block
        // placed against one does copy.
        assertEquals(Game.STONE, placedBy(player, ModBlocks.MIMIC_BLOCK.get()));
    }

    @Test
    void mimicBlockIsInvisibleWithoutCollisionSoundsLikeItsDisguiseAndDropsOnlyInSurvival() {
        Level level = Game.level();
        BlockPos pos = Game.placeAll(level).get(0);
        BlockState state = level.m_8055_(pos);
        Block mimic = state.m_60734_();
        assertEquals(Shapes.m_83040_(), mimic.m_5939_(state, level, pos, CollisionContext.m_82749_()));
        // Collision is empty but m_5940_ gives a full cube, for the same empty context.
        assertEquals(Shapes.m_83144_(), mimic.m_5940_(state, level, pos, CollisionContext.m_82749_()));
        assertEquals(RenderShape.INVISIBLE, mimic.m_7514_(state));
        // A null entity is accepted here, and the sound comes from the oak-planks disguise that
        // placeAll gave the block.
        assertEquals(SoundType.f_56736_, mimic.getSoundType(state, level, pos, null));

        // The creative break runs first and spawns nothing, so the first entity checked below can
        // only be the survival drop.
        mimic.m_5707_(level, pos, state, Game.player(level, 0, 0, 0, true));
        assertTrue(level.entities.isEmpty());
        mimic.m_5707_(level, pos, state, Game.player(level, 0, 0, 0, false));
        assertEquals(ModItems.MIMIC_BLOCK.get(), ((ItemEntity) level.entities.get(0)).m_32055_().m_41720_());
    }

    @Test
    void secretRedstoneItemPlacesAPoweredCopyThatOpensTheDoorAndTrapdoorBesideIt() {
        Level level = Game.level();
        List<BlockPos> placed = Game.placeAll(level);
        Player player = Game.player(level, 5.5, 63, -1.5, false);
        ItemStack stack = new ItemStack(ModItems.SECRET_REDSTONE_BLOCK.get(), 2);

        // Between the door at x = 4 and the trapdoor at x = 6.
        assertEquals(InteractionResult.CONSUME, Game.use(player, stack, Game.put(level, 5, 64, 1, Blocks.f_50705_), Direction.NORTH));
        // The new block at (5, 64, 0) touches both the door's lower half at (4, 64, 0) and the
        // trapdoor at (6, 64, 0), so both open as soon as it is placed.
        BlockPos source = new BlockPos(5, 64, 0);
        assertEquals(Game.PLANKS, shown(level, source));
        assertEquals(1, stack.m_41613_());
        assertTrue(level.m_8055_(placed.get(2)).m_61143_(MimicDoor.OPEN));
        assertTrue(level.m_8055_(placed.get(3)).m_61143_(SecretTrapDoor.OPEN));

        // Used on this block's bottom face, the item places a second copy at (5, 63, 0) that takes
        // the same disguise, and it spends the last item.
        Game.use(player, stack, source, Direction.DOWN);
        assertEquals(Game.PLANKS, shown(level, new BlockPos(5, 63, 0)));
        assertEquals(0, stack.m_41613_());
        player.m_150110_().f_35937_ = true;
        ItemStack creative = new ItemStack(ModItems.SECRET_REDSTONE_BLOCK.get());
        // A creative use on the top face keeps its single item.
        Game.use(player, creative, source, Direction.UP);
        assertEquals(1, creative.m_41613_());
        // The secret redstone block's sound follows its oak-planks disguise too.
        assertEquals(SoundType.f_56736_, level.m_8055_(source).m_60734_().getSoundType(level.m_8055_(source), level, source, null));
    }
}
