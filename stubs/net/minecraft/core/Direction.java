// Stand-in for the game's side of a block, not Minecraft itself.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
