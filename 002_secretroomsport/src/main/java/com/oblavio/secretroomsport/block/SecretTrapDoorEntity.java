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
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;

/**
 * Block entity for the secret trapdoor. It holds the mimicked state, saves it, syncs it and
 * exposes it to the model.
 */
public class SecretTrapDoorEntity extends BlockEntity implements SecretTileEntity {
    public static final ModelProperty<BlockState> MIMICKED_STATE = new ModelProperty<>();

    private BlockState mimickedState = Blocks.f_50069_.m_49966_(); // Default state to prevent null issues
    private CompoundTag pendingMimicTag; // Store NBT if level is not available

    public SecretTrapDoorEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SECRET_TRAPDOOR.get(), pos, state);
    }

    // Getter for mimicked state
    public BlockState getMimickedState() {
        return this.mimickedState != null ? this.mimickedState : Blocks.f_50069_.m_49966_();
    }

    // Setter for mimicked state
    public void setMimickedState(BlockState newMimickedState) {
        // A null state, or one for which m_60795_ is true, is stored as the default.
        this.mimickedState = newMimickedState != null && !newMimickedState.m_60795_() ? newMimickedState : Blocks.f_50069_.m_49966_();
        this.m_6596_();
        // Server only; flag 3 pushes the change to clients.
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
        // Without a level, the whole tag is kept and replayed through this same method once the
        // level is set.
        if (this.f_58857_ != null) {
            // If level is available, immediately resolve the mimicked state
            if (tag.m_128441_("MimickedState")) {
                this.mimickedState = NbtUtils.m_247651_(this.f_58857_.m_246945_(Registries.f_256747_), tag.m_128469_("MimickedState"));
            } else {
                // A missing key resets the state to the default.
                this.mimickedState = Blocks.f_50069_.m_49966_();  // Default state if not present
            }
        } else {
            // If level is not available, store the tag for later processing
            pendingMimicTag = tag;
        }
    }

    // Re-run the stored load once the level is set
    @Override
    public void m_142339_(Level level) {
        super.m_142339_(level);
        // Replaying calls the load again with the level now set, so it resolves at once instead of
        // storing the tag again.
        if (this.pendingMimicTag != null && level != null) {
            this.m_142466_(this.pendingMimicTag);
            // Cleared so the replay happens only once.
            this.pendingMimicTag = null;
        }
    }

    // For initial data load/chunk load (world -> client)
    @Override
    public CompoundTag m_5995_() {
        // Starts from the parent update tag and adds "MimickedState" so clients get the copied
        // look when the chunk loads.
        CompoundTag tag = super.m_5995_();
        if (mimickedState != null) {
            // Save the current mimicked state into the update tag
            tag.m_128365_("MimickedState", NbtUtils.m_129202_(mimickedState));
        }
        return tag;
    }

    // For sending data from server to client when block updates
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        // The parent handling runs first; the load below then sets the mimicked state from the
        // same packet tag.
        super.onDataPacket(connection, packet);
        CompoundTag tag = packet.m_131708_();
        // Unlike the other entities, the tag is passed on without a null check.
        this.m_142466_(tag); // Load data from server packet
    }

    /**
     * The renderer reads MIMICKED_STATE from this data.
     */
    public ModelData getModelData() {
        return ModelData.builder()
                .with(MIMICKED_STATE, getMimickedState())
                .build();
    }
}
