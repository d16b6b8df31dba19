// Plain stand-in for NeoForge's ModConfig, not the real class: a spec, its type and its file name.
package net.neoforged.fml.config;

import java.util.Locale;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    private final Type type;
    private final ModConfigSpec spec;
    private final ModContainer container;

    public ModConfig(Type type, ModConfigSpec spec, ModContainer container) {
        this.type = type;
        this.spec = spec;
        this.container = container;
    }

    public ModConfigSpec getSpec() {
        return spec;
    }

    /** lbi-common.toml for the COMMON config of lbi. */
    public String getFileName() {
        return container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public enum Type {
        COMMON
    }
}
