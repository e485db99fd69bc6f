/*
 * Declares four blocks in a deferred register under the id "secretroomsport", each built by its
 * supplier only when the register creates its entries. All four use the same property chain and
 * differ only in the float passed to m_60978_. Each is exposed as a RegistryObject that other code
 * resolves after registration.
 */
package com.oblavio.secretroomsport.init;

import com.oblavio.secretroomsport.block.MimicBlock;
import com.oblavio.secretroomsport.block.MimicDoor;
import com.oblavio.secretroomsport.block.SecretRedstoneBlock;
import com.oblavio.secretroomsport.block.SecretTrapDoor;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Entries added below exist only once this register fires; it uses the same mod id string as
     * the subscriber annotation in ClientSetup.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "secretroomsport");

    /**
     * Each supplier builds a fresh Properties chain, and m_60971_ receives a predicate that
     * returns false for every state, getter and position.
     */
    public static final RegistryObject<Block> MIMIC_BLOCK = BLOCKS.register("mimic_block",
            () -> new MimicBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5f)
                    .m_60955_()
                    .m_60971_((state, getter, pos) -> false)));

    public static final RegistryObject<Block> MIMIC_DOOR = BLOCKS.register("mimic_door",
            () -> new MimicDoor(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5f)
                    .m_60955_()
                    .m_60971_((state, getter, pos) -> false)));

    /**
     * The only difference from the other three entries is 1.0f instead of 0.5f in the m_60978_
     * call.
     */
    public static final RegistryObject<Block> SECRET_REDSTONE_BLOCK = BLOCKS.register("secret_redstone_block",
            () -> new SecretRedstoneBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(1.0f)
                    .m_60955_()
                    .m_60971_((state, getter, pos) -> false)));

    /**
     * Registered under "secret_trapdoor"; as with any RegistryObject, calling get() before
     * registration has filled it fails.
     */
    public static final RegistryObject<Block> SECRET_TRAPDOOR = BLOCKS.register("secret_trapdoor",
            () -> new SecretTrapDoor(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5f)
                    .m_60955_()
                    .m_60971_((state, getter, pos) -> false)));
}
