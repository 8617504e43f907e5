/*
 * Implements a staging block. Items are inserted into its block entity through a Forge item
 * handler, one unit per distinct item. A qualifying use with an empty main hand turns the
 * collected list into an InfinityProvider item. The list is saved under "ProviderItems", the same
 * key InfinityProvider's entity loads, so the tag written by saveItems becomes the provider's
 * block entity data via createItem. Block, item and block entity type are singletons made in
 * static fields and named "builder" in the static initializer.
 */
package com.minonex.infinity_block_provider.blocks;

import com.minonex.infinity_block_provider.IPM;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InfinityBuilder extends Block implements EntityBlock {
    public static final InfinityBuilder BLOCK = new InfinityBuilder();
    public static final InfinityItem ITEM = new InfinityItem(BLOCK);
    public static final BlockEntityType<InfinityBuilderEntity> BLOCK_ENTITY = BlockEntityType.Builder.m_155273_(InfinityBuilderEntity::new, BLOCK).m_58966_(null);

    static {
        //noinspection ConstantConditions
        BLOCK.setRegistryName(IPM.ID, "builder");
        //noinspection ConstantConditions
        ITEM.setRegistryName(IPM.ID, "builder");
        //noinspection ConstantConditions
        BLOCK_ENTITY.setRegistryName(IPM.ID, "builder");
    }

    private InfinityBuilder() {
        super(Properties
                .m_60944_(Material.f_76278_, MaterialColor.f_164534_)
                .m_60913_(1.5f, 6f)
        );
    }

    @Override public @NotNull BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new InfinityBuilderEntity(pos, state);
    }

    @Override public @NotNull InteractionResult m_6227_(
            @NotNull BlockState state,
            @NotNull Level level,
            @NotNull BlockPos pos,
            @NotNull Player player,
            @NotNull InteractionHand hand,
            @NotNull BlockHitResult result
    ) {
        // Each guard returns PASS so the interaction falls through untouched. Only when all pass
        // and the block entity at pos is an InfinityBuilderEntity are its items copied into a
        // fresh tag and the main-hand stack replaced by a provider item carrying them. The builder
        // keeps its own list, so it can be converted again.
        if (!player.m_7500_()) return InteractionResult.PASS;
        if (!player.m_6047_()) return InteractionResult.PASS;
        if (!player.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) return InteractionResult.PASS;
        if (!(level.m_7702_(pos) instanceof InfinityBuilderEntity entity)) return InteractionResult.PASS;
        CompoundTag blockEntityTag = new CompoundTag();
        entity.saveItems(blockEntityTag);
        player.m_21008_(InteractionHand.MAIN_HAND, InfinityProvider.createItem(blockEntityTag));
        return InteractionResult.SUCCESS;
    }

    public static final class InfinityBuilderEntity extends BlockEntity {
        /**
         * Grows by appending in insertItem. extractItem leaves f_41583_ in place rather than
         * removing the entry, so indices stay stable while loaded but compact after a save and
         * reload, because saveItems skips entries reporting m_41619_.
         */
        private final List<ItemStack> items = new ArrayList<>();

        public InfinityBuilderEntity(BlockPos pos, BlockState state) {
            super(BLOCK_ENTITY, pos, state);
        }

        @Override protected void m_183515_(@NotNull CompoundTag tag) {
            super.m_183515_(tag);
            saveItems(tag);
        }

        private void saveItems(@NotNull CompoundTag tag) {
            ListTag itemsTags = new ListTag();
            for (ItemStack item : items) {
                if (item.m_41619_()) continue;
                CompoundTag itemTag = new CompoundTag();
                item.m_41739_(itemTag);
                itemsTags.add(itemTag);
            }
            tag.m_128365_("ProviderItems", itemsTags);
        }

        @Override public void m_142466_(@NotNull CompoundTag tag) {
            super.m_142466_(tag);

            // Clearing first keeps a repeated load from appending onto the previous contents.
            items.clear();
            ListTag lst = tag.m_128437_("ProviderItems", 10);
            for (Tag item : lst) {
                if (!(item instanceof CompoundTag itemTag)) continue;
                items.add(ItemStack.m_41712_(itemTag));
            }
        }

        @Override public @NotNull <T> LazyOptional<T> getCapability(
                @NotNull Capability<T> cap,
                @Nullable Direction side
        ) {
            if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
                return itemHandlerCap.cast();
            }
            return super.getCapability(cap, side);
        }
        /**
         * Invalidating the handler lets holders of the LazyOptional see that this entity's items
         * are gone.
         */
        @Override public void invalidateCaps() {
            super.invalidateCaps();
            itemHandlerCap.invalidate();
        }
        LazyOptional<IItemHandler> itemHandlerCap = LazyOptional.of(() -> new IItemHandler() {
            @Override public int getSlots() {
                // One slot past the end is always reported so callers have a free slot to append
                // into; with 3 stored stacks there are 4 slots and slot 3 reads f_41583_.
                return items.size() + 1;
            }
            @Override public @NotNull ItemStack getStackInSlot(int slot) {
                if (slot < items.size()) return items.get(slot);
                return ItemStack.f_41583_;
            }
            @Override public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                if (stack.m_41619_()) return ItemStack.f_41583_;
                // A slot beyond the append slot is refused, an occupied slot is refused, and a
                // stack that can stack with any existing entry is refused, keeping one entry per
                // distinct item and tag.
                if (slot > items.size()) return stack;
                if (slot < items.size() && !items.get(slot).m_41619_()) return stack;
                for (ItemStack existing : items)
                    if (ItemHandlerHelper.canItemStacksStack(existing, stack))
                        return stack;
                if (stack.m_41613_() == 0) return stack;
                // Only one unit is stored. remaining is what goes back: f_41583_ for a single
                // item, otherwise a copy given m_41613_() - 1, so 5 becomes 4.
                ItemStack toAdd = stack.m_41777_();
                toAdd.m_41764_(1);
                ItemStack remaining;
                if (stack.m_41613_() == 1)
                    remaining = ItemStack.f_41583_;
                else {
                    remaining = stack.m_41777_();
                    remaining.m_41764_(remaining.m_41613_()-1);
                }
                // Simulation returns the same remainder without touching the list. A real insert
                // fills the hole at slot, or appends when slot equals the size, then calls
                // m_6596_.
                if (!simulate) {
                    if (slot < items.size())
                        items.set(slot, toAdd);
                    else
                        items.add(toAdd);
                    m_6596_();
                }
                return remaining;
            }
            @Override public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
                // The amount is ignored: the whole stored stack is handed out and, unless
                // simulating, its slot becomes f_41583_ for insertItem to refill.
                if (slot >= items.size())
                    return ItemStack.f_41583_;
                ItemStack item = items.get(slot);
                if (!simulate) {
                    items.set(slot, ItemStack.f_41583_);
                    m_6596_();
                }
                return item;
            }
            @Override public int getSlotLimit(int slot) {
                return 1;
            }
            @Override public boolean isItemValid(int slot, @NotNull ItemStack stack) {
                return true;
            }
        });
    }
}
