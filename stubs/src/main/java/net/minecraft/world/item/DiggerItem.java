// Plain stand-in for Minecraft's DiggerItem, not the real class: the base of the four digging tools.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class DiggerItem extends Item {
    public DiggerItem(Tiers tier, Properties properties) {
        super(properties.stacksTo(1));
    }

    public static ItemAttributeModifiers createAttributes(Tiers tier, float attackDamage, float attackSpeed) {
        return new ItemAttributeModifiers(attackDamage + tier.getAttackDamageBonus(), attackSpeed);
    }
}
