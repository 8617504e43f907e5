// Stand-in for the game's map colours.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_164534_ = new MaterialColor();
}
