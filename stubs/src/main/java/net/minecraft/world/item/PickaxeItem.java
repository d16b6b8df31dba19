// Plain stand-in for Minecraft's PickaxeItem, not the real class.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tiers tier, Properties properties) {
        super(tier, properties);
    }
}
