// Plain stand-in for Minecraft's Item, not the real class.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Item {
    private final ItemAttributeModifiers attributes;

    public Item(Properties properties) {
        this.attributes = properties.attributes;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this, 1);
    }

    /** The attack damage and speed modifiers the item carries, or null for none. */
    public ItemAttributeModifiers getDefaultAttributeModifiers() {
        return attributes;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public static class Properties {
        private ItemAttributeModifiers attributes;

        public Properties attributes(ItemAttributeModifiers attributes) {
            this.attributes = attributes;
            return this;
        }
    }
}
