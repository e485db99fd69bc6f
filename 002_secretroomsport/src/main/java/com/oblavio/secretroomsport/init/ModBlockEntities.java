/*
 * Registers four block entity types in the secretroomsport deferred register. Each is tied to one
 * block from ModBlocks and built from its entity's (pos, state) constructor. The suppliers run
 * only when the register event fires, and each one calls ModBlocks.get(), so the blocks must be
 * registered first. The start gets this by posting the block event before the block entity event.
 */
package com.oblavio.secretroomsport.init;

import com.oblavio.secretroomsport.block.MimicBlockEntity;
import com.oblavio.secretroomsport.block.MimicDoorEntity;
import com.oblavio.secretroomsport.block.SecretRedstoneBlockEntity;
import com.oblavio.secretroomsport.block.SecretTrapDoorEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One block entity type for each block, under the block's name; each is built after the blocks are
 * registered, since it names its block.
 */
public class ModBlockEntities {
    /**
     * Handed to the mod event bus by SecretRoomsPort. Until then the entries below are only
     * suppliers.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "secretroomsport");

    /**
     * Each builder gets the entity's constructor and the single block it belongs to, and m_58966_
     * gets null for every type here.
     */
    public static final RegistryObject<BlockEntityType<MimicBlockEntity>> MIMIC_BLOCK = BLOCK_ENTITIES.register("mimic_block",
            () -> BlockEntityType.Builder.m_155273_(MimicBlockEntity::new, ModBlocks.MIMIC_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<MimicDoorEntity>> MIMIC_DOOR = BLOCK_ENTITIES.register("mimic_door",
            () -> BlockEntityType.Builder.m_155273_(MimicDoorEntity::new, ModBlocks.MIMIC_DOOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<SecretRedstoneBlockEntity>> SECRET_REDSTONE_BLOCK = BLOCK_ENTITIES.register("secret_redstone_block",
            () -> BlockEntityType.Builder.m_155273_(SecretRedstoneBlockEntity::new, ModBlocks.SECRET_REDSTONE_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<SecretTrapDoorEntity>> SECRET_TRAPDOOR = BLOCK_ENTITIES.register("secret_trapdoor",
            () -> BlockEntityType.Builder.m_155273_(SecretTrapDoorEntity::new, ModBlocks.SECRET_TRAPDOOR.get()).m_58966_(null));
}
