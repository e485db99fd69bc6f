/*
 * Tests the mimic door and the secret trapdoor in the small server worlds that Game builds. Each
 * test starts either from placeAll, which puts the four secret blocks at x = 0, 2, 4 and 6, or
 * from a bare world. It then uses items and blocks as a player would and checks state properties,
 * the disguise in the block entity, and the level events, sounds and dropped entities the level
 * records. A block counts as open only if its OPEN property and its collision shape agree.
 * Redstone comes from placing and then removing a secret redstone block.
 */
package com.oblavio.secretroomsport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.oblavio.secretroomsport.block.MimicDoor;
import com.oblavio.secretroomsport.block.MimicDoorEntity;
import com.oblavio.secretroomsport.block.SecretTrapDoor;
import com.oblavio.secretroomsport.block.SecretTrapDoorEntity;
import com.oblavio.secretroomsport.init.ModBlocks;
import com.oblavio.secretroomsport.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;

class DoorTest {
    /**
     * LOWER and UPPER are the two halves of the door that placeAll stands on planks at (4, 63, 0).
     * TRAPDOOR is the trapdoor it places against planks at (6, 64, 1).
     */
    private static final BlockPos LOWER = new BlockPos(4, 64, 0), UPPER = new BlockPos(4, 65, 0), TRAPDOOR = new BlockPos(6, 64, 0);

    @BeforeAll
    static void load() {
        // Loads the mod and the plug-in once for the whole class; later Game.load calls return the
        // cached registration.
        Game.load();
    }

    private static boolean open(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // Open means the OPEN property is set and the collision shape for an empty context is the
        // empty shape. A block whose property flips without its shape following still counts as
        // closed.
        return state.m_61143_(MimicDoor.OPEN)
                && state.m_60734_().m_5939_(state, level, pos, CollisionContext.m_82749_()) == Shapes.m_83040_();
    }

