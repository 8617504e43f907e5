/*
 * Supplies the block item used for both the builder and the provider, built from the shared
 * IPM.ITEM_PROP so both go under the mod's tab; its m_7373_ override only forwards to BlockItem
 * and adds nothing to the list.
 */
package com.minonex.infinity_block_provider.blocks;

import com.minonex.infinity_block_provider.IPM;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
public final class InfinityItem extends BlockItem {
    public InfinityItem(Block block) {
        super(block, IPM.ITEM_PROP);
    }

    @Override public void m_7373_(
            ItemStack item,
            @Nullable Level level,
            List<Component> lst,
            TooltipFlag flag
    ) {
        super.m_7373_(item, level, lst, flag);
    }
}
