// Plain stand-in for Minecraft's (server) Player, not the real class: a place in a level, an inventory
// and the chat it is sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Player {
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(this);
    private final double x, y, z;
    private ServerLevel level;

    public Player(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setServerLevel(ServerLevel level) {
        this.level = level;
    }

    /** Throws the stack from just below the player's eyes into its level. */
    public void drop(ItemStack stack, boolean includeThrowerName) {
        level.addFreshEntity(new ItemEntity(level, x, y + 1.32, z, stack));
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void displayClientMessage(Component message, boolean overlay) {
        messages.add(message);
    }

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }
}
