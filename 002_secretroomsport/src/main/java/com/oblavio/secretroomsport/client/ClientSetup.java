/*
 * Binds a renderer to each of four block entity types from ModBlockEntities when the client setup
 * event arrives. Each binding pairs a type, resolved with get(), with a renderer constructor
 * reference, and all four are queued together as one unit of work.
 */
package com.oblavio.secretroomsport.client;

import com.oblavio.secretroomsport.client.renderer.MimicBlockRenderer;
import com.oblavio.secretroomsport.client.renderer.MimicDoorRenderer;
import com.oblavio.secretroomsport.client.renderer.SecretRedstoneBlockRenderer;
import com.oblavio.secretroomsport.client.renderer.SecretTrapDoorRenderer;
import com.oblavio.secretroomsport.init.ModBlockEntities;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribing on the MOD bus with Dist.CLIENT keeps this class, and the renderer classes it
 * references, off dedicated servers.
 */
@Mod.EventBusSubscriber(modid = "secretroomsport", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Work handed to enqueueWork runs on the main thread after the parallel setup phase, not
        // on the thread delivering the event.
        event.enqueueWork(() -> {
            // Tüm renderer'ları kaydet
            BlockEntityRenderers.m_173590_(ModBlockEntities.MIMIC_BLOCK.get(), MimicBlockRenderer::new);
            BlockEntityRenderers.m_173590_(ModBlockEntities.MIMIC_DOOR.get(), MimicDoorRenderer::new);
            BlockEntityRenderers.m_173590_(ModBlockEntities.SECRET_REDSTONE_BLOCK.get(), SecretRedstoneBlockRenderer::new);
            BlockEntityRenderers.m_173590_(ModBlockEntities.SECRET_TRAPDOOR.get(), SecretTrapDoorRenderer::new);
        });
    }
}
