/*
 * Starts the mod once as a client in a temporary game directory and captures everything logged
 * during that start into one shared buffer. The tests then check what that single start produced:
 * the ids registered under the lbi namespace, the attack figures of each tool, the contents and
 * placement of the creative tabs, and the order of the start-up log lines. Every test reads state
 * left by the one @BeforeAll start, so the registries and LOG are shared between them.
 */
package com.brivebex.lbi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import launcher.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;

// The mod loaded once on a client, as the launcher loads it.
class ClientStartTest {
    static final StringBuilder LOG = new StringBuilder();
    /**
     * Kept so the tab test can post the contents event to the mod buses this start loaded.
     */
    static Launcher host;
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        // Capturing stderr around the whole start catches the log lines of every setup event;
        // "Alex" is the username handed to the client, which client setup later logs.
        host = Capture.stderr(LOG, () -> Launcher.start(gameDir, Dist.CLIENT, "Alex"));
    }

    static List<String> ids(Iterable<ResourceLocation> keys) {
        List<String> ids = new java.util.ArrayList<>();
        // Keeps only lbi ids, in the order keySet yields them, so the expected lists below fix
        // that order as well as which entries exist; vanilla entries are dropped.
        keys.forEach(id -> { if (id.getNamespace().equals("lbi")) ids.add(id.getPath()); });
        return ids;
    }

    @Test
    void registersTheBlocksItemsAndTabUnderLbi() {
        // Block and item ids differ: the first two blocks share their item's id, the other four
        // items end in _item, and ruby plus six tools exist only as items, giving 13 items.
        assertEquals(List.of("lucky_block", "rainbow_lucky_block", "mineral_lucky_block", "delta_lucky_block",
                "hamburger_lucky_block", "ruby_lucky_block"), ids(BuiltInRegistries.BLOCK.keySet()));
        assertEquals(List.of("lucky_block", "rainbow_lucky_block", "mineral_lucky_block_item", "delta_lucky_block_item",
                "hamburger_lucky_block_item", "ruby_lucky_block_item", "ruby", "lucky_sword", "question_mark_sword",
                "lucky_pickaxe", "lucky_axe", "lucky_shovel", "lucky_hoe"), ids(BuiltInRegistries.ITEM.keySet()));
        assertEquals(List.of("example_tab"), ids(BuiltInRegistries.CREATIVE_MODE_TAB.keySet()));
    }

    @Test
    void toolsCarryTheFiguresTheirCommentsGive() {
        // figures adds the base 1 damage and 4 speed to the modifiers, so the sword's 10.0 and 1.6
        // come from modifiers of 9 and -2.4.
        assertEquals(": 10.0 attack damage, 1.6 attacks per second", Launcher.figures(LuckyBlockInvasion.LUCKY_SWORD.get()));
        assertEquals(": 14.0 attack damage, 3.6 attacks per second", Launcher.figures(LuckyBlockInvasion.QUESTION_MARK_SWORD.get()));
        assertEquals(": 5.0 attack damage, 1.2 attacks per second", Launcher.figures(LuckyBlockInvasion.LUCKY_PICKAXE.get()));
        assertEquals(": 11.0 attack damage, 2.2 attacks per second", Launcher.figures(LuckyBlockInvasion.LUCKY_AXE.get()));
        assertEquals(": 9.0 attack damage, 2.2 attacks per second", Launcher.figures(LuckyBlockInvasion.LUCKY_SHOVEL.get()));
        assertEquals(": 9.0 attack damage, 2.2 attacks per second", Launcher.figures(LuckyBlockInvasion.LUCKY_HOE.get()));
    }

    static List<String> items(List<ItemStack> stacks) {
        // Compares items by their string form, which the expectations below write as
        // namespace:path.
        return stacks.stream().map(stack -> stack.getItem().toString()).toList();
    }

    @Test
    void tabListsTheThirteenItemsInOrderAndBuildingBlocksGetsTheLuckyBlock() {
        // tabContents lists the tab's own buildContents items first, then whatever the mods add
        // through the contents event.
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.parse("lbi:example_tab"));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(key.location());
        // The tab is placed after the combat tab, yet the mod adds nothing to combat itself, as
        // the last assertion shows.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
        assertSame(LuckyBlockInvasion.DELTA_LUCKY_BLOCK_ITEM.get(), tab.getIconItem().getItem());
        // This order differs from the registration order checked above, since the question mark
        // sword and ruby come last here.
        assertEquals(List.of("lbi:lucky_block", "lbi:rainbow_lucky_block", "lbi:mineral_lucky_block_item",
                "lbi:delta_lucky_block_item", "lbi:hamburger_lucky_block_item", "lbi:ruby_lucky_block_item",
                "lbi:lucky_sword", "lbi:lucky_pickaxe", "lbi:lucky_axe", "lbi:lucky_shovel", "lbi:lucky_hoe",
                "lbi:question_mark_sword", "lbi:ruby"), items(host.tabContents(key)));
        // Of all the mod's items, only the plain lucky block is added to building blocks.
        assertEquals(List.of("lbi:lucky_block"), items(host.tabContents(CreativeModeTabs.BUILDING_BLOCKS)));
        assertEquals(List.<String>of(), items(host.tabContents(CreativeModeTabs.COMBAT)));
    }

    @Test
    void commonSetupLogsTheDefaultConfig() {
        // These lines carry the default values because the temporary directory held no config file
        // before the start.
        assertTrue(LOG.indexOf("HELLO FROM COMMON SETUP") >= 0, LOG::toString);
        assertTrue(LOG.indexOf("DIRT BLOCK >> minecraft:dirt") >= 0, LOG::toString);
        // The introduction and the number are logged with nothing between them, so the default's
        // trailing space gives this text.
        assertTrue(LOG.indexOf("The magic number is... 42") >= 0, LOG::toString);
        assertTrue(LOG.indexOf("ITEM >> minecraft:iron_ingot") >= 0, LOG::toString);
    }

    @Test
    void clientSetupNamesTheUserAndServerStartingFollows() {
        // Positions in LOG give the order of events; a missing line gives -1, so a client setup
        // that never logged fails the first check.
        int client = LOG.indexOf("HELLO FROM CLIENT SETUP");
        assertTrue(client > LOG.indexOf("HELLO FROM COMMON SETUP"), LOG::toString);
        // Both the user name line and the server starting line must come after client setup.
        assertTrue(LOG.indexOf("MINECRAFT NAME >> Alex") > client, LOG::toString);
        assertTrue(LOG.indexOf("HELLO from server starting") > client, LOG::toString);
    }
}
