// Plain stand-in for Minecraft's IronGolem, not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class IronGolem extends Entity {
    public IronGolem(EntityType<?> type) {
        super(type);
    }
}
