// Stand-in for the game's saved data tag, not Minecraft itself.
package net.minecraft.nbt;

public interface Tag {
}
