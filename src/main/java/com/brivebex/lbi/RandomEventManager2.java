/*
 * Reacts to a player breaking the rainbow lucky block by picking one of twelve equally likely
 * outcomes on the server: diamonds added to the inventory, items dropped above the block, mobs
 * spawned above it, or anvils dropped around the player. The handler is static and registered
 * through the annotation, so it is called for block break events and returns at once for any other
 * block or a non-server level. Every ground drop goes through dropItem, which splits large counts
 * into stacks the item can hold.
 */
package com.brivebex.lbi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Registered through the annotation, so no instance is ever created; everything the handler needs
 * comes from the event and the level it carries.
 */
@EventBusSubscriber(modid = LuckyBlockInvasion.MODID)
public class RandomEventManager2 {

    /**
     * Spawns the count centred on the block column and one block above pos, so the drops start
     * clear of the broken block. A count above the item's max stack size is split into several
     * stacks.
     */
    private static void dropItem(ServerLevel level, BlockPos pos, Item item, int count) {
        // A count of 0 gives an empty stack, so the loop below runs zero times and nothing spawns.
        ItemStack stack = new ItemStack(item, count);
        // The loop runs once per stack: 17 beetroot soup, which stacks to 1, gives 17 passes,
        // while 32 honey bottles, which stack to 16, give 2.
        while (!stack.isEmpty()) {
            // split takes up to one full stack out of stack and gives it to the new entity,
            // shrinking stack on each pass until it is empty.
            ItemEntity itemEntity = new ItemEntity(
                    level,
                    pos.getX() + 0.5,
                    pos.getY() + 1,
                    pos.getZ() + 0.5,
                    stack.split(stack.getMaxStackSize())
            );
            // Every entity from one call gets the same spawn point, so repeated calls pile their
            // stacks on one spot.
            level.addFreshEntity(itemEntity);
        }
    }

