// Plain stand-in for Minecraft's Pig, not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Pig extends Entity {
    public Pig(EntityType<?> type) {
        super(type);
    }
}
