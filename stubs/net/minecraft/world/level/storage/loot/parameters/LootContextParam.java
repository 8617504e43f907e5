// Stand-in for the game's loot parameter key.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
