// Stand-in for Minecraft 1.20.1 (stubs/): a render layer.
package net.minecraft.client.renderer;

public class RenderType {
}
