// Plain stand-in for Minecraft's Blocks, not the real class: the vanilla blocks that the mod names.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air");
    public static final Block DIRT = register("dirt");
    public static final Block ANVIL = register("anvil");
    public static final Block CAKE = register("cake");

    private static Block register(String path) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(path), new Block(BlockBehaviour.Properties.of()));
    }
}
