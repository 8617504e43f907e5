// Stand-in for Forge's registry.
package net.minecraftforge.registries;

import java.util.Collection;

/**
 * Names are plain strings here, where Forge uses ResourceLocation keys.
 */
public interface IForgeRegistry<T> {
    void register(T value);

    T getValue(String name);

    Collection<T> getValues();
}
