// Plain stand-in for Minecraft's Creeper, not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Creeper extends Entity {
    public Creeper(EntityType<?> type) {
        super(type);
    }
}
