// Stand-in for the game's map colours, not Minecraft itself.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_164534_ = new MaterialColor();
}
