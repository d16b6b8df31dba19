// Plain stand-in for Minecraft's Player, not the real class: a place, an inventory and the chat it is sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class Player {
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final double x, y, z;

    public Player(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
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
