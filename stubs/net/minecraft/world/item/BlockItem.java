// Stand-in for the game's block item: placing it puts its block, and the block's
// block entity loaded from the item's "BlockEntityTag", into the level.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /**
     * The standard tooltip adds nothing.
     */
    public void m_7373_(ItemStack item, Level level, List<Component> lst, TooltipFlag flag) {
    }

    /**
     * Places the block at pos and returns its block entity, or null when the block has none.
     */
    public BlockEntity place(Level level, BlockPos pos, ItemStack stack) {
        // The stack is never shrunk here; the game's BlockItem takes one item unless the player is
        // in creative.
        BlockState state = block.defaultBlockState();
        BlockEntity entity = null;
        if (block instanceof EntityBlock entityBlock) {
            entity = entityBlock.m_142194_(pos, state);
            if (stack.getTag() != null && stack.getTag().get("BlockEntityTag") instanceof CompoundTag data)
                entity.m_142466_(data);
        }
        level.setBlock(pos, state, entity);
        return entity;
    }
}
