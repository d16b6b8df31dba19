/*
 * Starts the mod once as a client in a temporary game directory and keeps the config file that
 * start wrote. Each test then rewrites that file, has the launcher load and correct it, and
 * reposts common setup to see what gets logged. A rewrite replaces the whole file, so keys a test
 * leaves out are put back to their defaults by the correction pass before the spec accepts the
 * values. The screen and tab tests check labels that come from the lang file loaded at start.
 */
package com.brivebex.lbi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import launcher.Launcher;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// The COMMON config file as the host writes and reads it, the lang file and the config screen.
class ConfigTest {
    @TempDir
    static Path gameDir;
    static Launcher host;
    /**
     * The text of the file right after the first start, read before setupWith can overwrite the
     * same file.
     */
    static String written;

    @BeforeAll
    static void start() throws Exception {
        host = Capture.stderr(new StringBuilder(), () -> Launcher.start(gameDir, Dist.CLIENT, "Alex"));
        written = Files.readString(file());
    }

    static Path file() {
        return gameDir.resolve("config/lbi-common.toml");
    }

    /** Writes the config file, has the host read it again and gives back what common setup logs. */
    static List<String> setupWith(String toml) throws Exception {
        Files.writeString(file(), toml);
        host.loadConfigs();
        StringBuilder log = new StringBuilder();
        // A fresh setup event goes to the mod buses only, so just common setup's lines are
        // captured rather than a full restart.
        Capture.stderr(log, () -> host.postToMods(new FMLCommonSetupEvent()));
        // Each logged line has a prefix ending in " - " before the message; cutting after its
        // first occurrence leaves the bare message, such as "HELLO FROM COMMON SETUP".
        return log.toString().lines().map(line -> line.substring(line.indexOf(" - ") + 3)).toList();
    }

    @Test
    void firstStartWritesTheDefaultsWithTheirComments() {
        // Each spec comment is written as a # line directly above its key.
        assertTrue(written.contains("#Whether to log the dirt block on common setup\nlogDirtBlock = true"), written);
        assertTrue(written.contains("magicNumber = 42"), written);
        assertTrue(written.contains("magicNumberIntroduction = \"The magic number is... \""), written);
        assertTrue(written.contains("items = [\"minecraft:iron_ingot\"]"), written);
    }

    @Test
    void editedValuesAreLoggedAndTheDirtLineDropsWhenOff() throws Exception {
        // With logDirtBlock off the dirt line is absent, introduction and number join as "Lucky
        // number: 7", and one ITEM line follows per id in list order; lbi:ruby passes validation
        // because the mod's items are registered before configs load.
        assertEquals(List.of("HELLO FROM COMMON SETUP", "Lucky number: 7", "ITEM >> minecraft:diamond", "ITEM >> lbi:ruby"),
                setupWith("logDirtBlock = false\nmagicNumber = 7\nmagicNumberIntroduction = \"Lucky number: \"\n"
                        + "items = [\"minecraft:diamond\", \"lbi:ruby\"]\n"));
    }

    @Test
    void anEmptyItemListLogsNoItemLine() throws Exception {
        // An empty list is allowed and stays empty instead of reverting, so no ITEM line is
        // logged, while the missing keys come back as defaults.
        assertEquals(List.of("HELLO FROM COMMON SETUP", "DIRT BLOCK >> minecraft:dirt", "The magic number is... 42"),
                setupWith("items = []\n"));
    }

    @Test
    void valuesTheSpecRefusesFallBackToTheirDefaults() throws Exception {
        // -5 is below the range minimum of 0 and lbi:nothing names no item, so both revert; the
        // list falls back wholesale to iron_ingot rather than just losing its bad entry.
        assertEquals(List.of("HELLO FROM COMMON SETUP", "DIRT BLOCK >> minecraft:dirt", "The magic number is... 42",
                "ITEM >> minecraft:iron_ingot"), setupWith("magicNumber = -5\nitems = [\"lbi:nothing\"]\n"));
        // The correction is also saved, so the file on disk now holds 42.
        assertTrue(Files.readString(file()).contains("magicNumber = 42"));
        // A string where an integer belongs is refused the same way as an out-of-range number.
        assertTrue(setupWith("magicNumber = \"many\"\n").contains("The magic number is... 42"));
    }

    @Test
    void configScreenListsTheOptionsByTheirLangLabels() throws Exception {
        // Setting 9 first shows that the screen reads the loaded value rather than the default.
        setupWith("magicNumber = 9\n");
        ModContainer mod = host.mods.get(0);
        // The screen factory is present here because this start was a client, unlike the server
        // start in ServerStartTest.
        ConfigurationScreen screen = (ConfigurationScreen) mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(mod, new Screen());
        // Each option shows its lang label instead of its config key, for example
        // magicNumberIntroduction appears as Magic Number Text.
        assertEquals(List.of("Log Dirt Block: true", "Magic Number: 9", "Magic Number Text: The magic number is... ",
                "Item List: [minecraft:iron_ingot]"), screen.getOptions());
    }

    @Test
    void tabTitleComesFromTheLangFile() {
        // The title resolves through the language data loaded for each mod during start.
        assertEquals("Lucky Block Invasion", BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("lbi:example_tab"))
                .getDisplayName().getString());
    }
}