    private static void use(Level level, BlockPos pos, Player player) {
        BlockState state = level.m_8055_(pos);
        // Every use must return CONSUME, so a use the block ignores fails the test here and not at
        // a later assertion.
        assertEquals(InteractionResult.CONSUME, state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null));
    }

    @Test
    void mimicDoorStandsInTwoHalvesShowingTheBlockBelowAndOpensByHandOrRedstone() {
        Level level = Game.level();
        Game.placeAll(level);
        // Each half has its own entity and disguise, and both show planks. FACING is expected to
        // be NORTH for a placer looking south.
        for (BlockPos pos : List.of(LOWER, UPPER)) {
            BlockState state = level.m_8055_(pos);
            assertEquals(Direction.NORTH, state.m_61143_(MimicDoor.FACING));
            assertEquals(pos == LOWER ? DoubleBlockHalf.LOWER : DoubleBlockHalf.UPPER, state.m_61143_(MimicDoor.HALF));
            assertEquals(Game.PLANKS, ((MimicDoorEntity) level.m_7702_(pos)).getMimickedState());
        }
        // A survival player at (4.5, 63, -1.5), in front of the door.
        Player player = Game.player(level, 4.5, 63, -1.5, false);

        // Using either half toggles both: the door is opened from UPPER here and closed from LOWER
        // below.
        use(level, UPPER, player);
        assertTrue(open(level, LOWER) && open(level, UPPER));
        // A neighbour that changes with no power about leaves the hand-opened door open.
        Game.put(level, 3, 64, 0, Blocks.f_50069_);
        assertTrue(open(level, LOWER) && open(level, UPPER));
        use(level, LOWER, player);
        assertFalse(open(level, LOWER) || open(level, UPPER));
        // Hand use is recorded as level events, 1005 on opening and 1011 on closing. The redstone
        // toggles below are checked as sounds instead, exactly two of them.
        assertEquals(List.of(1005, 1011), level.levelEvents);

        // The source at (3, 65, 0) touches only the upper half, yet both halves open and both
        // become POWERED.
        BlockPos source = Game.put(level, 3, 65, 0, ModBlocks.SECRET_REDSTONE_BLOCK.get());
        assertTrue(open(level, LOWER) && open(level, UPPER));
        assertTrue(level.m_8055_(UPPER).m_61143_(MimicDoor.POWERED) && level.m_8055_(LOWER).m_61143_(MimicDoor.POWERED));
        // Setting air with flag 3 updates the neighbours, which closes the door and clears POWERED
        // again.
        level.m_7731_(source, Blocks.f_50016_.m_49966_(), 3);
        assertFalse(open(level, LOWER) || open(level, UPPER) || level.m_8055_(LOWER).m_61143_(MimicDoor.POWERED));
        assertEquals(List.of(SoundEvents.f_12627_, SoundEvents.f_12626_), level.sounds);

        // A door placed on a door shows stone.
        Game.use(player, new ItemStack(ModItems.MIMIC_DOOR.get()), UPPER, Direction.UP);
        // The new door's lower half stands at (4, 66, 0), on top of the old upper half.
        assertEquals(Game.STONE, ((MimicDoorEntity) level.m_7702_(new BlockPos(4, 66, 0))).getMimickedState());

        // Breaking one half takes the other with it, and a survival player gets the door back.
        BlockState upper = level.m_8055_(UPPER);
        // The break hook runs while the half is still in place, and only then is it set to air, so
        // the hook still sees the door state it breaks.
        upper.m_60734_().m_5707_(level, UPPER, upper, player);
        level.m_7731_(UPPER, Blocks.f_50016_.m_49966_(), 3);
        assertTrue(level.m_8055_(LOWER).m_60795_());
        // Only the first entity is checked; the survival player's break made it.
        assertEquals(ModItems.MIMIC_DOOR.get(), ((ItemEntity) level.entities.get(0)).m_32055_().m_41720_());
    }

    @Test
    void mimicDoorNeedsASturdyBlockBelowAndRoomAbove() {
        Level level = Game.level();
        BlockPos mimic = Game.placeAll(level).get(0);
        Player player = Game.player(level, 0.5, 63, -1.5, false);
        ItemStack stack = new ItemStack(ModItems.MIMIC_DOOR.get());
        // The mimic block at (0, 64, 0) has an empty collision shape and does not serve as a
        // floor: the use fails and the spot above stays air.
        assertEquals(InteractionResult.FAIL, Game.use(player, stack, mimic, Direction.UP));
        assertTrue(level.m_8055_(mimic.m_7494_()).m_60795_());

        // Stone at (9, 65, 9) fills the room the upper half would need above the floor at (9, 63,
        // 9), so this use fails too.
        BlockPos floor = Game.put(level, 9, 63, 9, Blocks.f_50069_);
        Game.put(level, 9, 65, 9, Blocks.f_50069_);
        assertEquals(InteractionResult.FAIL, Game.use(player, stack, floor, Direction.UP));
        assertTrue(level.m_8055_(floor.m_7494_()).m_60795_());
        // Neither failure spent anything: the one-item stack still holds its item.
        assertEquals(1, stack.m_41613_());
    }

    @Test
    void secretTrapdoorTakesItsPlaceFromTheClickAndOpensByHandOrRedstone() {
        Level level = Game.level();
        Game.placeAll(level);
        // The trapdoor placeAll put against the planks faces NORTH, sits on the BOTTOM half, and
        // is neither powered nor waterlogged.
        BlockState state = level.m_8055_(TRAPDOOR);
        assertEquals(Direction.NORTH, state.m_61143_(SecretTrapDoor.FACING));
        assertEquals(Half.BOTTOM, state.m_61143_(SecretTrapDoor.HALF));
        assertFalse(state.m_61143_(SecretTrapDoor.POWERED) || state.m_61143_(SecretTrapDoor.WATERLOGGED));
        assertEquals(Game.PLANKS, ((SecretTrapDoorEntity) level.m_7702_(TRAPDOOR)).getMimickedState());

        // In front of it, in water, clicked high: the new one shows the first one's disguise.
        BlockPos front = Game.put(level, 6, 64, -1, Blocks.f_49990_);
        Player player = Game.player(level, 6.5, 63, -2.5, false);
        // The click on the north face at height 0.7 lands above the block's middle (the default is
        // 0.5 for a side face), which gives the TOP half. The water at the target makes it
        // waterlogged.
        Game.use(player, new ItemStack(ModItems.SECRET_TRAPDOOR.get()), TRAPDOOR, Direction.NORTH, 0.7);
        BlockState high = level.m_8055_(front);
        assertEquals(Half.TOP, high.m_61143_(SecretTrapDoor.HALF));
        assertTrue(high.m_61143_(SecretTrapDoor.WATERLOGGED));
        assertEquals(Game.PLANKS, ((SecretTrapDoorEntity) level.m_7702_(front)).getMimickedState());

        // Two hand uses open and then close it. After that, a secret redstone block at (7, 64, 0)
        // beside it opens it with POWERED set, and removing that block closes it again.
        use(level, TRAPDOOR, player);
        assertTrue(open(level, TRAPDOOR));
        use(level, TRAPDOOR, player);
        assertFalse(open(level, TRAPDOOR));
        BlockPos source = Game.put(level, 7, 64, 0, ModBlocks.SECRET_REDSTONE_BLOCK.get());
        assertTrue(open(level, TRAPDOOR) && level.m_8055_(TRAPDOOR).m_61143_(SecretTrapDoor.POWERED));
        level.m_7731_(source, Blocks.f_50016_.m_49966_(), 3);
        assertFalse(open(level, TRAPDOOR));
        // Every toggle, by hand or by redstone, records one sound, alternating between f_12629_ on
        // opening and f_12628_ on closing.
        assertEquals(List.of(SoundEvents.f_12629_, SoundEvents.f_12628_, SoundEvents.f_12629_, SoundEvents.f_12628_), level.sounds);
    }

    @Test
    void secretTrapdoorNeedsASturdyHorizontalNeighbour() {
        Level level = Game.level();
        BlockPos floor = Game.put(level, 0, 63, 0, Blocks.f_50069_);
        ItemStack stack = new ItemStack(ModItems.SECRET_TRAPDOOR.get());
        // Clicking the top of the floor asks for a trapdoor at (0, 64, 0) with no block beside it.
        // Placement fails, the spot stays air and the stack keeps its item.
        assertEquals(InteractionResult.FAIL, Game.use(Game.player(level, 0.5, 63, -1.5, false), stack, floor, Direction.UP));
        assertTrue(level.m_8055_(floor.m_7494_()).m_60795_());
        assertEquals(1, stack.m_41613_());
    }
}
