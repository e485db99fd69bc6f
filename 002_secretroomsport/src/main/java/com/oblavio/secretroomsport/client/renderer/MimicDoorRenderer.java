/*
 * Draws the mimicked block state for a mimic door entity only while the door's OPEN property is
 * false. Each call reads the mimicked state from the entity and the door's own block state. If the
 * door is closed and a mimicked state is present, that state is drawn with the dispatcher. An open
 * door or a null mimicked state draws nothing.
 */
package com.oblavio.secretroomsport.client.renderer;

import com.oblavio.secretroomsport.block.MimicDoor;
import com.oblavio.secretroomsport.block.MimicDoorEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class MimicDoorRenderer implements BlockEntityRenderer<MimicDoorEntity> {

    private final BlockRenderDispatcher blockRenderer;

    public MimicDoorRenderer(BlockEntityRendererProvider.Context context) {
        this.blockRenderer = context.m_173584_();
    }

    @Override
    public void m_6922_(MimicDoorEntity entity, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int combinedLight, int combinedOverlay) {

        BlockState mimicked = entity.getMimickedState();
        // ourState comes from the entity itself and must carry MimicDoor.OPEN, since the flag is
        // read from it below without any check.
        BlockState ourState = entity.m_58900_();

        boolean isOpen = ourState.m_61143_(MimicDoor.OPEN);

        // Kapı kapalı ve taklit edilen block varsa göster
        if (mimicked != null && !isOpen) {
            // Example: a closed door holding a stone state gets the stone model drawn with the
            // incoming combinedLight; once OPEN reads true, this renderer draws nothing at that
            // position.
            poseStack.m_85836_();
            try {
                blockRenderer.renderSingleBlock(
                        mimicked,
                        poseStack,
                        buffer,
                        combinedLight, // <- Bu zaten ışık seviyesi
                        OverlayTexture.f_118083_,
                        ModelData.EMPTY,
                        null
                );
            } catch (Exception e) {
                // A failed draw is printed with its stack trace and swallowed, and the pose stack
                // call after the catch still runs, keeping the pair balanced.
                System.err.println("MimicDoor render hatası: " + e.getMessage());
                e.printStackTrace();
            }
            poseStack.m_85849_();
        }
    }
}
