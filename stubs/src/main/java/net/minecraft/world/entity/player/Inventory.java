// Plain stand-in for Minecraft's Inventory, not the real class: it keeps the stacks it is given.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public boolean add(ItemStack stack) {
        return items.add(stack);
    }
}
