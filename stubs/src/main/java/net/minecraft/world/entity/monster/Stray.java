// Plain stand-in for Minecraft's Stray, not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Stray extends Entity {
    public Stray(EntityType<?> type) {
        super(type);
    }
}
