// Stand-in for the game's result of using a block, not Minecraft itself.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS
}
