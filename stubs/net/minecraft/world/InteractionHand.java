// Stand-in for the game's hands, not Minecraft itself.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
