// Plain stand-in for Minecraft's Silverfish, not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Silverfish extends Entity {
    public Silverfish(EntityType<?> type) {
        super(type);
    }
}
