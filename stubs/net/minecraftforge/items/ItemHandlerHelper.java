// Stand-in for Forge's item handler helper.
package net.minecraftforge.items;

import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /**
     * True when a is not empty and both hold the same item with equal tags.
     */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        // Unlike Forge, which also checks that both stacks' capabilities are compatible, this stub
        // never compares them.
        return !a.m_41619_() && a.getItem() == b.getItem() && Objects.equals(a.getTag(), b.getTag());
    }
}
