// Plain stand-in for Minecraft's ServerLevel, not the real class: it keeps what is added and set in
// it; a position it holds no block for is air.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;

public class ServerLevel implements LevelAccessor {
    private static final Logger LOGGER = LogUtils.getLogger();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Random random;

    public ServerLevel(Random random) {
        this.random = random;
    }

    public Random getRandom() {
        return random;
    }

    /** Adds the entity; one that is already in the level is refused with a warning, as in the game. */
    public boolean addFreshEntity(Entity entity) {
        if (entities.contains(entity)) {
            LOGGER.warn("UUID of added entity already exists: {}", entity);
            return false;
        }
        return entities.add(entity);
    }

    public int sendParticles(ResourceLocation type, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        particles.add(count + " " + type + " at (" + x + ", " + y + ", " + z + ")");
        return count;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.is(Blocks.AIR)) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return !blocks.containsKey(pos);
    }
}
