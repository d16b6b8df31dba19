// Plain stand-in for Minecraft's BlockBehaviour, not the real class: only its Properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public class BlockBehaviour {
    public static class Properties {
        MapColor mapColor;
        float destroyTime, explosionResistance;

        public static Properties of() {
            return new Properties();
        }

        public Properties mapColor(MapColor mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }
    }
}
