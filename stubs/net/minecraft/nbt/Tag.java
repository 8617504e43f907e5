// Stand-in for the game's saved data tag.
package net.minecraft.nbt;

public interface Tag {
}
