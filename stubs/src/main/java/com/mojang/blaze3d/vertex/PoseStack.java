// Stand-in for Minecraft 1.20.1 (stubs/): a stack of poses, counted; popping an empty one throws.
package com.mojang.blaze3d.vertex;

import java.util.NoSuchElementException;

public class PoseStack {
    private int pushed;

    public void m_85836_() {
        pushed++;
    }

    public void m_85849_() {
        // This throws at once, while the game's stack keeps a base pose, so its first extra pop
        // still succeeds.
        if (pushed == 0) {
            throw new NoSuchElementException("pose stack is empty");
        }
        pushed--;
    }

    /** True when every push has been popped. */
    public boolean m_85851_() {
        return pushed == 0;
    }
}
