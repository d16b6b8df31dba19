// Plain stand-in for NeoForge's ConfigurationScreen, not the real class: nothing is drawn; it lists
// the options of the mod's configs, each by its lang label "<modid>.configuration.<path>" with its value.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final List<String> options = new ArrayList<>();

    public ConfigurationScreen(ModContainer container, Screen parent) {
        for (ModConfig config : container.getConfigs()) {
            for (ModConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
                String label = Component.translatable(container.getModId() + ".configuration." + value.getPath()).getString();
                options.add(label + ": " + value.get());
            }
        }
    }

    public List<String> getOptions() {
        return options;
    }
}
