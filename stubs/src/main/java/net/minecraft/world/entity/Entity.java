// Stand-in for Minecraft 1.20.1 (stubs/): an entity's level, position, eyes and facing.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot, xRot;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /** Degrees: yaw 0 looks south, 90 west; pitch 90 looks down. */
    public void m_146922_(float yRot) {
        // Stores any value; Minecraft's setter discards a non-finite rotation.
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public float m_20192_() {
        // Always 0 here; Minecraft derives eye height from the entity's size and pose.
        return 0;
    }

    public Vec3 m_146892_() {
        return position.m_82520_(0, m_20192_(), 0);
    }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction m_6350_() {
        Direction[] byQuarter = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
        return byQuarter[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }
}
