/*
 * Starts the mod as a dedicated server and checks from the captured log that common setup and
 * server starting ran while no client setup or user name line appeared, and that no config screen
 * factory was attached to the mod's container.
 */
package com.brivebex.lbi;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import launcher.Launcher;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// A dedicated server never constructs or subscribes the client class.
class ServerStartTest {
    @Test
    void dedicatedServerStartsWithoutTheClientClass(@TempDir Path gameDir) throws Exception {
        StringBuilder log = new StringBuilder();
        Launcher host = Capture.stderr(log, () -> Launcher.start(gameDir, Dist.DEDICATED_SERVER, "Alex"));
        assertTrue(log.indexOf("HELLO FROM COMMON SETUP") >= 0, log::toString);
        assertTrue(log.indexOf("HELLO from server starting") >= 0, log::toString);
        assertFalse(log.indexOf("CLIENT SETUP") >= 0 || log.indexOf("MINECRAFT NAME") >= 0, log::toString);
        // An empty extension shows that no config screen was registered on this side.
        assertTrue(host.mods.get(0).getCustomExtension(IConfigScreenFactory.class).isEmpty());
    }
}
