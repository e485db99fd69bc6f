// Stand-in for Jade (stubs/): what the player looks at, as the tooltip sees it.
package snownee.jade.api;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public interface Accessor<T extends HitResult> {
    Level getLevel();

    T getHitResult();
}