    /**
     * The break event carries the breaking player, whose chat, inventory and position the outcomes
     * below use.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Checked first so that any other block costs only this one comparison.
        if (!event.getState().is(LuckyBlockInvasion.RAINBOW_LUCKY_BLOCK.get())) return;

        // Spawning entities and sending particles need a ServerLevel; on any other level the event
        // is ignored.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockPos pos = event.getPos();

        // Gives 0 to 11 inclusive, each with a chance of 1 in 12. Adding an outcome means raising
        // this bound as well as adding a case label.
        int randomEvent = level.getRandom().nextInt(12);

        // Each case ends with break; without it, control would fall into the next outcome as well.
        switch (randomEvent) {
            case 0:
                // placeItemBackInInventory puts the diamonds straight into the inventory and drops
                // only what does not fit at the player, unlike the other item outcomes, which drop
                // at the block.
                event.getPlayer().getInventory().placeItemBackInInventory(new ItemStack(Items.DIAMOND, 10));
                event.getPlayer().displayClientMessage(Component.literal("§bDIAMOND"), false);
                break;

            case 1:
                // Zombies are placed one per block from 5 to 11 above the block, so none share a
                // spot, and each faces a random yaw.
                for (int i = 0; i < 7; i++) {
                    Zombie zombie = EntityType.ZOMBIE.create(level);
                    if (zombie != null) {
                        zombie.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5,
                                level.getRandom().nextFloat() * 360.0F, 0.0F);
                        level.addFreshEntity(zombie);
                    }
                }


                // The creeper and skeleton both appear 5 above, on the lowest zombie's spot,
                // facing yaw 0.
                Creeper creeper = EntityType.CREEPER.create(level);
                if (creeper != null) {
                    creeper.moveTo(pos.getX() + 0.5, pos.getY() + 5, pos.getZ() + 0.5, 0, 0);
                    level.addFreshEntity(creeper);
                }

                Skeleton skeleton = EntityType.SKELETON.create(level);
                if (skeleton != null) {
                    skeleton.moveTo(pos.getX() + 0.5, pos.getY() + 5, pos.getZ() + 0.5, 0, 0);
                    level.addFreshEntity(skeleton);
                }
                break;

            case 2:
                // create can return null, so the spawn and the message both sit inside the check;
                // with no cat, no message is sent.
                Cat cat = EntityType.CAT.create(level);
                if (cat != null) {
                    cat.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                            level.getRandom().nextFloat() * 360.0F, 0);
                    level.addFreshEntity(cat);
                    event.getPlayer().displayClientMessage(Component.literal("§dUwU"), false);
                }
                break;

            case 3:
                dropItem(level, pos, LuckyBlockInvasion.LUCKY_SWORD.get(), 1);
                break;

            case 4:
                // Each call spawns its own entity of 10 dye, so every call here makes one stack.
                dropItem(level, pos, Items.RED_DYE, 10);
                dropItem(level, pos, Items.ORANGE_DYE, 10);
                dropItem(level, pos, Items.YELLOW_DYE, 10);
                dropItem(level, pos, Items.LIME_DYE, 10);
                dropItem(level, pos, Items.GREEN_DYE, 10);
                dropItem(level, pos, Items.LIGHT_BLUE_DYE, 10);
                dropItem(level, pos, Items.BLUE_DYE, 10);
                dropItem(level, pos, Items.CYAN_DYE, 10);
                dropItem(level, pos, Items.BROWN_DYE, 10);
                dropItem(level, pos, Items.BLACK_DYE, 10);
                dropItem(level, pos, Items.PINK_DYE, 10);
                dropItem(level, pos, Items.GRAY_DYE, 10);
                dropItem(level, pos, Items.LIGHT_GRAY_DYE, 10);
                dropItem(level, pos, Items.BROWN_DYE, 10);

                // With count 10 and zero spread and speed, all ten firework particles appear at
                // one point, one block above the block.
                level.sendParticles(ParticleTypes.FIREWORK,
                        pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                        10, 0.0, 0.0, 0.0, 0.0);
                break;

            case 5:
                Player player = event.getPlayer();
                for (int i = 0; i < 5; i++) {
                    // nextInt(21) gives 0 to 20, so after subtracting 10 the anvil lands within 10
                    // blocks of the player on x and z; a player at x 100 gives 90 to 110.
                    double x = player.getX() + level.getRandom().nextInt(21) - 10;
                    double z = player.getZ() + level.getRandom().nextInt(21) - 10;
                    // Thirty blocks above the player's feet, capped two below the build limit: a
                    // player at y 64 gets 94, and with a limit of 320 the cap is 318.
                    int y = Math.min(level.getMaxBuildHeight() - 2, player.blockPosition().getY() + 30);

                    // containing floors the double coordinates to the block they fall in.
                    BlockPos spawnPos = BlockPos.containing(x, y, z);
                    // fall turns the spot into air and adds the anvil itself, so only an empty spot
                    // gets one and the roof or cave ceiling above the player stays.
                    if (level.isEmptyBlock(spawnPos)) {
                        FallingBlockEntity.fall(level, spawnPos, Blocks.ANVIL.defaultBlockState());
                    }
                }
                break;

            case 6:
                // Repeated items are separate calls, so their counts are never merged into one
                // stack.
                dropItem(level, pos, Items.APPLE, 10 );
                dropItem(level, pos, Items.BAKED_POTATO, 10 );
                dropItem(level, pos, Items.POTATO, 10 );
                dropItem(level, pos, Items.COOKIE, 64);
                dropItem(level, pos, Items.GOLDEN_APPLE, 1);
                dropItem(level, pos, Items.COOKED_CHICKEN, 10 );
                dropItem(level, pos, Items.RABBIT_STEW, 10 );
                dropItem(level, pos, Items.DRIED_KELP, 10 );
                // Beetroot soup stacks to 1, so these 17 come out as 17 item entities, and the
                // later 64 as 64 more.
                dropItem(level, pos, Items.BEETROOT_SOUP, 17 );
                dropItem(level, pos, Items.BAKED_POTATO, 64 );
                dropItem(level, pos, Items.COOKIE, 64);
                dropItem(level, pos, Items.COOKED_SALMON, 64 );
                dropItem(level, pos, Items.COOKED_BEEF, 64 );
                dropItem(level, pos, Items.DRIED_KELP, 63 );
                dropItem(level, pos, Items.BEETROOT_SOUP, 64 );
                // Honey bottles stack to 16, so these 32 come out as two entities of 16.
                dropItem(level, pos, Items.HONEY_BOTTLE, 32);
                dropItem(level, pos, Items.BAKED_POTATO, 64 );

                level.sendParticles(ParticleTypes.FIREWORK,
                        pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                        10, 0.0, 0.0, 0.0, 0.0);
                // The message goes out after all drops and particles, whatever they spawned.
                event.getPlayer().displayClientMessage(Component.literal("§bFOOD!"), false);
                break;

            case 7:
                dropItem(level, pos, Items.DIAMOND_HELMET, 1);
                dropItem(level, pos, Items.DIAMOND_CHESTPLATE, 1);
                dropItem(level, pos, Items.DIAMOND_LEGGINGS, 1);
                dropItem(level, pos, Items.DIAMOND_BOOTS, 1);
                // Shields and the water, milk and axolotl buckets stack to 1, so each of these
                // calls spawns 16 single-item entities.
                dropItem(level, pos, Items.SHIELD, 16);
                dropItem(level, pos, Items.WATER_BUCKET, 16);
                dropItem(level, pos, Items.MILK_BUCKET, 16);
                dropItem(level, pos, Items.AXOLOTL_BUCKET, 16);
                event.getPlayer().displayClientMessage(Component.literal("§3Compensation!"), false);
                break;
            case 8:
                dropItem(level, pos, Items.IRON_HELMET, 1);
                dropItem(level, pos, Items.IRON_CHESTPLATE, 1);
                dropItem(level, pos, Items.IRON_LEGGINGS, 1);
                dropItem(level, pos, Items.IRON_BOOTS, 1);
                // Turtle helmets and iron pickaxes stack to 1 and spawn as 16 entities each; maps
                // stack to 64 and come out as one.
                dropItem(level, pos, Items.TURTLE_HELMET, 16);
                dropItem(level, pos, Items.IRON_PICKAXE, 16);
                dropItem(level, pos, Items.MAP, 16);
                dropItem(level, pos, Items.GOLDEN_CARROT, 16);

                break;
            case 9:
                // Zombies, creepers, skeletons and strays each fill the same column from 5 to 14
                // above the block, so up to four mobs share each height and up to 40 spawn in all.
                for (int i = 0; i < 10; i++) {
                    Zombie zombie = EntityType.ZOMBIE.create(level);
                    if (zombie != null) {
                        zombie.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5,
                                level.getRandom().nextFloat() * 360.0F, 0.0F);
                        level.addFreshEntity(zombie);
                    }
                }

                for (int i = 0; i < 10; i++) {
                    Creeper creeper1 = EntityType.CREEPER.create(level);
                    if (creeper1 != null) {
                        creeper1.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, 0, 0);
                        level.addFreshEntity(creeper1);
                    }
                }

                for (int i = 0; i < 10; i++) {
                    Skeleton skeleton1 = EntityType.SKELETON.create(level);
                    if (skeleton1 != null) {
                        skeleton1.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, 0, 0);
                        level.addFreshEntity(skeleton1);
                    }
                }
                // Sent before the strays spawn, but in the same tick, so the player sees it with
                // the whole group.
                event.getPlayer().displayClientMessage(Component.literal("§4Monster party!"), false);

                for (int i = 0; i < 10; i++) {
                    Stray stray = EntityType.STRAY.create(level);
                    if (stray != null) {
                        stray.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, 0, 0);
                        level.addFreshEntity(stray);
                    }
                }
                break;

            case 10:
                // get() resolves the registered item on each break, the same way as for the sword
                // in case 3.
                dropItem(level, pos, LuckyBlockInvasion.LUCKY_SHOVEL.get(), 1);
                break;

            case 11:
                dropItem(level, pos, LuckyBlockInvasion.LUCKY_HOE.get(), 1);
                break;

        }
    }
}
