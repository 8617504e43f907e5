/*
 * Hands the builder and provider objects to Forge's registries. Static handlers on the mod event
 * bus each receive one registry event and register the matching block, item or block entity type.
 * The objects and their registry names come from the static fields and initializers of
 * InfinityBuilder and InfinityProvider, which run on first access here.
 */
package com.minonex.infinity_block_provider;

import com.minonex.infinity_block_provider.blocks.InfinityBuilder;
import com.minonex.infinity_block_provider.blocks.InfinityProvider;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class RegistryEvents {
    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.@NotNull Register<Block> event) {
        IForgeRegistry<Block> registry = event.getRegistry();
        registry.register(InfinityBuilder.BLOCK);
        registry.register(InfinityProvider.BLOCK);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.@NotNull Register<Item> event) {
        IForgeRegistry<Item> registry = event.getRegistry();
        registry.register(InfinityBuilder.ITEM);
        registry.register(InfinityProvider.ITEM);
    }

    @SubscribeEvent
    public static void registerBlockEntities(RegistryEvent.@NotNull Register<BlockEntityType<?>> event) {
        IForgeRegistry<BlockEntityType<?>> registry = event.getRegistry();
        // Each block entity type was built with its own BLOCK as its only block, so it belongs
        // with the blocks registered above.
        registry.register(InfinityBuilder.BLOCK_ENTITY);
        registry.register(InfinityProvider.BLOCK_ENTITY);
    }
}
