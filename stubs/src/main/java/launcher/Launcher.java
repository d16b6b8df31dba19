// A plain stand-in for the host's part, not Minecraft or NeoForge: it loads the mods on the
// classpath as NeoForge's loader does, runs their start-up, prints what they registered, opens
// their config screens on a client, then breaks the blocks named on its command line and prints
// what each break did.
package launcher;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    /** The vanilla tabs that a mod may add to. */
    private static final List<ResourceKey<CreativeModeTab>> VANILLA_TABS = List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.COMBAT);

    private final Path gameDir;
    private final Dist dist;
    public final List<ModContainer> mods = new ArrayList<>();

    private Launcher(Path gameDir, Dist dist) {
        this.gameDir = gameDir;
        this.dist = dist;
    }

    public static void main(String[] args) throws Exception {
        String username = "Dev";
        Dist dist = Dist.CLIENT;
        Random random = new Random();
        List<String> blockIds = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--username" -> username = args[++i];
                case "--server" -> dist = Dist.DEDICATED_SERVER;
                case "--seed" -> random = new Random(Long.parseLong(args[++i]));
                default -> blockIds.add(args[i]);
            }
        }
        Launcher host = start(Path.of(""), dist, username);
        host.printTabs();
        if (dist == Dist.CLIENT) host.printConfigScreens();
        for (String id : blockIds) {
            Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
            if (block == null) {
                System.out.println(id + " names no block, skipped");
                continue;
            }
            ServerLevel level = new ServerLevel(random);
            Player player = new Player(0.5, 64, 0.5);
            BlockPos pos = new BlockPos(1, 64, 0);
            breakBlock(level, player, pos, block);
            System.out.println("Broke " + id + " at " + pos + ":");
            List<String> outcome = new ArrayList<>();
            player.messages.forEach(message -> outcome.add("chat: " + message.getString()));
            player.getInventory().items.forEach(stack -> outcome.add("into the inventory: " + stack));
            level.entities.forEach(entity -> outcome.add("spawned: " + entity));
            level.particles.forEach(particles -> outcome.add("particles: " + particles));
            level.blocks.forEach((at, state) -> {
                if (!at.equals(pos) || !state.is(block)) outcome.add("block set: " + state + " at " + at);
            });
            if (outcome.isEmpty()) outcome.add("no outcome");
            outcome.forEach(line -> System.out.println("  " + line));
        }
    }

    /**
     * Puts the player and the block in the level and posts its BreakEvent on the game bus, as a
     * player's break does; unless a listener cancels the event, the block is then removed.
     */
    public static void breakBlock(ServerLevel level, Player player, BlockPos pos, Block block) {
        BlockState state = block.defaultBlockState();
        player.setServerLevel(level);
        level.setBlock(pos, state, 3);
        if (!NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) {
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        }
    }

    /**
     * Loads every mod on the classpath for the side given, fires registration, loads the configs
     * from gameDir/config and fires common setup, client setup (client only) and server starting.
     */
    public static Launcher start(Path gameDir, Dist dist, String username) throws Exception {
        // Bootstrap: the vanilla blocks and items are registered before any mod loads
        MethodHandles.lookup().ensureInitialized(Blocks.class);
        MethodHandles.lookup().ensureInitialized(Items.class);
        Launcher host = new Launcher(gameDir, dist);
        host.loadMods();
        host.mods.forEach(mod -> Language.getInstance().load(mod.getModId()));
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            host.postToMods(new RegisterEvent(registry));
        }
        host.loadConfigs();
        host.postToMods(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            new Minecraft(new User(username));
            host.postToMods(new FMLClientSetupEvent());
        }
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        return host;
    }

    /**
     * Reads each META-INF/neoforge.mods.toml, constructs the @Mod classes of its mods that run on
     * this side, then registers their @EventBusSubscriber classes.
     */
    private void loadMods() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            List<Config> listed = TomlFormat.instance().createParser().parse(url).get("mods");
            List<String> modIds = listed.stream().map(mod -> mod.<String>get("modId")).toList();
            for (String modId : modIds) {
                mods.add(new ModContainer(modId, BusBuilder.builder().markerType(IModBusEvent.class).build()));
            }
            List<Class<?>> classes = new ArrayList<>();
            Path root = Path.of(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && modIds.contains(mod.value()) && Arrays.asList(mod.dist()).contains(dist)) {
                    construct(type, container(mod.value()));
                }
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && modIds.contains(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(dist)) {
                    subscribe(type, container(subscriber.modid()));
                }
            }
        }
    }

    private ModContainer container(String modId) {
        return mods.stream().filter(mod -> mod.getModId().equals(modId)).findFirst().orElseThrow();
    }

    /** Hands the constructor the mod's bus, its container or the side, by parameter type. */
    private void construct(Class<?> type, ModContainer container) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] arguments = Arrays.stream(constructor.getParameterTypes()).map(parameter -> {
            if (parameter == IEventBus.class) return container.getEventBus();
            if (parameter == ModContainer.class) return container;
            if (parameter == Dist.class) return dist;
            throw new IllegalArgumentException("Cannot hand " + type.getName() + " a " + parameter.getName());
        }).toArray();
        constructor.newInstance(arguments);
    }

    /** Each static @SubscribeEvent method goes on the mod's bus for a mod-bus event, else on the game bus. */
    private static void subscribe(Class<?> type, ModContainer container) {
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                Class<? extends Event> event = method.getParameterTypes()[0].asSubclass(Event.class);
                listen(IModBusEvent.class.isAssignableFrom(event) ? container.getEventBus() : NeoForge.EVENT_BUS, event, method);
            }
        }
    }

    private static <T extends Event> void listen(IEventBus bus, Class<T> event, Method method) {
        method.setAccessible(true);
        bus.addListener(event, posted -> {
            try {
                method.invoke(null, posted);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Reads each config file in gameDir/config, creating it when missing; a value the spec lacks or
     * refuses is put back to its default and the file saved, as NeoForge corrects a config file.
     */
    public void loadConfigs() throws Exception {
        for (ModContainer mod : mods) {
            for (ModConfig config : mod.getConfigs()) {
                Path file = gameDir.resolve("config").resolve(config.getFileName());
                Files.createDirectories(file.getParent());
                try (CommentedFileConfig values = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
                    values.load();
                    if (config.getSpec().correct(values) > 0) values.save();
                    config.getSpec().acceptConfig(values);
                }
            }
        }
    }

    /** Opens each mod's config screen as the Mods screen does, through the factory on its container. */
    private void printConfigScreens() {
        for (ModContainer mod : mods) {
            mod.getCustomExtension(IConfigScreenFactory.class).ifPresent(factory -> {
                System.out.println("Config screen of " + mod.getModId() + ":");
                if (factory.createScreen(mod, new Screen()) instanceof ConfigurationScreen screen) {
                    screen.getOptions().forEach(option -> System.out.println("  " + option));
                }
            });
        }
    }

    public <T extends Event> T postToMods(T event) {
        mods.forEach(mod -> mod.getEventBus().post(event));
        return event;
    }

    /** The tab's own items in order, then what the mods add to it. */
    public List<ItemStack> tabContents(ResourceKey<CreativeModeTab> key) {
        List<ItemStack> contents = new ArrayList<>();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(key.location());
        if (tab != null) contents.addAll(tab.buildContents());
        contents.addAll(postToMods(new BuildCreativeModeTabContentsEvent(key)).getEntries());
        return contents;
    }

    /** What a tool adds up to in game: the player's base 1 attack damage and 4 attacks per second plus its modifiers. */
    public static String figures(Item item) {
        ItemAttributeModifiers modifiers = item.getDefaultAttributeModifiers();
        if (modifiers == null) return "";
        return String.format(Locale.ROOT, ": %.1f attack damage, %.1f attacks per second", 1 + modifiers.attackDamage(), 4 + modifiers.attackSpeed());
    }

    private void printTabs() {
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.println("Creative tab " + id + " \"" + tab.getDisplayName().getString() + "\", after "
                    + tab.getTabsBefore().stream().map(ResourceKey::location).toList() + ", icon " + tab.getIconItem().getItem());
            for (ItemStack stack : tabContents(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id))) {
                System.out.println("  " + stack.getItem() + figures(stack.getItem()));
            }
        }
        for (ResourceKey<CreativeModeTab> key : VANILLA_TABS) {
            System.out.println("Mods add to " + key.location() + ": " + tabContents(key).stream().map(ItemStack::getItem).toList());
        }
    }
}
