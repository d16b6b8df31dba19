// Plain stand-in for Minecraft's FallingBlockEntity, not the real class.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState state;

    private FallingBlockEntity(BlockState state) {
        super(EntityType.FALLING_BLOCK);
        this.state = state;
    }

    /**
     * A falling block centred on the column of pos, at its height. As in the game, the block at pos
     * becomes the state's fluid's block (air for the blocks the mod drops) and the entity is added
     * to the level here.
     */
    public static FallingBlockEntity fall(ServerLevel level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(state);
        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        level.addFreshEntity(entity);
        return entity;
    }

    public BlockState getBlockState() {
        return state;
    }

    @Override
    public String toString() {
        return super.toString() + " of " + state;
    }
}
