/*
 * Renders the mimicked block state for a secret trapdoor entity, but only while the trapdoor's
 * OPEN property reads false. The steps match the mimic door renderer, except that the flag comes
 * from SecretTrapDoor.OPEN. The renderer reads both states and tests the flag and the null case.
 * It then draws with renderSingleBlock between paired pose stack calls.
 */
package com.oblavio.secretroomsport.client.renderer;

import com.oblavio.secretroomsport.block.SecretTrapDoor;
import com.oblavio.secretroomsport.block.SecretTrapDoorEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class SecretTrapDoorRenderer implements BlockEntityRenderer<SecretTrapDoorEntity> {

    private final BlockRenderDispatcher blockRenderer;

    public SecretTrapDoorRenderer(BlockEntityRendererProvider.Context context) {
        this.blockRenderer = context.m_173584_();
    }

    @Override
    public void m_6922_(SecretTrapDoorEntity entity, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int combinedLight, int combinedOverlay) {

        BlockState mimicked = entity.getMimickedState();
        // The flag is read from the entity's own state without a check, so that state has to carry
        // SecretTrapDoor.OPEN.
        BlockState ourState = entity.m_58900_();

        boolean isOpen = ourState.m_61143_(SecretTrapDoor.OPEN);

        // Both conditions must hold; a null mimicked state or an open trapdoor skips drawing and
        // the pose stack entirely. For example, OPEN true with a plank state held draws nothing
        // here.
        if (mimicked != null && !isOpen) {
            poseStack.m_85836_();
            try {
                // Overlay is fixed to the OverlayTexture constant and model data to
                // ModelData.EMPTY, and only the light value comes from the caller.
                blockRenderer.renderSingleBlock(
                        mimicked,
                        poseStack,
                        buffer,
                        combinedLight, // <- Bu da ışık seviyesi
                        OverlayTexture.f_118083_,
                        ModelData.EMPTY,
                        null
                );
            } catch (Exception e) {
                System.err.println("SecretTrapDoor render hatası: " + e.getMessage());
                e.printStackTrace();
            }
            poseStack.m_85849_();
        }
    }
}
