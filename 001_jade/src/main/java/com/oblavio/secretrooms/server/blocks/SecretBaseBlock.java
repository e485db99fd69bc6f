package com.oblavio.secretrooms.server.blocks;

/**
 * A secret block: one that shows the block it copies instead of itself. The disguise lives in its
 * block entity, a SecretTileEntity.
 */
public interface SecretBaseBlock {
}
