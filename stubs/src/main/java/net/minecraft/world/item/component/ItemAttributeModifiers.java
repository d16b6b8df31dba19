// Plain stand-in for Minecraft's ItemAttributeModifiers, not the real class: the two modifiers the
// tools set, added by the game to the player's base attack damage (1) and attack speed (4).
package net.minecraft.world.item.component;

public record ItemAttributeModifiers(double attackDamage, double attackSpeed) {
}
