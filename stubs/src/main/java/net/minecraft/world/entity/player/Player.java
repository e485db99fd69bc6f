// Stand-in for Minecraft 1.20.1 (stubs/): a player, creative when its abilities allow instabuild.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    public Player(Level level) {
        super(level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    @Override
    public float m_20192_() {
        return 1.62F;
    }
}
