package com.brivebex.lbi;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(LuckyBlockInvasion.MODID)
public class LuckyBlockInvasion {
    public static final String MODID = "lbi";
    public static final Logger LOGGER = LogUtils.getLogger();

    // Create a Deferred Register to hold Blocks which will all be registered under the "lbi" namespace
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    // Create a Deferred Register to hold Items which will all be registered under the "lbi" namespace
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "lbi" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, LuckyBlockInvasion.MODID);

    // Creates a new Block with the id "lbi:lucky_block", combining the namespace and path
    public static final DeferredBlock<Block> LUCKY_BLOCK = BLOCKS.registerSimpleBlock("lucky_block", BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.0F, 10.0F));
    /**
     * The item uses the same path as its block, so both share the id "lbi:lucky_block".
     */
    public static final DeferredItem<BlockItem> LUCKY_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("lucky_block", LUCKY_BLOCK);

    // Creates a new block with the id "lbi:rainbow_lucky_block"
    public static final DeferredBlock<Block> RAINBOW_LUCKY_BLOCK = BLOCKS.registerSimpleBlock("rainbow_lucky_block", BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.0f, 10f));
    public static final DeferredItem<BlockItem> RAINBOW_LUCKY_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("rainbow_lucky_block", RAINBOW_LUCKY_BLOCK);

    // Creates a new block with the id "lbi:mineral_lucky_block"
    public static final DeferredBlock<Block> MINERAL_LUCKY_BLOCK = BLOCKS.registerSimpleBlock("mineral_lucky_block", BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.0F, 10F));
    /**
     * The item path ends in "_item", so the item id is "lbi:mineral_lucky_block_item" while the
     * block stays "lbi:mineral_lucky_block". Item models and language keys follow the item id, not
     * the block id.
     */
    public static final DeferredItem<BlockItem> MINERAL_LUCKY_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("mineral_lucky_block_item", MINERAL_LUCKY_BLOCK);

    // Creates a new block with the id "lbi:delta_lucky_block"
    public static final DeferredBlock<Block> DELTA_LUCKY_BLOCK = BLOCKS.registerSimpleBlock("delta_lucky_block", BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f, 160000f));
    /**
     * Item id "lbi:delta_lucky_block_item", which differs from the block id. This item also
     * supplies the creative tab icon.
     */
    public static final DeferredItem<BlockItem> DELTA_LUCKY_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("delta_lucky_block_item", DELTA_LUCKY_BLOCK);

    // Creates a new block with the id "lbi:hamburger_lucky_block"
    public static final DeferredBlock<Block> HAMBURGER_LUCKY_BLOCK = BLOCKS.registerSimpleBlock("hamburger_lucky_block", BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.0f, 5f));
    /**
     * Item id "lbi:hamburger_lucky_block_item", which differs from the block id.
     */
    public static final DeferredItem<BlockItem> HAMBURGER_LUCKY_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("hamburger_lucky_block_item", HAMBURGER_LUCKY_BLOCK);

    // Creates a new block with the id "lbi:ruby_lucky_block"
    public static final DeferredBlock<Block> RUBY_LUCKY_BLOCK = BLOCKS.registerSimpleBlock("ruby_lucky_block", BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.0f, 100f));
    /**
     * Item id "lbi:ruby_lucky_block_item", which differs from the block id.
     */
    public static final DeferredItem<BlockItem> RUBY_LUCKY_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("ruby_lucky_block_item", RUBY_LUCKY_BLOCK);

    // Creates a new item with the id "lbi:ruby"
    public static final DeferredItem<Item> RUBY = ITEMS.registerSimpleItem("ruby");

    /**
     * The damage argument is added to the diamond tier bonus of 3 and the player's base of 1,
     * giving 10 attack damage. The speed is added to the base 4 attacks per second: 4 - 2.4 = 1.6
     * per second.
     */
    public static final DeferredItem<SwordItem> LUCKY_SWORD = ITEMS.register("lucky_sword", () ->
            new SwordItem(Tiers.DIAMOND, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.DIAMOND, 6, -2.4f))));

    /**
     * Damage is 10 + 3 + 1 = 14 and speed is 4 - 0.4 = 3.6 attacks per second, both higher than
     * the lucky sword.
     */
    public static final DeferredItem<SwordItem> QUESTION_MARK_SWORD = ITEMS.register("question_mark_sword",
            () -> new SwordItem(Tiers.DIAMOND, new Item.Properties()
                    .attributes(SwordItem.createAttributes(Tiers.DIAMOND, 10, -0.4f))));

    /**
     * Declared as DeferredItem<Item>, so get() returns Item. Pickaxe-specific methods need a cast.
     * Damage is 1 + 3 + 1 = 5 and speed is 1.2.
     */
    public static final DeferredItem<Item> LUCKY_PICKAXE = ITEMS.register("lucky_pickaxe",
            () -> new PickaxeItem(Tiers.DIAMOND,
                    new Item.Properties().attributes(PickaxeItem.createAttributes(Tiers.DIAMOND, 1f, -2.8f))));

    /**
     * Damage is 7 + 3 + 1 = 11 and speed is 4 - 1.8 = 2.2.
     */
    public static final DeferredItem<Item> LUCKY_AXE = ITEMS.register("lucky_axe",() ->
            new AxeItem(Tiers.DIAMOND, new Item.Properties()
                    .attributes(AxeItem.createAttributes(Tiers.DIAMOND, 7, -1.8f))));

    /**
     * Damage is 5 + 3 + 1 = 9 and speed is 2.2.
     */
    public static final DeferredItem<Item> LUCKY_SHOVEL = ITEMS.register("lucky_shovel", () ->
            new ShovelItem(Tiers.DIAMOND, new Item.Properties()
                    .attributes(ShovelItem.createAttributes(Tiers.DIAMOND, 5, -1.8f))));

    /**
     * Damage is 5 + 3 + 1 = 9 and speed is 2.2.
     */
    public static final DeferredItem<Item> LUCKY_HOE = ITEMS.register("lucky_hoe", () ->
            new HoeItem(Tiers.DIAMOND, new Item.Properties()
                    .attributes(HoeItem.createAttributes(Tiers.DIAMOND, 5, -1.8f))));

    // Creates a creative tab with the id "lbi:example_tab" for the mod's items, that is placed after the combat tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.lbi")) //The language key for the title of your CreativeModeTab
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> LuckyBlockInvasion.DELTA_LUCKY_BLOCK_ITEM.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Items appear in the tab in the order they are accepted here. Each get() runs
                // only when the tab contents are built, by which point registration has finished.
                output.accept(LUCKY_BLOCK_ITEM.get());
                output.accept(RAINBOW_LUCKY_BLOCK_ITEM.get());
                output.accept(MINERAL_LUCKY_BLOCK_ITEM.get());
                output.accept(DELTA_LUCKY_BLOCK_ITEM.get());
                output.accept(HAMBURGER_LUCKY_BLOCK_ITEM.get());
                output.accept(RUBY_LUCKY_BLOCK_ITEM.get());

                //Weapons
                output.accept(LUCKY_SWORD.get());
                // Tools are grouped with the weapons. The question mark sword is listed last.
                output.accept(LUCKY_PICKAXE.get());
                output.accept(LUCKY_AXE.get());
                output.accept(LUCKY_SHOVEL.get());
                output.accept(LUCKY_HOE.get());
                output.accept(QUESTION_MARK_SWORD.get());

                //Misc items
                output.accept(RUBY.get());
            }).build());

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public LuckyBlockInvasion(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class (LuckyBlockInvasion) to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Register the item to a creative tab
        modEventBus.addListener(this::addCreative);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Runs on the mod event bus after registration. By then the COMMON config registered in the
     * constructor has been loaded, so the Config values below can be read.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // Some common setup code
        LOGGER.info("HELLO FROM COMMON SETUP");

        // When the flag is off, only the dirt line is skipped. The other log lines still run.
        if (Config.LOG_DIRT_BLOCK.getAsBoolean()) {
            LOGGER.info("DIRT BLOCK >> {}", BuiltInRegistries.BLOCK.getKey(Blocks.DIRT));
        }

        // The two placeholders sit side by side with no separator. Any space between the text and
        // the number has to be part of the introduction string itself.
        LOGGER.info("{}{}", Config.MAGIC_NUMBER_INTRODUCTION.get(), Config.MAGIC_NUMBER.getAsInt());

        // Logs one line per entry. An empty list logs nothing.
        Config.ITEM_STRINGS.get().forEach((item) -> LOGGER.info("ITEM >> {}", item));
    }

    // Add the lucky block item to the building blocks tab
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // ResourceKeys are interned, so identity comparison matches the building blocks tab key.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            // The lucky block item also stays in the mod's own tab. In creative it appears in
            // both.
            event.accept(LUCKY_BLOCK_ITEM);
        }
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Do something when the server starts
        LOGGER.info("HELLO from server starting");
    }
}
