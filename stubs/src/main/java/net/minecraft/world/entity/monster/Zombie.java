// Plain stand-in for Minecraft's Zombie, not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Zombie extends Entity {
    public Zombie(EntityType<?> type) {
        super(type);
    }
}
