// Stand-in for the game's item: a registry entry that keeps its creative tab.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry {
    private final CreativeModeTab tab;

    public Item(Properties properties) {
        tab = properties.tab;
    }

    public CreativeModeTab getItemCategory() {
        return tab;
    }

    public static class Properties {
        private CreativeModeTab tab;

        public Properties m_41491_(CreativeModeTab tab) {
            this.tab = tab;
            return this;
        }
    }
}
