// Stand-in for Minecraft 1.20.1 (stubs/): a sound, named.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
