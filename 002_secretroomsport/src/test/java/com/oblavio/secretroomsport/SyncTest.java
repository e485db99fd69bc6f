/*
 * Checks that each of the four disguised block entities keeps its disguise through a save and a
 * load, through the client update packet, and that clearing the disguise shows stone. For every
 * position from Game.placeAll it saves the entity, loads a fresh one from its block, then feeds
 * the update packet to a second level standing as the client.
 */
package com.oblavio.secretroomsport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.oblavio.secretrooms.server.tileentity.SecretTileEntity;
import com.oblavio.secretroomsport.block.MimicBlockEntity;
import com.oblavio.secretroomsport.block.MimicDoorEntity;
import com.oblavio.secretroomsport.block.SecretRedstoneBlockEntity;
import com.oblavio.secretroomsport.block.SecretTrapDoorEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

class SyncTest {
    @BeforeAll
    static void load() {
        Game.load();
    }

    /**
     * Every entity read here must be a SecretTileEntity, or the cast throws.
     */
    private static BlockState shown(BlockEntity entity) {
        return ((SecretTileEntity) entity).getMimickedState();
    }

    /**
     * Each class has its own setter, so writing dispatches by type; anything not matched earlier
     * is cast to SecretTrapDoorEntity and throws if it is some other type.
     */
    private static void disguise(BlockEntity entity, BlockState state) {
        if (entity instanceof MimicBlockEntity mimic) {
            mimic.setMimickedState(state);
        } else if (entity instanceof MimicDoorEntity door) {
            door.setMimickedState(state);
        } else if (entity instanceof SecretRedstoneBlockEntity secret) {
            secret.setMimickedState(state);
        } else {
            ((SecretTrapDoorEntity) entity).setMimickedState(state);
        }
    }

    @Test
    void eachDisguiseIsSavedLoadedAndSentToTheClient() {
        Level level = Game.level();
        Level client = new Level(true);
        for (BlockPos pos : Game.placeAll(level)) {
            BlockState state = level.m_8055_(pos);
            BlockEntity entity = level.m_7702_(pos);
            CompoundTag saved = entity.m_187482_();
            // The block is the failure message, naming which of the four lacked the key.
            assertTrue(saved.m_128441_("MimickedState"), state.m_60734_().toString());

            // Loaded before the level is set: stone until the level is there to decode the tag.
            BlockEntity loaded = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
            loaded.m_142466_(saved);
            assertEquals(Game.STONE, shown(loaded));
            loaded.m_142339_(level);
            assertEquals(Game.PLANKS, shown(loaded));

            // The update tag must carry the disguise as well as the saved tag.
            assertTrue(entity.m_5995_().m_128441_("MimickedState"));
            client.m_7731_(pos, state, 3);
            // The cast needs m_58483_ to return a ClientboundBlockEntityDataPacket; the connection
            // argument is null.
            client.m_7702_(pos).onDataPacket(null, (ClientboundBlockEntityDataPacket) entity.m_58483_());
            assertEquals(Game.PLANKS, shown(client.m_7702_(pos)));

            // Arrays.asList is used because List.of rejects a null element; both air's default
            // state and null must reset the disguise to stone.
            for (BlockState nothing : Arrays.asList(Blocks.f_50016_.m_49966_(), null)) {
                // Planks first, so each reset starts from a real disguise rather than the stone
                // left by the previous turn.
                disguise(entity, Game.PLANKS);
                disguise(entity, nothing);
                assertEquals(Game.STONE, shown(entity));
            }
        }
    }
}
