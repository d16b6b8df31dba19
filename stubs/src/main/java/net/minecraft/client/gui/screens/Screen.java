// Plain stand-in for Minecraft's Screen, not the real class: nothing is drawn.
package net.minecraft.client.gui.screens;

public class Screen {
}
