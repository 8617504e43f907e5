// Stand-in for the game: loads the mod as Forge does, then places, uses and breaks its
// blocks in a stand-in level, printing what the mod's code computes. Arguments: item ids, such as minecraft:stone.
package example;

import com.minonex.infinity_block_provider.IPM;
import com.minonex.infinity_block_provider.blocks.InfinityBuilder;
import com.minonex.infinity_block_provider.blocks.InfinityProvider;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public final class Start {
    /**
     * Constructs the @Mod class of the modId in META-INF/mods.toml, then calls the @SubscribeEvent methods
     * of the mod bus subscribers with the registry events of blocks, then items, then block entity types.
     */
    public static void load() throws Exception {
        ClassLoader loader = Start.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        Matcher modId = Pattern.compile("modId=\"(.+)\"").matcher(new String(toml.openStream().readAllBytes()));
        // Only the first modId in mods.toml is used here; Forge loads every mod the file lists.
        modId.find();
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String name : files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).toList())
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, loader));
        }
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId.group(1)))
                c.getDeclaredConstructor().newInstance();
        // Only these three registry events fire here, blocks, then items, then block entity types;
        // Forge fires one for every registry, blocks and items first.
        Class<?>[] types = {Block.class, Item.class, BlockEntityType.class};
        IForgeRegistry<?>[] registries = {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES};
        for (int i = 0; i < types.length; i++)
            for (Class<?> c : classes)
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class) && c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD)
                    for (Method method : c.getMethods())
                        if (method.isAnnotationPresent(SubscribeEvent.class)
                                && method.getGenericParameterTypes()[0] instanceof ParameterizedType event
                                && (event.getActualTypeArguments()[0] instanceof ParameterizedType p ? p.getRawType() : event.getActualTypeArguments()[0]) == types[i])
                            method.invoke(null, new RegistryEvent.Register<>(registries[i]));
    }

    public static IItemHandler handler(BlockEntity entity) {
        return entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).resolve().orElseThrow();
    }

    public static List<ItemStack> slots(BlockEntity entity) {
        IItemHandler handler = handler(entity);
        return IntStream.range(0, handler.getSlots()).mapToObj(handler::getStackInSlot).toList();
    }

    private static List<String> names(IForgeRegistry<? extends ForgeRegistryEntry> registry) {
        return registry.getValues().stream().map(ForgeRegistryEntry::getRegistryName).toList();
    }

    public static void main(String[] ids) throws Exception {
        load();
        System.out.println("1. blocks " + names(ForgeRegistries.BLOCKS) + ", items " + names(ForgeRegistries.ITEMS)
                + ", block entity types " + names(ForgeRegistries.BLOCK_ENTITIES));
        System.out.println("2. tab " + IPM.TAB.getLabel() + ", icon " + IPM.TAB.m_6976_() + ", holds "
                + ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.getItemCategory() == IPM.TAB).map(Item::getRegistryName).toList());
        for (String id : ids)
            if (ForgeRegistries.ITEMS.getValue(id) == null) {
                Item item = new Item(new Item.Properties());
                item.setRegistryName(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
                ForgeRegistries.ITEMS.register(item);
            }

        Level level = new Level();
        BlockPos builderPos = new BlockPos(0, 0, 0), providerPos = new BlockPos(1, 0, 0);
        BlockEntity builder = InfinityBuilder.ITEM.place(level, builderPos, new ItemStack(InfinityBuilder.ITEM));
        IItemHandler handler = handler(builder);
        for (String id : ids) {
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(id));
            stack.m_41764_(2);
            System.out.println("3. insert " + stack + " gives back " + handler.insertItem(handler.getSlots() - 1, stack, false));
        }
        System.out.println("3. builder slots " + slots(builder));

        Player player = new Player(true, true);
        BlockState state = level.getBlockState(builderPos);
        System.out.println("4. use: " + state.block().m_6227_(state, level, builderPos, player, InteractionHand.MAIN_HAND, new BlockHitResult())
                + ", in hand " + player.m_21120_(InteractionHand.MAIN_HAND));

        handler = handler(InfinityProvider.ITEM.place(level, providerPos, player.m_21120_(InteractionHand.MAIN_HAND)));
        System.out.println("5. provider slots " + slots(level.m_7702_(providerPos)) + ", extract 64 from slot 0: "
                + handler.extractItem(0, 64, false) + ", again: " + handler.extractItem(0, 64, false));
        System.out.println("5. insert " + ids[0] + " gives back " + handler.insertItem(0, new ItemStack(ForgeRegistries.ITEMS.getValue(ids[0])), false)
                + ", a builder gives back " + handler.insertItem(handler.getSlots(), new ItemStack(InfinityBuilder.ITEM), false));

        List<ItemStack> drops = level.destroyBlock(providerPos);
        System.out.println("6. drops " + drops + ", placed again: " + slots(InfinityProvider.ITEM.place(level, providerPos, drops.get(0))));
        handler(builder).extractItem(0, 1, false);
        CompoundTag saved = builder.save();
        BlockEntity loaded = InfinityBuilder.BLOCK.m_142194_(builderPos, state);
        loaded.m_142466_(saved);
        System.out.println("7. builder with slot 0 extracted " + slots(builder) + " saves " + saved + ", loaded: " + slots(loaded));
    }
}
