// Stand-in for Minecraft 1.20.1 (stubs/): a level on the server or the client side; a map of block
// states and block entities with the game's neighbour and shape updates and redstone signal. Entities,
// sounds and level events it is given are kept in lists; nothing is sent or played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Integer> levelEvents = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final RandomSource random = RandomSource.m_216327_();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Unset positions read as air at any height; the game gives void air outside the build
        // height.
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public FluidState m_6425_(BlockPos pos) {
        // Only the water block yields water; a waterlogged state reads as empty here, while the
        // game takes each block state's own fluid state.
        return new FluidState(m_8055_(pos).m_60734_() == Blocks.f_49990_ ? Fluids.f_76193_ : Fluids.f_76191_);
    }

    public int m_151558_() {
        return 320;
    }

    /** Flags: 1 notifies the neighbours, 16 skips their shape updates. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        states.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            blockEntity = state.m_60734_() instanceof EntityBlock block ? block.m_142194_(pos, state) : null;
            if (blockEntity != null) {
                blockEntities.put(pos, blockEntity);
                blockEntity.m_142339_(this);
            }
        } else if (blockEntity != null) {
            blockEntity.m_155250_(state);
        }
        if ((flags & 1) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos next = pos.m_121945_(direction);
                BlockState nextState = m_8055_(next);
                nextState.m_60734_().m_6861_(nextState, this, next, state.m_60734_(), pos, false);
            }
        }
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos next = pos.m_121945_(direction);
                BlockState nextState = m_8055_(next);
                // No recursion limit applies here, unlike the game's cap of 512, so the chain ends
                // only once each neighbour's updated state equals its current one.
                m_7731_(next, nextState.m_60734_().m_7417_(nextState, direction.m_122424_(), state, this, next, pos), flags & ~1);
            }
        }
        return true;
    }

    public boolean m_276867_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos next = pos.m_121945_(direction);
            BlockState nextState = m_8055_(next);
            if (nextState.m_60734_().m_6378_(nextState, this, next, direction) > 0) {
                return true;
            }
        }
        return false;
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_5898_(Player player, int type, BlockPos pos, int data) {
        levelEvents.add(type);
    }

    public RandomSource m_213780_() {
        return random;
    }
}
