// Stand-in for Minecraft 1.20.1 (stubs/): records the block states it is asked to draw; no rendering.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class BlockRenderDispatcher {
    public final List<BlockState> drawn = new ArrayList<>();

    /** Forge's overload with model data and render type. */
    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, ModelData modelData, RenderType renderType) {
        drawn.add(state);
    }
}
