// Stand-in for Minecraft 1.20.1 (stubs/): the door and trapdoor sounds.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12627_ = new SoundEvent(new ResourceLocation("block.wooden_door.open"));
    public static final SoundEvent f_12626_ = new SoundEvent(new ResourceLocation("block.wooden_door.close"));
    public static final SoundEvent f_12629_ = new SoundEvent(new ResourceLocation("block.wooden_trapdoor.open"));
    public static final SoundEvent f_12628_ = new SoundEvent(new ResourceLocation("block.wooden_trapdoor.close"));
}
