/*
 * Holds the block state a mimic block imitates, saves it under the MimickedState key and sends it
 * to clients in a block entity data packet built from the same tag. Reading the key needs the
 * level's block registry. A tag loaded before the level is attached is therefore kept in
 * pendingMimicTag and resolved in m_142339_, with the Blocks.f_50069_ default used until then.
 */
package com.oblavio.secretroomsport.block;

import com.oblavio.secretrooms.server.tileentity.SecretTileEntity;
import com.oblavio.secretroomsport.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MimicBlockEntity extends BlockEntity implements SecretTileEntity {
    private BlockState mimickedState = Blocks.f_50069_.m_49966_(); // Trạng thái mặc định
    private CompoundTag pendingMimicTag; // Lưu tạm dữ liệu mimicTag khi chưa có level

    public MimicBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MIMIC_BLOCK.get(), pos, state);
    }

    public BlockState getMimickedState() {
        return mimickedState != null ? mimickedState : Blocks.f_50069_.m_49966_();
    }

    public void setMimickedState(BlockState state) {
        // A null or m_60795_ state falls back to the Blocks.f_50069_ default, so this setter never
        // stores null; m_7260_ runs only when f_58857_ is set and its f_46443_ is false.
        this.mimickedState = state != null && !state.m_60795_() ? state : Blocks.f_50069_.m_49966_();
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (mimickedState != null) {
            tag.m_128365_("MimickedState", NbtUtils.m_129202_(mimickedState));
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("MimickedState")) {
            // A tag without the key leaves both mimickedState and pendingMimicTag unchanged; a
            // second load before the level is attached replaces the held tag.
            if (f_58857_ != null) {
                mimickedState = NbtUtils.m_247651_(f_58857_.m_246945_(Registries.f_256747_), tag.m_128469_("MimickedState"));
            } else {
                // Lưu tạm dữ liệu để xử lý sau
                pendingMimicTag = tag.m_128469_("MimickedState");
                mimickedState = Blocks.f_50069_.m_49966_();
            }
        }
    }

    @Override
    public void m_142339_(Level level) {
        super.m_142339_(level);
        // Xử lý dữ liệu tạm sau khi level được set
        if (pendingMimicTag != null) {
            mimickedState = NbtUtils.m_247651_(level.m_246945_(Registries.f_256747_), pendingMimicTag);
            pendingMimicTag = null;
        }
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // The update tag carries exactly what m_183515_ saves, MimickedState included, so
        // onDataPacket on the other side restores the same disguise through m_142466_.
        m_183515_(tag);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) {
            m_142466_(tag);
        }
    }
}
