// Plain stand-in for Minecraft's BlockBehaviour, not the real class: only its Properties, which
// take the values the mod sets and keep none, as nothing here mines or explodes blocks.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public class BlockBehaviour {
    public static class Properties {
        public static Properties of() {
            return new Properties();
        }

        public Properties mapColor(MapColor mapColor) {
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            return this;
        }
    }
}
