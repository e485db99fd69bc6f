/*
 * Holds, for one mimic door, a block state to imitate. It falls back to the default state of
 * Blocks.f_50069_ whenever nothing usable is given or stored. m_183515_ writes the state under
 * "MimickedState" and m_142466_ reads it back. If no level is attached during a read, the tag
 * waits in pendingMimicTag until m_142339_ supplies a level, so that call must follow such a load
 * before the stored state shows. m_5995_ and onDataPacket reuse the same write and read paths, and
 * getModelData passes the current state out under MIMICKED_STATE.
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
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;

public class MimicDoorEntity extends BlockEntity implements SecretTileEntity {
    /**
     * getModelData stores the imitated state under this key, so anything reading that model data
     * must use this same instance.
     */
    public static final ModelProperty<BlockState> MIMICKED_STATE = new ModelProperty<>();

    private BlockState mimickedState = Blocks.f_50069_.m_49966_(); // Default state to prevent null issues
    private CompoundTag pendingMimicTag; // Store NBT if level is not available

    public MimicDoorEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MIMIC_DOOR.get(), pos, state);
    }

    // Getter for mimicked state
    public BlockState getMimickedState() {
        // Substitutes the default for a null field, so getModelData never receives null from here.
        return mimickedState != null ? mimickedState : Blocks.f_50069_.m_49966_();
    }

    // Setter for mimicked state
    public void setMimickedState(BlockState newMimickedState) {
        // A null argument, or one for which m_60795_ is true, becomes the default, so this method
        // never stores such a state.
        this.mimickedState = newMimickedState != null && !newMimickedState.m_60795_() ? newMimickedState : Blocks.f_50069_.m_49966_();
        this.m_6596_();
        // Runs only with a level attached whose f_46443_ flag is false; the block's own state is
        // passed as both state arguments of m_7260_.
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
        if (tag.m_128441_("MimickedState")) {
            if (this.f_58857_ != null) {
                // Parsing needs the registry lookup taken from the level, which is why this branch
                // requires a level.
                this.mimickedState = NbtUtils.m_247651_(this.f_58857_.m_246945_(Registries.f_256747_), tag.m_128469_("MimickedState"));
            } else {
                // Store NBT and resolve later
                this.pendingMimicTag = tag.m_128469_("MimickedState");
                // Readers see the default until m_142339_ parses the parked tag.
                this.mimickedState = Blocks.f_50069_.m_49966_();
            }
        } else {
            // A tag without the key resets to the default instead of keeping an earlier state.
            this.mimickedState = Blocks.f_50069_.m_49966_();
        }
    }

    // Resolve stored NBT once the level is set
    @Override
    public void m_142339_(Level level) {
        super.m_142339_(level);
        if (this.pendingMimicTag != null) {
            // The level argument is used directly, and the parked tag is cleared so a later call
            // does not parse it again.
            this.mimickedState = NbtUtils.m_247651_(level.m_246945_(Registries.f_256747_), this.pendingMimicTag);
            this.pendingMimicTag = null;
        }
    }

    // For initial data load/chunk load (world -> client)
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // The update tag is exactly what m_183515_ writes, superclass data included.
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
            // Packet data goes through the same m_142466_ path, so without a level it is parked in
            // pendingMimicTag as during a world load.
            this.m_142466_(tag); // Load data from server packet
        }
    }

    public ModelData getModelData() {
        return ModelData.builder()
                .with(MIMICKED_STATE, getMimickedState())
                .build();
    }
}
