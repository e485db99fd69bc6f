// Stand-in for Minecraft 1.20.1 (stubs/): block states to NBT {Name, Properties} and back.
package net.minecraft.nbt;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public final class NbtUtils {
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
        if (!state.m_61148_().isEmpty()) {
            CompoundTag properties = new CompoundTag();
            state.m_61148_().forEach((property, value) -> properties.m_128359_(property.m_61708_(), name(property, value)));
            tag.m_128365_("Properties", properties);
        }
        return tag;
    }

    /** An unknown name gives air; an unknown property or value is skipped. */
    public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
        Block block = blocks.get(new ResourceLocation(tag.m_128461_("Name"))).orElse(Blocks.f_50016_);
        BlockState state = block.m_49966_();
        CompoundTag properties = tag.m_128469_("Properties");
        for (String key : properties.m_128431_()) {
            Property<?> property = block.m_49965_().m_61081_(key);
            if (property != null) {
                state = with(state, property, properties.m_128461_(key));
            }
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) {
        return property.m_6940_((T) value);
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        // An unparsable value keeps the state; Minecraft does too, but logs a warning.
        return property.m_6215_(value).map(v -> state.m_61124_(property, v)).orElse(state);
    }
}
