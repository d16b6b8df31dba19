// Plain stand-in for Minecraft's ItemEntity, not the real class: a stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(ServerLevel level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM);
        this.stack = stack;
        moveTo(x, y, z);
    }

    public ItemStack getItem() {
        return stack;
    }

    @Override
    public String toString() {
        return super.toString() + " holding " + stack;
    }
}
