// Stand-in for the game's text component, not Minecraft itself.
package net.minecraft.network.chat;

public interface Component {
}
