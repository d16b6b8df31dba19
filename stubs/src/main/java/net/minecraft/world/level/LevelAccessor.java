// Plain stand-in for Minecraft's LevelAccessor, not the real interface: any level, client or server.
package net.minecraft.world.level;

public interface LevelAccessor {
}
