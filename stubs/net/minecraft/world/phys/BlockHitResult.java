// Stand-in for the game's hit on a block, not Minecraft itself.
package net.minecraft.world.phys;

public class BlockHitResult {
}
