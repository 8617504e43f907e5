/*
 * Declares the mod under ID, a creative tab whose m_6976_ override returns a new InfinityProvider
 * item stack on each call, and shared item properties that hand TAB to m_41491_, from which every
 * InfinityItem is built.
 */
package com.minonex.infinity_block_provider;

import com.minonex.infinity_block_provider.blocks.InfinityProvider;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

/*
IPM stands for Infinity Provider Mod
 */
@Mod(IPM.ID)
public final class IPM {
    public static final String ID = "infinity_provider";
    public static final CreativeModeTab TAB = new CreativeModeTab(ID) {
        @Override @Contract(" -> new")
        public @NotNull ItemStack m_6976_() {
            return new ItemStack(InfinityProvider.ITEM);
        }
    };
    public static final Item.Properties ITEM_PROP = new Item.Properties()
            .m_41491_(TAB);
}
