package com.oblavio.secretroomsport;

import com.oblavio.secretrooms.compat.jade.SecretRoomsJadePlugin;
import com.oblavio.secretroomsport.block.MimicBlockEntity;
import com.oblavio.secretroomsport.client.ClientSetup;
import com.oblavio.secretroomsport.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.impl.WailaClientRegistration;

/**
 * The start: does the host's part, then a player places a mimic block against stone in a small
 * stand-in world, and what the block and Jade show is printed.
 */
public class Example {
    /** Loads the mod as Forge does and the Jade plug-in as Jade does; returns Jade's client registration. */
    public static WailaClientRegistration load() {
        // Constructing the mod class subscribes its registers to the mod bus.
        new SecretRoomsPort();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Forge subscribes each @Mod.EventBusSubscriber class of the mod bus on its side.
        modEventBus.register(ClientSetup.class);
        // Registry events go out blocks first, since the item and block entity suppliers read
        // blocks.
        modEventBus.post(new RegisterEvent(ForgeRegistries.BLOCKS.getRegistryKey()));
        modEventBus.post(new RegisterEvent(ForgeRegistries.ITEMS.getRegistryKey()));
        modEventBus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES.getRegistryKey()));
        // Client setup follows registration, once ClientSetup is on the bus.
        modEventBus.post(new FMLClientSetupEvent());
        WailaClientRegistration jade = new WailaClientRegistration();
        SecretRoomsJadePlugin plugin = new SecretRoomsJadePlugin();
        plugin.register(new IWailaCommonRegistration() {
        });
        plugin.registerClient(jade);
        return jade;
    }

    public static void main(String[] args) {
        WailaClientRegistration jade = load();
        Level level = new Level(false);
        BlockPos stone = new BlockPos(0, 64, 2);
        level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        // The player stands two blocks north of the stone, its eyes at the stone's height, looking south.
        Player player = new Player(level);
        player.m_6034_(0.5, 63, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MIMIC_BLOCK.get()));
        // Clicks the stone's north face at z = 2, just above its bottom; the mimic goes to (0, 64,
        // 1).
        BlockHitResult hit = new BlockHitResult(new Vec3(0.5, 64.1, 2), Direction.NORTH, stone, false);
        ModItems.MIMIC_BLOCK.get().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));

        MimicBlockEntity placed = (MimicBlockEntity) level.m_7702_(stone.m_121945_(Direction.NORTH));
        System.out.println("The placed mimic block shows " + ForgeRegistries.BLOCKS.getKey(placed.getMimickedState().m_60734_()));
        // Jade's accessor for what the player looks at; the plug-in puts the disguise in place of
        // the secret block.
        BlockAccessor shown = (BlockAccessor) jade.getAccessor(player);
        System.out.println("Jade shows " + ForgeRegistries.BLOCKS.getKey(shown.getBlockState().m_60734_()));
    }
}
