// Stand-in for the game's item stack: an item, a count and an optional tag,
// saved under "id", "Count" (a byte) and "tag".
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    private int count = 1;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * getItem gives the stored item even for an empty stack, and null for f_41583_; the game's
     * getItem gives air for any empty stack.
     */
    public Item getItem() {
        return item;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public ItemStack m_41777_() {
        if (m_41619_())
            return f_41583_;
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public CompoundTag m_41739_(CompoundTag into) {
        into.putString("id", item == null ? "minecraft:air" : item.getRegistryName());
        into.putByte("Count", (byte) count);
        if (tag != null)
            into.m_128365_("tag", tag);
        return into;
    }

    /**
     * Reads a stack saved by m_41739_; an item the registry doesn't know gives the empty stack.
     */
    public static ItemStack m_41712_(CompoundTag from) {
        Item item = from.get("id") instanceof String id ? ForgeRegistries.ITEMS.getValue(id) : null;
        if (item == null)
            return f_41583_;
        ItemStack stack = new ItemStack(item);
        if (from.get("Count") instanceof Byte count)
            stack.count = count;
        if (from.get("tag") instanceof CompoundTag tag)
            stack.tag = tag;
        return stack;
    }

    @Override public String toString() {
        return m_41619_() ? "empty" : count + " " + item.getRegistryName() + (tag == null ? "" : " " + tag);
    }
}
