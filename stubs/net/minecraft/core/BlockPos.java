// Stand-in for the game's block position: a position usable as a key.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
