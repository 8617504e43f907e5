// Stand-in for the game's list tag: a list of tags, equal by content.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
}
