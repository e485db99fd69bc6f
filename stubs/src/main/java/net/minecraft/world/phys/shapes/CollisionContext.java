// Stand-in for Minecraft 1.20.1 (stubs/): who a shape is asked for; here no one in particular.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() {
        return new CollisionContext() {
        };
    }
}
