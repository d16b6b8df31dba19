// Plain stand-in for Minecraft's Tiers, not the real enum: only the attack damage bonus.
package net.minecraft.world.item;

public enum Tiers {
    DIAMOND(3.0F);

    private final float attackDamageBonus;

    Tiers(float attackDamageBonus) {
        this.attackDamageBonus = attackDamageBonus;
    }

    public float getAttackDamageBonus() {
        return attackDamageBonus;
    }
}
