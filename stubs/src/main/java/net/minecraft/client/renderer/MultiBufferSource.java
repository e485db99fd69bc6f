// Stand-in for Minecraft 1.20.1 (stubs/): where draws go; nothing is drawn here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
