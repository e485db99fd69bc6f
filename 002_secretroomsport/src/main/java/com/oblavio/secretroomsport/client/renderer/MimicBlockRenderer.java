/*
 * Draws the block state held by a mimic block entity through the game's block render dispatcher.
 * The render override reads getMimickedState and returns on null. Otherwise it hands the state to
 * renderSingleBlock between two paired pose stack calls, and prints any rendering exception
 * instead of passing it on.
 */
package com.oblavio.secretroomsport.client.renderer;

import com.oblavio.secretroomsport.block.MimicBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class MimicBlockRenderer implements BlockEntityRenderer<MimicBlockEntity> {

    private final BlockRenderDispatcher blockRenderer;

    public MimicBlockRenderer(BlockEntityRendererProvider.Context context) {
        // The dispatcher is taken from the context once per renderer instance and reused for every
        // entity this renderer draws.
        this.blockRenderer = context.m_173584_();
    }

    @Override
    public void m_6922_(MimicBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        BlockState mimicState = blockEntity.getMimickedState();

        // Returning here, before the first pose stack call, means there is nothing to undo when no
        // state is held.
        if (mimicState == null) return;

        poseStack.m_85836_();

        try {
            // combinedLight is passed through as given, while combinedOverlay is ignored in favour
            // of the fixed OverlayTexture constant; model data is empty and the render type
            // argument is null.
            this.blockRenderer.renderSingleBlock(
                    mimicState,
                    poseStack,
                    bufferSource,
                    combinedLight,
                    OverlayTexture.f_118083_,
                    ModelData.EMPTY,
                    null
            );
        } catch (Exception e) {
            // The exception is swallowed after printing, so the pose stack call below still runs
            // and the pair stays balanced.
            System.err.println("MimicBlock render hatası: " + e.getMessage());
            e.printStackTrace();
        }

        poseStack.m_85849_();
    }
}
