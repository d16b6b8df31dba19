// Plain stand-in for Minecraft's SwordItem, not the real class.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends Item {
    /**
     * The tier is ignored here, unlike Minecraft, where it gives the sword its durability.
     */
    public SwordItem(Tiers tier, Properties properties) {
        super(properties.stacksTo(1));
    }

    public static ItemAttributeModifiers createAttributes(Tiers tier, int attackDamage, float attackSpeed) {
        return new ItemAttributeModifiers(attackDamage + tier.getAttackDamageBonus(), attackSpeed);
    }
}
