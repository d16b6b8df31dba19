// Plain stand-in for Minecraft's Cat, not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Cat extends Entity {
    public Cat(EntityType<?> type) {
        super(type);
    }
}
