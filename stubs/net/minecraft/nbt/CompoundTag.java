// Stand-in for the game's compound tag: named values, equal by content.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putByte(String key, byte value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * Type 10 selects a list of compound tags; any other type, or no such list, gives an empty list.
     */
    public ListTag m_128437_(String key, int type) {
        if (type == 10 && values.get(key) instanceof ListTag list && list.stream().allMatch(CompoundTag.class::isInstance))
            return list;
        return new ListTag();
    }

    /**
     * This copy is shallow and shares nested tags, unlike the game's copy, which copies each
     * nested tag.
     */
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    @Override public boolean equals(Object other) {
        return other instanceof CompoundTag tag && values.equals(tag.values);
    }

    @Override public int hashCode() {
        return values.hashCode();
    }

    @Override public String toString() {
        return values.toString();
    }
}
