/*
 * Draws the block state held by a secret redstone block entity through renderSingleBlock, without
 * looking at the block's own state. It takes the same steps as the mimic block renderer. It
 * fetches the mimicked state and returns on null. It then draws the state between two pose stack
 * calls and prints any exception instead of propagating it.
 */
package com.oblavio.secretroomsport.client.renderer;

import com.oblavio.secretroomsport.block.SecretRedstoneBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class SecretRedstoneBlockRenderer implements BlockEntityRenderer<SecretRedstoneBlockEntity> {

    private final BlockRenderDispatcher blockRenderer;

    public SecretRedstoneBlockRenderer(BlockEntityRendererProvider.Context context) {
        // One dispatcher per renderer instance, captured from the context when the constructor
        // reference registered in ClientSetup builds this renderer.
        this.blockRenderer = context.m_173584_();
    }

    @Override
    public void m_6922_(SecretRedstoneBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        BlockState mimicState = blockEntity.getMimickedState();

        // Null means there is no state to copy; returning here skips both pose stack calls, so
        // none needs undoing.
        if (mimicState == null) return;

        poseStack.m_85836_();

        // The fixed OverlayTexture constant replaces combinedOverlay, combinedLight is passed
        // through unchanged, and ModelData.EMPTY gives the model no per-position data.
        try {
            // renderSingleBlock kullan
            this.blockRenderer.renderSingleBlock(
                    mimicState,
                    poseStack,
                    bufferSource,
                    combinedLight,
                    OverlayTexture.f_118083_,
                    ModelData.EMPTY,
                    null // RenderType null olabilir
            );
        } catch (Exception e) {
            // Exceptions from the draw are caught so they do not leave this method; the message
            // and stack trace go to standard error.
            System.err.println("SecretRedstone render error: " + e.getMessage());
            e.printStackTrace();
        }

        poseStack.m_85849_();
    }
}
