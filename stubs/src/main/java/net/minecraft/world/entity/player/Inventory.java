// Plain stand-in for Minecraft's Inventory, not the real class: the 36 slots of the main inventory
// and hotbar, of which it keeps the filled ones.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SIZE = 36;
    public final List<ItemStack> items = new ArrayList<>();
    private final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    /**
     * Tops up the stacks of the same item, then fills free slots, each to the item's max stack size;
     * the player drops what does not fit, as in the game.
     */
    public void placeItemBackInInventory(ItemStack stack) {
        for (ItemStack held : items) {
            if (held.getItem() == stack.getItem()) held.grow(stack.split(held.getMaxStackSize() - held.getCount()).getCount());
        }
        while (!stack.isEmpty() && items.size() < SIZE) items.add(stack.split(stack.getMaxStackSize()));
        if (!stack.isEmpty()) player.drop(stack, false);
    }
}
