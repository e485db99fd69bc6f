// Stand-in for Minecraft 1.20.1 (stubs/): where a placed block goes: the clicked block if replaceable,
// else the one in front of the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;
    private final BlockPos relativePos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        BlockPos clicked = m_43718_().m_82425_();
        replaceClicked = m_43725_().m_8055_(clicked).m_60629_(this);
        relativePos = replaceClicked ? clicked : clicked.m_121945_(m_43719_());
    }

    @Override
    public BlockPos m_8083_() {
        return relativePos;
    }

    public boolean m_7059_() {
        return replaceClicked || m_43725_().m_8055_(relativePos).m_60629_(this);
    }
}
