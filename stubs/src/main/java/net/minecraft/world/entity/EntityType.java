// Plain stand-in for Minecraft's EntityType, not the real class: an id and a way to make the entity.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Zombie;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>("lightning_bolt", LightningBolt::new);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", Zombie::new);
    public static final EntityType<Creeper> CREEPER = new EntityType<>("creeper", Creeper::new);
    public static final EntityType<Skeleton> SKELETON = new EntityType<>("skeleton", Skeleton::new);
    public static final EntityType<Stray> STRAY = new EntityType<>("stray", Stray::new);
    public static final EntityType<Cat> CAT = new EntityType<>("cat", Cat::new);
    public static final EntityType<Silverfish> SILVERFISH = new EntityType<>("silverfish", Silverfish::new);
    public static final EntityType<IronGolem> IRON_GOLEM = new EntityType<>("iron_golem", IronGolem::new);
    public static final EntityType<Pig> PIG = new EntityType<>("pig", Pig::new);
    // Items and falling blocks are made by their own constructors, not by create
    public static final EntityType<Entity> ITEM = new EntityType<>("item", null);
    public static final EntityType<Entity> FALLING_BLOCK = new EntityType<>("falling_block", null);

    private final ResourceLocation id;
    private final Function<EntityType<T>, T> factory;

    private EntityType(String path, Function<EntityType<T>, T> factory) {
        this.id = ResourceLocation.withDefaultNamespace(path);
        this.factory = factory;
    }

    /**
     * The level is ignored and the entity gets only its type, while the game's factory also takes
     * the level; on ITEM or FALLING_BLOCK, whose factory is null, this throws
     * NullPointerException.
     */
    public T create(ServerLevel level) {
        return factory.apply(this);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
