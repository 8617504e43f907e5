// Stand-in for the game's player: creative or not, sneaking or not, and what each hand holds.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final boolean creative;
    private final boolean sneaking;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    /**
     * Creative and sneaking are fixed at construction here; the game's player can change both.
     */
    public Player(boolean creative, boolean sneaking) {
        this.creative = creative;
        this.sneaking = sneaking;
    }

    public boolean m_7500_() {
        return creative;
    }

    public boolean m_6047_() {
        return sneaking;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }
}
