/*
 * Turns breaking the plain lucky block into one random outcome picked from seventeen equally
 * likely cases. onBlockBreak runs for every block break, filters to that block on the server, then
 * rolls a number and runs the matching case. Most cases spawn loot through dropItem; the others
 * give the player diamonds directly, send a chat message, strike lightning, spawn a zombie or drop
 * anvils. No state is kept between breaks, so each break rolls again from scratch.
 */
package com.brivebex.lbi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = LuckyBlockInvasion.MODID)
public class RandomEventManager {
    /**
     * Spawns the stack as loose item entities centred on the block column, one block above the
     * broken block's y, each holding no more than the item's max stack size.
     */
    private static void dropItem(ServerLevel level, BlockPos pos, Item item, int count) {
        // The count may exceed the item's max stack size; the loop below splits it up, and a count
        // of zero makes an empty stack, so nothing is spawned.
        ItemStack stack = new ItemStack(item, count);
        while (!stack.isEmpty()) {
            // split removes up to one full stack from the front, which is what ends the loop. For
            // example, 10 shields, with a max stack of 1, become ten entities, while 32 honey
            // bottles, with a max of 16, become two.
            ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, stack.split(stack.getMaxStackSize()));
            level.addFreshEntity(itemEntity);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only the plain lucky block passes; the rainbow, mineral, delta, hamburger and ruby
        // variants break with no random outcome.
        if (!event.getState().is(LuckyBlockInvasion.LUCKY_BLOCK.get())) return;

        // Entities and server-only calls such as sendParticles need a ServerLevel, so client-side
        // break events stop here.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;

        BlockPos pos = event.getPos();
        // Picks one of the outcomes 0..16 below
        int randomEvent = serverLevel.getRandom().nextInt(17);

        // The event is never cancelled, so the block still breaks normally whatever case runs.
        switch (randomEvent) {
            case 0:
                // These diamonds go straight into the player's inventory, unlike the loot in the
                // other cases, which is spawned in the world.
                event.getPlayer().getInventory().placeItemBackInInventory(new ItemStack(Items.DIAMOND, 3));
                event.getPlayer().displayClientMessage(Component.literal("§bDIAMOND"), false);
                break;
            case 1:
                // create can return null, hence the check before positioning and adding the bolt.
                LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel);
                if (lightning != null) {
                    // The bolt is placed at the broken block's own y, centred on the column.
                    lightning.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                    serverLevel.addFreshEntity(lightning);
                }
                break;
            case 2:
                Zombie zombie = EntityType.ZOMBIE.create(serverLevel);
                if (zombie != null) {
                    // The zombie stands one block up, where the broken block was, facing a random
                    // yaw from 0 to 360 degrees with no pitch.
                    zombie.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                            serverLevel.getRandom().nextFloat() * 360, 0);
                    serverLevel.addFreshEntity(zombie);
                }
                break;
            case 3:
                event.getPlayer().displayClientMessage(Component.literal("§7Nothing happened..."), false);
                break;
            case 4:
                dropItem(serverLevel, pos, Items.MUSIC_DISC_OTHERSIDE, 16);
                dropItem(serverLevel, pos, Items.MUSIC_DISC_CREATOR, 16);
                dropItem(serverLevel, pos, Items.MUSIC_DISC_RELIC, 16);
                dropItem(serverLevel, pos, Items.MUSIC_DISC_STRAD, 16);
                event.getPlayer().displayClientMessage(Component.literal("§6MUSIC DISC"), false);
                break;
            case 5:
                dropItem(serverLevel, pos, Items.DIAMOND, 10);
                dropItem(serverLevel, pos, Items.EXPERIENCE_BOTTLE, 10);
                dropItem(serverLevel, pos, Items.SHIELD, 10);
                dropItem(serverLevel, pos, Items.EMERALD, 64);
                dropItem(serverLevel, pos, Items.NETHER_STAR, 1);
                dropItem(serverLevel, pos, Items.MUSIC_DISC_CREATOR_MUSIC_BOX, 10);
                dropItem(serverLevel, pos, Items.MUSIC_DISC_PRECIPICE, 10);
                dropItem(serverLevel, pos, Items.GLASS, 10);
                dropItem(serverLevel, pos, Items.LANTERN, 10);
                // Ten firework particles with zero spread and zero speed, so all of them appear at
                // one point above the block.
                serverLevel.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 10, 0, 0, 0, 0);
                event.getPlayer().displayClientMessage(Component.literal("§3Compensation!"), false);
                break;
            case 6:
                Player player = event.getPlayer();

                // Up to twenty anvils are spread around the player, not around the block.
                for (int i = 0; i < 20; i++) {
                    // nextInt(21) gives 0 to 20, so each offset runs from -10 to +10 blocks around
                    // the player.
                    double x = player.getX() + serverLevel.getRandom().nextInt(21) - 10;
                    double z = player.getZ() + serverLevel.getRandom().nextInt(21) - 10;
                    // The drop height is thirty blocks above the player, capped two below the
                    // build limit. For example, a player at y 70 gives y 100, and with a limit of
                    // 320 no y goes above 318.
                    int y = Math.min(serverLevel.getMaxBuildHeight() - 2, player.blockPosition().getY() + 30);

                    // containing floors the double coordinates to a block position.
                    BlockPos spawnPos = BlockPos.containing(x, y, z);
                    // fall turns the spot into air and adds the anvil itself, so only an empty spot
                    // gets one and the roof or cave ceiling above the player stays.
                    if (serverLevel.isEmptyBlock(spawnPos)) {
                        FallingBlockEntity.fall(serverLevel, spawnPos, Blocks.ANVIL.defaultBlockState());
                    }
                }
                break;
            case 7:
                // Some foods are listed more than once and their counts add up. For example, baked
                // potatoes come to 10 + 64 + 64 = 138, which dropItem spreads over three entities.
                dropItem(serverLevel, pos, Items.APPLE, 10
                );

                dropItem(serverLevel, pos, Items.BAKED_POTATO,10
                );

                dropItem(serverLevel, pos, Items.POTATO, 10
                );

                dropItem(serverLevel, pos, Items.COOKIE, 64
                );

                dropItem(serverLevel, pos, Items.GOLDEN_APPLE, 1
                );

                dropItem(serverLevel, pos, Items.COOKED_CHICKEN ,10
                );

                dropItem(serverLevel, pos, Items.RABBIT_STEW, 10
                );

                dropItem(serverLevel, pos, Items.DRIED_KELP, 10
                );

                // Beetroot soup has a max stack of 1, so its 17 and 64 counts spawn one entity per
                // bowl.
                dropItem(serverLevel, pos, Items.BEETROOT_SOUP, 17
                );

                dropItem(serverLevel, pos, Items.BAKED_POTATO, 64
                );

                dropItem(serverLevel, pos, Items.COOKIE, 64
                );

                dropItem(serverLevel, pos, Items.COOKED_SALMON, 64
                );

                dropItem(serverLevel, pos, Items.COOKED_BEEF, 64
                );

                dropItem(serverLevel, pos, Items.DRIED_KELP, 63
                );

                dropItem(serverLevel, pos, Items.BEETROOT_SOUP, 64
                );

                dropItem(serverLevel, pos, Items.HONEY_BOTTLE, 32
                );

                dropItem(serverLevel, pos, Items.BAKED_POTATO, 64
                );

                serverLevel.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 10, 0, 0, 0, 0);

                event.getPlayer().displayClientMessage(Component.literal("§bFOOD!"), false);
                break;
            case 8:
                dropItem(serverLevel, pos, Items.DIAMOND_HELMET, 1);
                dropItem(serverLevel, pos, Items.DIAMOND_CHESTPLATE, 1);
                dropItem(serverLevel, pos, Items.DIAMOND_LEGGINGS, 1);
                dropItem(serverLevel, pos, Items.DIAMOND_BOOTS, 1);

                dropItem(serverLevel, pos, Items.SHIELD, 16);

                // Buckets of water, milk and axolotls each stack to 1, so each of these lines
                // spawns sixteen separate entities.
                dropItem(serverLevel, pos, Items.WATER_BUCKET, 16);
                dropItem(serverLevel, pos, Items.MILK_BUCKET, 16);
                dropItem(serverLevel, pos, Items.AXOLOTL_BUCKET, 16);

                event.getPlayer().displayClientMessage(Component.literal("§3Compensation!"), false);
                break;
            case 9:
                dropItem(serverLevel, pos, Items.IRON_HELMET, 1);
                dropItem(serverLevel, pos, Items.IRON_CHESTPLATE, 1);
                dropItem(serverLevel, pos, Items.IRON_LEGGINGS, 1);
                dropItem(serverLevel, pos, Items.IRON_BOOTS, 1);

                dropItem(serverLevel, pos, Items.TURTLE_HELMET, 16);

                dropItem(serverLevel, pos, Items.IRON_PICKAXE, 16);
                dropItem(serverLevel, pos, Items.MAP, 16);
                dropItem(serverLevel, pos, Items.GOLDEN_CARROT, 16);
                break;
            case 10:
                // Case 10 drops the same items as case 9, so this loot comes up in two of the
                // seventeen outcomes.
                dropItem(serverLevel, pos, Items.IRON_HELMET, 1);
                dropItem(serverLevel, pos, Items.IRON_CHESTPLATE, 1);
                dropItem(serverLevel, pos, Items.IRON_LEGGINGS, 1);
                dropItem(serverLevel, pos, Items.IRON_BOOTS, 1);

                dropItem(serverLevel, pos, Items.TURTLE_HELMET, 16);

                dropItem(serverLevel, pos, Items.IRON_PICKAXE, 16);
                dropItem(serverLevel, pos, Items.MAP, 16);
                dropItem(serverLevel, pos, Items.GOLDEN_CARROT, 16);
                break;
            case 11:
                // Cases 11 to 16 each drop one of the mod's own tools, read from the deferred
                // items, which are filled once registration has run.
                dropItem(serverLevel, pos, LuckyBlockInvasion.LUCKY_PICKAXE.get(), 1);
                break;
            case 12:
                dropItem(serverLevel, pos, LuckyBlockInvasion.LUCKY_AXE.get(), 1);
                break;
            case 13:
                dropItem(serverLevel, pos, LuckyBlockInvasion.LUCKY_SWORD.get(), 1);
                break;
            case 14:
                dropItem(serverLevel, pos, LuckyBlockInvasion.QUESTION_MARK_SWORD.get(), 1);
                break;
            case 15:
                dropItem(serverLevel, pos, LuckyBlockInvasion.LUCKY_SHOVEL.get(), 1);
                break;
            case 16:
                dropItem(serverLevel, pos, LuckyBlockInvasion.LUCKY_HOE.get(), 1);
                break;
        }
    }
}
