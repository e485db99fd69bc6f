package com.oblavio.secretroomsport;

import com.oblavio.secretroomsport.init.ModBlockEntities;
import com.oblavio.secretroomsport.init.ModBlocks;
import com.oblavio.secretroomsport.init.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: hands its deferred registers to the mod event bus, which fills them when Forge
 * registers blocks, then items, then block entity types.
 */
@Mod("secretroomsport")
public class SecretRoomsPort {
    public SecretRoomsPort() {
        // Each register only subscribes here; it fills itself when the bus posts the registration
        // event for its own registry.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
    }
}
