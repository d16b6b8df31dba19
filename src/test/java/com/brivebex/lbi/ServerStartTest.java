package com.brivebex.lbi;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import launcher.Launcher;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// A dedicated server never constructs or subscribes the client class.
class ServerStartTest {
    @Test
    void dedicatedServerStartsWithoutTheClientClass() throws Exception {
        StringBuilder log = new StringBuilder();
        Launcher host = Capture.stderr(log, () -> Launcher.start(Dist.DEDICATED_SERVER, "Alex"));
        assertTrue(log.indexOf("HELLO FROM COMMON SETUP") >= 0, log::toString);
        assertTrue(log.indexOf("HELLO from server starting") >= 0, log::toString);
        assertFalse(log.indexOf("CLIENT SETUP") >= 0 || log.indexOf("MINECRAFT NAME") >= 0, log::toString);
        assertTrue(host.mods.get(0).getCustomExtension(IConfigScreenFactory.class).isEmpty());
    }
}
