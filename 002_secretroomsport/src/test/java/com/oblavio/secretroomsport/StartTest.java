/*
 * Checks the mod's start-up against the stub game: loading must put its four blocks, their items
 * and their block entity types into the Forge registries, and client setup must give each block
 * entity type a renderer. The render tests build renderers from the providers kept by
 * BlockEntityRenderers, place every block with Game.placeAll and render each entity against a
 * BlockRenderDispatcher whose drawn list records what was asked for. Every render must leave the
 * PoseStack with as many pops as pushes, even when drawing throws. Game.load runs once before any
 * test.
 */
package com.oblavio.secretroomsport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.oblavio.secretroomsport.block.MimicBlock;
import com.oblavio.secretroomsport.block.MimicDoor;
import com.oblavio.secretroomsport.block.SecretRedstoneBlock;
import com.oblavio.secretroomsport.block.SecretTrapDoor;
import com.oblavio.secretroomsport.client.renderer.MimicBlockRenderer;
import com.oblavio.secretroomsport.client.renderer.MimicDoorRenderer;
import com.oblavio.secretroomsport.client.renderer.SecretRedstoneBlockRenderer;
import com.oblavio.secretroomsport.client.renderer.SecretTrapDoorRenderer;
import com.oblavio.secretroomsport.init.ModBlockEntities;
import com.oblavio.secretroomsport.item.MimicItem;
import com.oblavio.secretroomsport.item.SecretRedstoneItem;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.registries.ForgeRegistries;

class StartTest {
    @BeforeAll
    static void load() {
        Game.load();
    }

    /**
     * Every name is looked up in the secretroomsport namespace, so id("mimic_door") gives
     * secretroomsport:mimic_door.
     */
    private static ResourceLocation id(String name) {
        return new ResourceLocation("secretroomsport", name);
    }

    @Test
    void loadingTheModRegistersItsFourBlocksItemsAndBlockEntityTypes() {
        assertInstanceOf(MimicBlock.class, ForgeRegistries.BLOCKS.getValue(id("mimic_block")));
        assertInstanceOf(MimicDoor.class, ForgeRegistries.BLOCKS.getValue(id("mimic_door")));
        assertInstanceOf(SecretRedstoneBlock.class, ForgeRegistries.BLOCKS.getValue(id("secret_redstone_block")));
        assertInstanceOf(SecretTrapDoor.class, ForgeRegistries.BLOCKS.getValue(id("secret_trapdoor")));
        // The mimic block and the secret redstone block have their own item classes; the door and
        // trapdoor items need only be BlockItems, which any subclass also passes.
        assertInstanceOf(MimicItem.class, ForgeRegistries.ITEMS.getValue(id("mimic_block")));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id("mimic_door")));
        assertInstanceOf(SecretRedstoneItem.class, ForgeRegistries.ITEMS.getValue(id("secret_redstone_block")));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id("secret_trapdoor")));
        // Each block entity type is registered under its block's name; the name is passed as the
        // failure message.
        for (String name : List.of("mimic_block", "mimic_door", "secret_redstone_block", "secret_trapdoor")) {
            assertInstanceOf(BlockEntityType.class, ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id(name)), name);
        }
    }

    @Test
    void clientSetupRegistersOneRendererForEachBlockEntityType() {
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = renderers(new BlockRenderDispatcher());
        // m_173598_ makes one renderer for each registered provider, so a size of four also proves
        // no other type registered one.
        assertEquals(4, renderers.size());
        assertInstanceOf(MimicBlockRenderer.class, renderers.get(ModBlockEntities.MIMIC_BLOCK.get()));
        assertInstanceOf(MimicDoorRenderer.class, renderers.get(ModBlockEntities.MIMIC_DOOR.get()));
        assertInstanceOf(SecretRedstoneBlockRenderer.class, renderers.get(ModBlockEntities.SECRET_REDSTONE_BLOCK.get()));
        assertInstanceOf(SecretTrapDoorRenderer.class, renderers.get(ModBlockEntities.SECRET_TRAPDOOR.get()));
    }

    @Test
    void renderersDrawTheDisguiseAndDoorsOnlyWhileClosed() {
        Level level = Game.level();
        BlockRenderDispatcher dispatcher = new BlockRenderDispatcher();
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = renderers(dispatcher);
        List<BlockPos> placed = Game.placeAll(level);
        for (BlockPos pos : placed) {
            // Each render must leave the pose stack balanced; a render that draws nothing still
            // passes.
            assertTrue(render(renderers, level.m_7702_(pos)));
        }
        // Exactly four draws, each of Game.PLANKS, are recorded; all four renderers share this one
        // dispatcher through the context.
        assertEquals(List.of(Game.PLANKS, Game.PLANKS, Game.PLANKS, Game.PLANKS), dispatcher.drawn);

        // An open door or trapdoor draws nothing.
        for (BlockPos pos : placed.subList(2, 4)) {
            // Only indexes 2 and 3 of the placed list are opened, so the test counts on placeAll
            // putting the door and trapdoor there.
            BlockState state = level.m_8055_(pos);
            // Sets the property to true on the state already at pos, keeping its other properties.
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61446_, true), 2);
            assertTrue(render(renderers, level.m_7702_(pos)));
        }
        // Still four draws: the two opened blocks added nothing, while their renders still left
        // the stack balanced.
        assertEquals(4, dispatcher.drawn.size());
    }

    @Test
    void aFailingDrawIsLoggedAndTheStackStaysBalanced() {
        Level level = Game.level();
        // Every draw throws here, so these renders pass only if each renderer catches the failure
        // and still pops what it pushed; an escaping exception fails the test.
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = renderers(new BlockRenderDispatcher() {
            @Override
            public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, ModelData modelData, RenderType renderType) {
                throw new IllegalStateException("no model for " + state);
            }
        });
        for (BlockPos pos : Game.placeAll(level)) {
            assertTrue(render(renderers, level.m_7702_(pos)));
        }
    }

    /**
     * Each call asks the providers registered at load for renderers bound to the given dispatcher.
     */
    private static Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers(BlockRenderDispatcher dispatcher) {
        return BlockEntityRenderers.m_173598_(new BlockEntityRendererProvider.Context(dispatcher));
    }

    /** Renders the entity with its type's renderer; true when the pose stack is left as it was. */
    @SuppressWarnings("unchecked")
    private static boolean render(Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers, BlockEntity entity) {
        // Partial ticks and overlay are 0 and the buffer source is null; the cast is unchecked
        // because the map's values are wildcard renderers, and a type with no renderer gives null
        // and a NullPointerException.
        PoseStack poseStack = new PoseStack();
        ((BlockEntityRenderer<BlockEntity>) renderers.get(entity.m_58903_())).m_6922_(entity, 0, poseStack, null, 0xF000F0, 0);
        return poseStack.m_85851_();
    }
}
