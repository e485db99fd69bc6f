/*
 * Registers a Jade client-side ray-trace callback that makes looking at a secret block report the
 * block state it mimics. The callback runs a chain of checks (block hit, loaded level, secret
 * block type, secret tile entity, usable mimic state), and any failed check returns the incoming
 * accessor unchanged. Only when all pass is a replacement accessor built from the mimicked state.
 */
package com.oblavio.secretrooms.compat.jade;

import com.oblavio.secretrooms.server.blocks.SecretBaseBlock;
import com.oblavio.secretrooms.server.tileentity.SecretTileEntity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/**
 * Marks the class so Jade can discover and load it as a plugin.
 */
@WailaPlugin
public class SecretRoomsJadePlugin implements IWailaPlugin {

    @Override
    public void register(IWailaCommonRegistration registration) {
        // No server-side data to register
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Show the mimicked block instead of the secret block itself
        registration.addRayTraceCallback((hitResult, accessor, originalAccessor) -> {
            // Entity and other non-block accessors pass through untouched, since only blocks can
            // be disguised.
            if (!(accessor instanceof BlockAccessor blockAccessor)) {
                return accessor;
            }

            Level level = blockAccessor.getLevel();
            if (level == null) {
                return accessor;
            }

            BlockState state = blockAccessor.getBlockState();
            if (!(state.m_60734_() instanceof SecretBaseBlock)) {
                return accessor;
            }

            // The tile entity is fetched from the level at the hit position rather than taken from
            // the accessor.
            BlockEntity blockEntity = level.m_7702_(blockAccessor.getPosition());
            if (!(blockEntity instanceof SecretTileEntity secretTileEntity)) {
                return accessor;
            }

            BlockState mimicState = secretTileEntity.getMimickedState();
            if (mimicState == null || mimicState.m_60795_()) {
                return accessor;
            }

            // Copies the original accessor but swaps in the mimicked state and clears the block
            // entity, because the secret tile entity does not belong to the mimicked block.
            return registration.blockAccessor()
                    .from(blockAccessor)
                    .blockState(mimicState)
                    .blockEntity((BlockEntity) null)
                    .build();
        });
    }
}
