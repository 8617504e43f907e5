/*
 * Implements a block whose entity offers a fixed set of item stacks through a Forge item handler.
 * Extraction hands out copies of any requested size without depleting the set, and insertion of a
 * matching stack is accepted and discarded. The set is loaded from "ProviderItems", which arrives
 * inside the "BlockEntityTag" wrapper built by createItem. That wrapper comes either from
 * InfinityBuilder or from this block's own loot drop, so the contents survive being mined and
 * placed again.
 */
package com.minonex.infinity_block_provider.blocks;

import com.minonex.infinity_block_provider.IPM;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public final class InfinityProvider extends Block implements EntityBlock {
    public static final InfinityProvider BLOCK = new InfinityProvider();
    public static final InfinityItem ITEM = new InfinityItem(BLOCK);
    public static final BlockEntityType<InfinityProviderEntity> BLOCK_ENTITY = BlockEntityType.Builder.m_155273_(InfinityProviderEntity::new, BLOCK).m_58966_(null);

    static {
        //noinspection ConstantConditions
        BLOCK.setRegistryName(IPM.ID, "provider");
        //noinspection ConstantConditions
        ITEM.setRegistryName(IPM.ID, "provider");
        //noinspection ConstantConditions
        BLOCK_ENTITY.setRegistryName(IPM.ID, "provider");
    }

    private InfinityProvider() {
        super(Properties
                .m_60944_(Material.f_76278_, MaterialColor.f_164534_)
                .m_60913_(1.5f, 6f)
        );
    }

    @Override public @NotNull BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new InfinityProviderEntity(pos, state);
    }

    /**
     * When the loot context's f_81462_ parameter is an InfinityProviderEntity, the drop carries
     * that entity's saved items so a placed copy reloads the same set; otherwise a plain item with
     * no tag is dropped.
     */
    @Override public @NotNull @Unmodifiable List<ItemStack> m_7381_(@NotNull BlockState state, LootContext.@NotNull Builder builder) {
        if (builder.m_78982_(LootContextParams.f_81462_) instanceof InfinityProviderEntity entity) {
            CompoundTag blockEntityTag = new CompoundTag();
            entity.saveItems(blockEntityTag);
            return Collections.singletonList(createItem(blockEntityTag));
        }
        return Collections.singletonList(new ItemStack(ITEM));
    }

    /**
     * Nests the given tag under "BlockEntityTag" in a new tag set on a provider item stack;
     * vanilla block items apply that key to the block entity they place, which is how the saved
     * list reaches m_142466_.
     */
    public static @NotNull ItemStack createItem(CompoundTag blockEntityTag) {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("BlockEntityTag", blockEntityTag);
        ItemStack item = new ItemStack(ITEM);
        item.m_41751_(tag);
        return item;
    }

    public static final class InfinityProviderEntity extends BlockEntity {
        /**
         * Starts empty, so a provider placed without saved data exposes zero slots; load replaces
         * the whole array, and its size fixes the slot count.
         */
        private ItemStack[] items = new ItemStack[0];

        public InfinityProviderEntity(BlockPos pos, BlockState state) {
            super(BLOCK_ENTITY, pos, state);
        }

        @Override protected void m_183515_(@NotNull CompoundTag tag) {
            super.m_183515_(tag);
            saveItems(tag);
        }

        private void saveItems(@NotNull CompoundTag tag) {
            ListTag itemsTags = new ListTag();
            // Unlike the builder, every entry is written, so slot indices survive a save and
            // reload unchanged.
            for (ItemStack item : items) {
                CompoundTag itemTag = new CompoundTag();
                item.m_41739_(itemTag);
                itemsTags.add(itemTag);
            }
            tag.m_128365_("ProviderItems", itemsTags);
        }

        @Override public void m_142466_(@NotNull CompoundTag tag) {
            super.m_142466_(tag);

            ListTag lst = tag.m_128437_("ProviderItems", 10);
            int l = lst.size();
            // The array is rebuilt at the saved list's size, and entry i fills index i.
            items = new ItemStack[l];
            for (int i = 0; i < l; i++) {
                Tag item = lst.get(i);
                if (!(item instanceof CompoundTag itemTag)) continue;
                items[i] = ItemStack.m_41712_(itemTag);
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

        @Override public void invalidateCaps() {
            super.invalidateCaps();
            itemHandlerCap.invalidate();
        }

        LazyOptional<IItemHandler> itemHandlerCap = LazyOptional.of(() -> new IItemHandler() {
            @Override public int getSlots() {
                return items.length;
            }

            // Reports a copy of the stored stack with its count set to Integer.MAX_VALUE, matching
            // getSlotLimit.
            @Override public @NotNull ItemStack getStackInSlot(int slot) {
                if (slot >= items.length)
                    return ItemStack.f_41583_;
                ItemStack item = items[slot].m_41777_();
                item.m_41764_(Integer.MAX_VALUE);
                return item;
            }

            @Override public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                // Nothing is ever stored: a matching stack is reported fully consumed, and
                // simulate makes no difference. A slot outside the array falls back to scanning
                // every slot, so with [stone, dirt], inserting dirt at slot 5 matches slot 1 and
                // is accepted; a non-matching stack comes back unchanged.
                if (slot < items.length)
                    return canInsert(slot, stack) ? ItemStack.f_41583_ : stack;
                for (slot = 0; slot < items.length; slot++)
                    if (canInsert(slot, stack))
                        return ItemStack.f_41583_;
                return stack;
            }

            // Matches through the Forge helper, which compares item and tag data, so a stack
            // differing only in its tag is refused.
            private boolean canInsert(int slot, @NotNull ItemStack stack) {
                return ItemHandlerHelper.canItemStacksStack(items[slot], stack);
            }

            @Override public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
                if (slot >= items.length)
                    return ItemStack.f_41583_;
                // The stored stack is never reduced: each call returns a fresh copy with its count
                // set to the requested amount, simulating or not, so asking for 64 yields 64 every
                // time.
                ItemStack item = items[slot].m_41777_();
                item.m_41764_(amount);
                return item;
            }

            @Override public int getSlotLimit(int slot) {
                return Integer.MAX_VALUE;
            }

            @Override public boolean isItemValid(int slot, @NotNull ItemStack stack) {
                return true;
            }
        });
    }
}
