// Plain stand-in for NeoForge's DeferredBlock, not the real class.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> {
    DeferredBlock(ResourceLocation id) {
        super(id);
    }
}
