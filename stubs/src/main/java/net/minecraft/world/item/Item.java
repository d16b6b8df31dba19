// Plain stand-in for Minecraft's Item, not the real class: its attributes and max stack size.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Item {
    private final ItemAttributeModifiers attributes;
    private final int maxStackSize;

    public Item(Properties properties) {
        this.attributes = properties.attributes;
        this.maxStackSize = properties.maxStackSize;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this, 1);
    }

    public int getDefaultMaxStackSize() {
        return maxStackSize;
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
        private int maxStackSize = 64;

        public Properties attributes(ItemAttributeModifiers attributes) {
            this.attributes = attributes;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
