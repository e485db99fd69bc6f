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

/**
 * Block entity for the secret redstone block; it keeps the copied block state with the same save,
 * load and sync rules as the mimic door.
 */
public class SecretRedstoneBlockEntity extends BlockEntity implements SecretTileEntity {
    private BlockState mimickedState = Blocks.f_50069_.m_49966_(); // Default state to prevent null issues
    private CompoundTag pendingMimicTag; // Store NBT if level is not available

    public SecretRedstoneBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SECRET_REDSTONE_BLOCK.get(), pos, state);
    }

    // Getter for mimicked state
    public BlockState getMimickedState() {
        return mimickedState != null ? mimickedState : Blocks.f_50069_.m_49966_();
    }

    // Setter for mimicked state
    public void setMimickedState(BlockState newMimickedState) {
        // A null state, or one for which m_60795_ is true, becomes the default instead.
        this.mimickedState = newMimickedState != null && !newMimickedState.m_60795_() ? newMimickedState : Blocks.f_50069_.m_49966_();
        this.m_6596_();
        // Only on the server; flag 3 notifies neighbours and pushes the update to clients.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    // Save data to NBT
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (mimickedState != null) {
            tag.m_128365_("MimickedState", NbtUtils.m_129202_(mimickedState));
        }
    }

    // Load data from NBT
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // When the key is absent the current state is kept unchanged.
        if (tag.m_128441_("MimickedState")) {
            if (this.f_58857_ != null) {
                // The block registry lookup comes from the level, so parsing waits until a level
                // is present.
                this.mimickedState = NbtUtils.m_247651_(this.f_58857_.m_246945_(Registries.f_256747_), tag.m_128469_("MimickedState"));
            } else {
                // Store NBT and resolve later
                this.pendingMimicTag = tag.m_128469_("MimickedState");
            }
        }
    }

    // Resolve stored NBT once the level is set
    @Override
    public void m_142339_(Level level) {
        super.m_142339_(level);
        // Resolves a tag held back by a load that ran before the level was set.
        if (this.pendingMimicTag != null) {
            this.mimickedState = NbtUtils.m_247651_(level.m_246945_(Registries.f_256747_), this.pendingMimicTag);
            // Cleared so the tag is resolved only once.
            this.pendingMimicTag = null;
        }
    }

    // For initial data load/chunk load (world -> client)
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // The update tag matches the saved data, including "MimickedState".
        this.m_183515_(tag);  // Save full NBT data
        return tag;
    }

    // For sending data from server to client when block updates
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag != null) {
            // Packet data goes through the normal load path.
            this.m_142466_(tag); // Load data from server packet
        }
    }
}
