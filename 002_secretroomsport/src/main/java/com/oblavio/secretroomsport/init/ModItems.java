package com.oblavio.secretroomsport.init;

import com.oblavio.secretroomsport.item.MimicItem;
import com.oblavio.secretroomsport.item.SecretRedstoneItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One item for each block, under the block's name. The mimic and secret redstone items place their
 * block themselves; the door and trapdoor are placed as plain block items.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "secretroomsport");

    /**
     * MimicItem is given no block here; it places the mimic block itself, so this line does not
     * read ModBlocks.
     */
    public static final RegistryObject<Item> MIMIC_BLOCK = ITEMS.register("mimic_block",
            () -> new MimicItem(new Item.Properties()));

    /**
     * The door is read inside the supplier, so the item can be built only after blocks are
     * registered.
     */
    public static final RegistryObject<Item> MIMIC_DOOR = ITEMS.register("mimic_door",
            () -> new BlockItem(ModBlocks.MIMIC_DOOR.get(), new Item.Properties()));

    public static final RegistryObject<Item> SECRET_REDSTONE_BLOCK = ITEMS.register("secret_redstone_block",
            () -> new SecretRedstoneItem(new Item.Properties()));

    public static final RegistryObject<Item> SECRET_TRAPDOOR = ITEMS.register("secret_trapdoor",
            () -> new BlockItem(ModBlocks.SECRET_TRAPDOOR.get(), new Item.Properties()));
}
