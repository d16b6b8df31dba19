// Plain stand-in for Minecraft's Skeleton, not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Skeleton extends Entity {
    public Skeleton(EntityType<?> type) {
        super(type);
    }
}
