// Stand-in for the game's result of using a block.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS
}
