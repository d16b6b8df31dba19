// Plain stand-in for Minecraft's BlockState, not the real class: a block with no properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
