// Stand-in for the game's loot context: the parameters a drop is computed with.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /**
         * A missing parameter gives null here; the game throws.
         */
        @SuppressWarnings("unchecked")
        public <T> T m_78982_(LootContextParam<T> param) {
            return (T) params.get(param);
        }
    }
}
