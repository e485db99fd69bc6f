/*
 * Checks the Jade plug-in's ray-trace hook through the registration that Game.load returns.
 * Looking at any of the four secret blocks must give an accessor for the same position, with the
 * disguise as its block state and no block entity. Any other kind of target must come back as the
 * very same accessor object.
 */
package com.oblavio.secretroomsport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import snownee.jade.api.Accessor;
import snownee.jade.api.BlockAccessor;
import snownee.jade.impl.WailaClientRegistration;

class JadeTest {
    private static WailaClientRegistration jade;

    @BeforeAll
    static void load() {
        // Loaded once before all tests and shared by them.
        jade = Game.load();
    }

    @Test
    void lookingAtASecretBlockShowsItsDisguiseWithoutItsBlockEntity() {
        Level level = Game.level();
        for (BlockPos pos : Game.placeAll(level)) {
            // The player stands at (x + 0.5, 63, -1.5) in front of each block and looks south at
            // it, the same aim placeAll used.
            BlockAccessor shown = (BlockAccessor) jade.getAccessor(Game.player(level, pos.m_123341_() + 0.5, 63, -1.5, false));
            assertEquals(Game.PLANKS, shown.getBlockState());
            assertEquals(pos, shown.getPosition());
            assertNull(shown.getBlockEntity());
        }
    }

    @Test
    void otherTargetsPassThroughUnchanged() {
        Level level = Game.level();
        List<BlockPos> placed = Game.placeAll(level);
        CompoundTag air = new CompoundTag();
        air.m_128359_("Name", "minecraft:air");
        CompoundTag disguisedAsAir = new CompoundTag();
        disguisedAsAir.m_128365_("MimickedState", air);
        // Through its tag, the mimic at placed.get(0) is given a disguise named minecraft:air; the
        // last case below expects looking at it to pass through unchanged.
        level.m_7702_(placed.get(0)).m_142466_(disguisedAsAir);

        // Not a block accessor, and its hit result is null.
        Accessor<HitResult> entity = new Accessor<>() {
            @Override
            public Level getLevel() {
                return level;
            }

            @Override
            public HitResult getHitResult() {
                return null;
            }
        };
        BlockPos secret = placed.get(1);
        // The cases, in order: a non-block accessor; a secret block's accessor built with no
        // level; plain planks; a secret block's state at an empty spot (9, 64, 9); and the mimic
        // disguised as air.
        List<Accessor<?>> unchanged = List.of(entity,
                jade.blockAccessor().hit(hit(secret)).blockState(level.m_8055_(secret)).build(),
                accessor(level, new BlockPos(0, 64, 1)),
                jade.blockAccessor().level(level).hit(hit(new BlockPos(9, 64, 9))).blockState(level.m_8055_(secret)).build(),
                accessor(level, placed.get(0)));
        for (Accessor<?> accessor : unchanged) {
            // assertSame requires the identical object, not an equal copy.
            assertSame(accessor, jade.onRayTrace(accessor.getHitResult(), accessor));
        }
    }

    private static BlockHitResult hit(BlockPos pos) {
        // A hit at the middle height of the block's north face, whose z equals pos.z.
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_()), Direction.NORTH, pos, false);
    }

    /** What Jade builds for the block at pos. */
    private static BlockAccessor accessor(Level level, BlockPos pos) {
        return jade.blockAccessor().level(level).hit(hit(pos)).blockState(level.m_8055_(pos)).blockEntity(level.m_7702_(pos)).build();
    }
}
