/*
 * Exercises the mod's builder and provider blocks in the stub game. Start.load constructs the mod
 * and fires its registry events once before all tests. JUnit makes a fresh instance per test, so
 * each test gets an empty Level. Tests place blocks at fixed positions and drive them through the
 * item handler that Start.handler resolves from the block entity. provider() chains the main flow:
 * it fills a builder, turns it into a provider item by a sneaking creative use, and places that
 * item.
 */
package com.minonex.infinity_block_provider;

import static org.junit.jupiter.api.Assertions.*;

import com.minonex.infinity_block_provider.blocks.InfinityBuilder;
import com.minonex.infinity_block_provider.blocks.InfinityProvider;
import example.Start;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JobsTest {
    /**
     * Registered when the class initialises, so the stub's ItemStack.m_41712_ can find them by id
     * when saved stacks are read back.
     */
    static final Item STONE = item("stone"), DIRT = item("dirt");
    final Level level = new Level();
    final BlockPos pos = new BlockPos(0, 0, 0);

    @BeforeAll static void load() throws Exception {
        Start.load();
    }

    static Item item(String path) {
        Item item = new Item(new Item.Properties());
        item.setRegistryName("minecraft", path);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    static ItemStack stack(Item item, int count) {
        ItemStack stack = new ItemStack(item);
        stack.m_41764_(count);
        return stack;
    }

    static List<Item> items(BlockEntity entity) {
        return Start.slots(entity).stream().map(ItemStack::getItem).toList();
    }

    /**
     * Each item goes into the last slot that getSlots reports at that moment, so items are
     * appended in order.
     */
    BlockEntity builder(Item... items) {
        BlockEntity builder = InfinityBuilder.ITEM.place(level, pos, new ItemStack(InfinityBuilder.ITEM));
        IItemHandler handler = Start.handler(builder);
        for (Item item : items)
            handler.insertItem(handler.getSlots() - 1, stack(item, 1), false);
        return builder;
    }

    InteractionResult use(Player player) {
        return InfinityBuilder.BLOCK.m_6227_(level.getBlockState(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    BlockEntity provider() {
        Player player = new Player(true, true);
        builder(STONE, DIRT);
        use(player);
        return InfinityProvider.ITEM.place(level, new BlockPos(1, 0, 0), player.m_21120_(InteractionHand.MAIN_HAND));
    }

    @Test void loadsAndRegisters() {
        assertEquals(IPM.ID, IPM.class.getAnnotation(Mod.class).value());
        for (String name : List.of("infinity_provider:builder", "infinity_provider:provider"))
            for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES))
                assertNotNull(registry.getValue(name));
    }

    @Test void tabShowsProviderAndHoldsBoth() {
        assertSame(InfinityProvider.ITEM, IPM.TAB.m_6976_().getItem());
        assertSame(IPM.TAB, InfinityBuilder.ITEM.getItemCategory());
        assertSame(IPM.TAB, InfinityProvider.ITEM.getItemCategory());
    }

    @Test void builderRecordsDistinctItemsOnePerSlot() {
        BlockEntity builder = builder();
        IItemHandler handler = Start.handler(builder);
        // Five stone are offered: the builder keeps one, gives four back, and the insert marks the
        // entity changed.
        assertEquals(4, handler.insertItem(0, stack(STONE, 5), false).m_41613_());
        assertTrue(builder.changed);
        // A simulated insert reports the dirt as taken yet leaves slot 1 empty.
        assertTrue(handler.insertItem(1, stack(DIRT, 1), true).m_41619_());
        assertTrue(handler.getStackInSlot(1).m_41619_());
        // Stone is already recorded and comes back; dirt is refused by the filled slot 0 and by
        // slot 2, past the free slot 1.
        assertEquals(1, handler.insertItem(1, stack(STONE, 1), false).m_41613_());
        assertEquals(1, handler.insertItem(0, stack(DIRT, 1), false).m_41613_());
        assertEquals(1, handler.insertItem(2, stack(DIRT, 1), false).m_41613_());
        assertSame(STONE, handler.extractItem(0, 1, false).getItem());
        assertTrue(handler.getStackInSlot(0).m_41619_());
        assertEquals(2, handler.getSlots());
    }

    @Test void onlySneakingCreativeEmptyHandCaptures() {
        // Stone is taken out first, so only dirt should be captured.
        Start.handler(builder(STONE, DIRT)).extractItem(0, 1, false);
        Player full = new Player(true, true);
        full.m_21008_(InteractionHand.MAIN_HAND, stack(DIRT, 1));
        // Players are built as (creative, sneaking): a sneaking non-creative, a creative not
        // sneaking, and a sneaking creative holding dirt; each must get PASS with its hand
        // untouched.
        for (Player player : List.of(new Player(false, true), new Player(true, false), full)) {
            ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
            assertEquals(InteractionResult.PASS, use(player));
            assertSame(held, player.m_21120_(InteractionHand.MAIN_HAND));
        }
        Player player = new Player(true, true);
        assertEquals(InteractionResult.SUCCESS, use(player));
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        assertSame(InfinityProvider.ITEM, held.getItem());
        // The stub's save of one dirt: an id and a byte Count of 1.
        CompoundTag dirt = stack(DIRT, 1).m_41739_(new CompoundTag());
        assertEquals(List.of(dirt), ((CompoundTag) held.getTag().get("BlockEntityTag")).m_128437_("ProviderItems", 10));
    }

    @Test void providerSuppliesWithoutEnd() {
        IItemHandler handler = Start.handler(provider());
        assertEquals(2, handler.getSlots());
        for (int i = 0; i < 2; i++)
            assertEquals(stack(STONE, 1000).toString(), handler.extractItem(0, 1000, false).toString());
        assertEquals(stack(DIRT, Integer.MAX_VALUE).toString(), handler.getStackInSlot(1).toString());
    }

    @Test void providerSwallowsOnlyMatchingStacks() {
        IItemHandler handler = Start.handler(provider());
        // Seven matching stone vanish; dirt offered to the stone slot comes back as the same
        // object.
        assertTrue(handler.insertItem(0, stack(STONE, 7), false).m_41619_());
        ItemStack foreign = stack(DIRT, 3), builder = new ItemStack(InfinityBuilder.ITEM);
        assertSame(foreign, handler.insertItem(0, foreign, false));
        // Slot 2 lies past the two slots: dirt there is swallowed, a builder item comes back, and
        // the count stays 2.
        assertTrue(handler.insertItem(2, foreign, false).m_41619_());
        assertSame(builder, handler.insertItem(2, builder, false));
        assertEquals(2, handler.getSlots());
    }

    @Test void providerDropsItselfWithItsList() {
        // Resolves the handler before the block is broken and its capabilities are invalidated.
        Start.slots(provider());
        List<ItemStack> drops = level.destroyBlock(new BlockPos(1, 0, 0));
        assertEquals(1, drops.size());
        BlockEntity again = InfinityProvider.ITEM.place(level, pos, drops.get(0));
        assertFalse(Start.handler(again).extractItem(1, 5, false).m_41619_());
        assertEquals(List.of(STONE, DIRT), items(again));
        // With no block entity in the loot context, the drop is a bare provider item without a
        // tag.
        List<ItemStack> plain = InfinityProvider.BLOCK.m_7381_(InfinityProvider.BLOCK.defaultBlockState(), new LootContext.Builder());
        assertEquals("[1 infinity_provider:provider]", plain.toString());
    }

    @Test void saveAndLoadKeepItems() {
        // m_142194_ makes an unplaced builder entity, which then loads the first builder's saved
        // tag.
        BlockEntity builder = builder(STONE, DIRT), loaded = InfinityBuilder.BLOCK.m_142194_(pos, null);
        Start.handler(builder).extractItem(0, 1, false);
        loaded.m_142466_(builder.save());
        // Arrays.asList is used because List.of rejects null: the second slot's empty stack gives
        // a null item in the stub.
        assertEquals(Arrays.asList(DIRT, null), items(loaded));
        BlockEntity provider = provider(), again = InfinityProvider.BLOCK.m_142194_(pos, null);
        again.m_142466_(provider.save());
        assertEquals(List.of(STONE, DIRT), items(again));
    }
}
