// Stand-in for the game's tooltip detail flag, not Minecraft itself.
package net.minecraft.world.item;

public interface TooltipFlag {
}
