// Plain stand-in for Minecraft's ItemStack, not the real class: an item and a count.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getMaxStackSize() {
        return item.getDefaultMaxStackSize();
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public void grow(int amount) {
        count += amount;
    }

    /** Takes up to amount off this stack and gives them back as a stack of their own. */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new ItemStack(item, taken);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
