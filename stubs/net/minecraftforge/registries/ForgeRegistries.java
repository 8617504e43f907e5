// Stand-in for Forge's registries: blocks, items and block entity types by name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>();
    public static final IForgeRegistry<Item> ITEMS = new Registry<>();
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new Registry<>();

    private static class Registry<T extends ForgeRegistryEntry> implements IForgeRegistry<T> {
        private final Map<String, T> entries = new LinkedHashMap<>();

        @Override public void register(T value) {
            // Registering a name twice silently replaces the earlier entry here, where Forge's
            // registry throws instead.
            entries.put(value.getRegistryName(), value);
        }

        @Override public T getValue(String name) {
            return entries.get(name);
        }

        @Override public Collection<T> getValues() {
            return entries.values();
        }
    }
}
