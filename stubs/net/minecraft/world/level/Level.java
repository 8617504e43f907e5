// Stand-in for the game's world: the blocks and block entities placed at each position.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class Level {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return states.get(pos);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return entities.get(pos);
    }

    public void setBlock(BlockPos pos, BlockState state, BlockEntity entity) {
        states.put(pos, state);
        if (entity == null)
            entities.remove(pos);
        else
            entities.put(pos, entity);
    }

    /**
     * Removes the block and returns its drops, computed with its block entity as loot parameter.
     */
    public List<ItemStack> destroyBlock(BlockPos pos) {
        // The game's destroyBlock takes a drop flag, spawns the drops and returns a boolean; this
        // one returns the drops.
        BlockState state = states.remove(pos);
        BlockEntity entity = entities.remove(pos);
        LootContext.Builder builder = new LootContext.Builder();
        if (entity != null)
            builder.withParameter(LootContextParams.f_81462_, entity);
        List<ItemStack> drops = state.block().m_7381_(state, builder);
        if (entity != null)
            entity.invalidateCaps();
        return drops;
    }
}
