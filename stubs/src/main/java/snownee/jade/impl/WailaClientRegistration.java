// Stand-in for Jade (stubs/): keeps the ray-trace callbacks and runs them, in order, on the accessor
// built from what a player looks at.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import snownee.jade.api.Accessor;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.callback.JadeRayTraceCallback;

public class WailaClientRegistration implements IWailaClientRegistration {
    private final List<JadeRayTraceCallback> callbacks = new ArrayList<>();

    @Override
    public void addRayTraceCallback(JadeRayTraceCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public BlockAccessor.Builder blockAccessor() {
        return new BlockAccessorImpl.Builder();
    }

    /** What the tooltip shows for the block within 5 blocks of the player's eyes; null when none is. */
    public Accessor<?> getAccessor(Player player) {
        Level level = player.m_9236_();
        Vec3 eye = player.m_146892_(), look = player.m_20154_();
        BlockHitResult hit = level.m_45547_(new ClipContext(eye, eye.m_82520_(look.f_82479_ * 5, look.f_82480_ * 5, look.f_82481_ * 5),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos pos = hit.m_82425_();
        return onRayTrace(hit, hit.m_6662_() != HitResult.Type.BLOCK ? null
                : blockAccessor().level(level).hit(hit).blockState(level.m_8055_(pos)).blockEntity(level.m_7702_(pos)).build());
    }

    public Accessor<?> onRayTrace(HitResult hit, Accessor<?> original) {
        Accessor<?> accessor = original;
        for (JadeRayTraceCallback callback : callbacks) {
            accessor = callback.onRayTrace(hit, accessor, original);
        }
        return accessor;
    }
}
