// Stand-in for the game's loot parameter key, not Minecraft itself.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
