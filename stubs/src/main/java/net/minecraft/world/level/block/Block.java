// Plain stand-in for Minecraft's Block, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;

    private final BlockState defaultState = new BlockState(this);

    /**
     * The properties are ignored here, unlike Minecraft, where they set the block's strength and
     * map colour.
     */
    public Block(BlockBehaviour.Properties properties) {
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.BLOCK.getKey(this));
    }
}
