package com.oblavio.secretrooms.server.tileentity;

import net.minecraft.world.level.block.state.BlockState;

/**
 * The block entity of a secret block, which holds the block state it shows.
 */
public interface SecretTileEntity {
    /**
     * The block state this secret block shows in its own place.
     */
    BlockState getMimickedState();
}
