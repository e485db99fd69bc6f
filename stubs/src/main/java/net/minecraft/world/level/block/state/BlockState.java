// Stand-in for Minecraft 1.20.1 (stubs/): a block with its property values; equal when both are equal.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    public Map<Property<?>, Comparable<?>> m_61148_() {
        return values;
    }

    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    public SoundType m_60827_() {
        return block.m_49962_(this);
    }

    /** Sturdy when the collision shape is the full cube. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
        // The direction is ignored; the game checks only the given face of the block's support
        // shape.
        return block.m_5939_(this, level, pos, CollisionContext.m_82749_()) == Shapes.m_83144_();
    }

    public boolean m_60629_(BlockPlaceContext context) {
        return m_60795_() || block == Blocks.f_49990_;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        // Only the property's presence is checked: a value outside its possible values is stored,
        // where the game throws.
        m_61143_(property);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public <T extends Comparable<T>> BlockState m_61122_(Property<T> property) {
        List<T> possible = List.copyOf(property.m_6908_());
        return m_61124_(property, possible.get((possible.indexOf(m_61143_(property)) + 1) % possible.size()));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockState state && state.block == block && state.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }
}
