/*
 * Turns breaking a hamburger lucky block on the server into one of fifteen equally likely
 * outcomes, picked by a single roll in onBlockBreak. Most outcomes hand loot to dropItem, which
 * cuts each requested amount into stack-sized item entities above the broken block. The others
 * spawn a creeper with lightning, swap the block for a cake, drop anvils over the player, or add
 * firework particles and chat lines to a loot drop. Nothing is kept between breaks, and the event
 * bus reaches the static handler through the class annotation, so nothing here calls it directly.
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
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = LuckyBlockInvasion.MODID)
public class RandomEventManager5 {
    
    /**
     * Spawns item entities holding the whole count in stacks of at most the item's max stack
     * size, centred on the block column one block above pos.
     */
    private static void dropItem(ServerLevel level, BlockPos pos, Item item, int count) {
        // A count of zero or less makes the stack empty from the start, so the loop below spawns
        // nothing.
        ItemStack stack = new ItemStack(item, count);
        while (!stack.isEmpty()) {
            // split removes up to one full stack from stack and returns it, so the remainder
            // shrinks on every pass until it is empty; ten shields, which stack to one, become ten
            // separate entities, while 64 emeralds become one.
            ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, stack.split(stack.getMaxStackSize()));
            level.addFreshEntity(itemEntity);
        }
    }
    
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // BreakEvent fires for every block a player breaks, so this state check keeps the handler
        // to the hamburger lucky block and lets any other block pass untouched.
        if (event.getState().is(LuckyBlockInvasion.HAMBURGER_LUCKY_BLOCK.get())) {
            // Only a server level can add entities and send particles, so on any other level the
            // roll is skipped and the break goes ahead with no outcome.
            if (event.getLevel() instanceof ServerLevel level) {
                BlockPos pos = event.getPos();
                // nextInt(15) yields 0 to 14 with one case per value, so each outcome has a
                // one-in-fifteen chance; only case 2 cancels the event, so every other outcome
                // happens alongside the normal break.
                int randomEvent = level.getRandom().nextInt(15);
                
                switch (randomEvent) {
                    case 0:
                        // Nine foods at 64 each, all spawned at the same point before the
                        // particles and the message.
                        dropItem(level, pos, Items.HONEY_BOTTLE, 64);
                        dropItem(level, pos, Items.BREAD, 64);
                        dropItem(level, pos, Items.BAKED_POTATO, 64);
                        dropItem(level, pos, Items.BEETROOT, 64);
                        dropItem(level, pos, Items.DRIED_KELP, 64);
                        dropItem(level, pos, Items.COOKED_CHICKEN, 64);
                        dropItem(level, pos, Items.COOKED_MUTTON, 64);
                        dropItem(level, pos, Items.COOKED_RABBIT, 64);
                        dropItem(level, pos, Items.ROTTEN_FLESH, 64);
                        // Ten firework particles at one point: the three zero offsets and zero
                        // speed give them no spread.
                        level.sendParticles(ParticleTypes.FIREWORK, 
                                          pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 
                                          10, 0, 0, 0, 0);
                        // The § prefix is a formatting code that colours the text, and false sends
                        // it to chat rather than the action bar.
                        event.getPlayer().displayClientMessage(Component.literal("§3FOOD!!"), false);
                        break;
                    case 1:
                        // create can return null, so each spawn is guarded; the creeper stands one
                        // above the block, facing a random yaw of 0 to 360 degrees with level
                        // pitch.
                        Creeper creeper = EntityType.CREEPER.create(level);
                        if (creeper != null) {
                            creeper.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                                         level.getRandom().nextFloat() * 360.0F, 0.0F);
                            level.addFreshEntity(creeper);
                        }
                        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
                        if (lightning != null) {
                            // The bolt strikes at the block's own height, one below the creeper's
                            // feet, in the same column.
                            lightning.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                            level.addFreshEntity(lightning);
                        }
                        break;
                    case 2:
                        // Cancelling the break keeps the host from removing the block here
                        // afterwards, so the cake takes the lucky block's place.
                        event.setCanceled(true);
                        // UPDATE_ALL both notifies neighbours and sends the change to clients.
                        level.setBlock(pos, Blocks.CAKE.defaultBlockState(), Block.UPDATE_ALL);
                        break;
                    case 3:
                        // Stews and soups do not stack, so each count of five becomes five
                        // entities, while the sixteen beef and sixteen porkchops each fit in one.
                        dropItem(level, pos, Items.COOKED_BEEF, 16);
                        dropItem(level, pos, Items.COOKED_PORKCHOP, 16);
                        dropItem(level, pos, Items.RABBIT_STEW, 5);
                        dropItem(level, pos, Items.BEETROOT_SOUP, 5);
                        dropItem(level, pos, Items.MUSHROOM_STEW, 5);
                        break;
                    case 4:
                        // Music discs do not stack, so these four calls spawn 64 single-disc
                        // entities.
                        dropItem(level, pos, Items.MUSIC_DISC_OTHERSIDE, 16);
                        dropItem(level, pos, Items.MUSIC_DISC_CREATOR, 16);
                        dropItem(level, pos, Items.MUSIC_DISC_RELIC, 16);
                        dropItem(level, pos, Items.MUSIC_DISC_STRAD, 16);
                        event.getPlayer().displayClientMessage(Component.literal("§6MUSIC DISC"), false);
                        break;
                    case 5:
                        // Shields and discs come as ten entities each, while the 64 emeralds and
                        // the lone nether star make one entity apiece.
                        dropItem(level, pos, Items.DIAMOND, 10);
                        dropItem(level, pos, Items.EXPERIENCE_BOTTLE, 10);
                        dropItem(level, pos, Items.SHIELD, 10);
                        dropItem(level, pos, Items.EMERALD, 64);
                        dropItem(level, pos, Items.NETHER_STAR, 1);
                        dropItem(level, pos, Items.MUSIC_DISC_CREATOR_MUSIC_BOX, 10);
                        dropItem(level, pos, Items.MUSIC_DISC_PRECIPICE, 10);
                        dropItem(level, pos, Items.GLASS, 10);
                        dropItem(level, pos, Items.LANTERN, 10);
                        level.sendParticles(ParticleTypes.FIREWORK, 
                                          pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 
                                          10, 0, 0, 0, 0);
                        event.getPlayer().displayClientMessage(Component.literal("§3Compensation!"), false);
                        break;
                    case 6:
                        Player player = event.getPlayer();
                        // Up to five anvils, each in its own random column near the player rather
                        // than at the broken block.
                        for (int i = 0; i < 5; i++) {
                            // nextInt(21) - 10 gives an offset from -10 to 10; with the player at
                            // x 100.3, a roll of 0 gives 90.3, which BlockPos.containing floors to
                            // column 90.
                            double x = player.getX() + level.getRandom().nextInt(21) - 10;
                            double z = player.getZ() + level.getRandom().nextInt(21) - 10;
                            // Thirty above the player's block, capped two below the build limit: a
                            // player at y 300 under a limit of 320 gets 318 instead of 330.
                            int y = Math.min(level.getMaxBuildHeight() - 2, player.blockPosition().getY() + 30);
                            BlockPos spawnPos = BlockPos.containing(x, y, z);
                            
                            // fall turns the spot into air and adds the anvil itself, so only an
                            // empty spot gets one and the roof or cave ceiling above the player
                            // stays.
                            if (level.isEmptyBlock(spawnPos)) {
                                FallingBlockEntity.fall(level, spawnPos, Blocks.ANVIL.defaultBlockState());
                            }
                        }
                        break;
                    case 7:
                        // Repeated items add up across the calls: baked potato 10 + 64 + 64 = 138,
                        // cookie 128, dried kelp 73, and beetroot soup 81, the soup arriving as 81
                        // single entities.
                        dropItem(level, pos, Items.APPLE, 10);
                        dropItem(level, pos, Items.BAKED_POTATO, 10);
                        dropItem(level, pos, Items.POTATO, 10);
                        dropItem(level, pos, Items.COOKIE, 64);
                        dropItem(level, pos, Items.GOLDEN_APPLE, 1);
                        dropItem(level, pos, Items.COOKED_CHICKEN, 10);
                        dropItem(level, pos, Items.RABBIT_STEW, 10);
                        dropItem(level, pos, Items.DRIED_KELP, 10);
                        dropItem(level, pos, Items.BEETROOT_SOUP, 17);
                        dropItem(level, pos, Items.BAKED_POTATO, 64);
                        dropItem(level, pos, Items.COOKIE, 64);
                        dropItem(level, pos, Items.COOKED_SALMON, 64);
                        dropItem(level, pos, Items.COOKED_BEEF, 64);
                        dropItem(level, pos, Items.DRIED_KELP, 63);
                        dropItem(level, pos, Items.BEETROOT_SOUP, 64);
                        dropItem(level, pos, Items.HONEY_BOTTLE, 32);
                        dropItem(level, pos, Items.BAKED_POTATO, 64);
                        level.sendParticles(ParticleTypes.FIREWORK, 
                                          pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 
                                          10, 0, 0, 0, 0);
                        break;
                    case 8:
                        // One of each diamond armour piece; shields and the three kinds of bucket
                        // do not stack, so their sixteens become 64 single entities between them.
                        dropItem(level, pos, Items.DIAMOND_HELMET, 1);
                        dropItem(level, pos, Items.DIAMOND_CHESTPLATE, 1);
                        dropItem(level, pos, Items.DIAMOND_LEGGINGS, 1);
                        dropItem(level, pos, Items.DIAMOND_BOOTS, 1);
                        dropItem(level, pos, Items.SHIELD, 16);
                        dropItem(level, pos, Items.WATER_BUCKET, 16);
                        dropItem(level, pos, Items.MILK_BUCKET, 16);
                        dropItem(level, pos, Items.AXOLOTL_BUCKET, 16);
                        event.getPlayer().displayClientMessage(Component.literal("§3Compensation!"), false);
                        break;
                    case 9:
                        // Turtle helmets and iron pickaxes do not stack and arrive as sixteen
                        // entities each, while maps and golden carrots fit in one entity each.
                        dropItem(level, pos, Items.IRON_HELMET, 1);
                        dropItem(level, pos, Items.IRON_CHESTPLATE, 1);
                        dropItem(level, pos, Items.IRON_LEGGINGS, 1);
                        dropItem(level, pos, Items.IRON_BOOTS, 1);
                        dropItem(level, pos, Items.TURTLE_HELMET, 16);
                        dropItem(level, pos, Items.IRON_PICKAXE, 16);
                        dropItem(level, pos, Items.MAP, 16);
                        dropItem(level, pos, Items.GOLDEN_CARROT, 16);
                        break;
                    case 10:
                        // Same items and counts as case 9, so this loadout comes up two times in
                        // fifteen.
                        dropItem(level, pos, Items.IRON_HELMET, 1);
                        dropItem(level, pos, Items.IRON_CHESTPLATE, 1);
                        dropItem(level, pos, Items.IRON_LEGGINGS, 1);
                        dropItem(level, pos, Items.IRON_BOOTS, 1);
                        dropItem(level, pos, Items.TURTLE_HELMET, 16);
                        dropItem(level, pos, Items.IRON_PICKAXE, 16);
                        dropItem(level, pos, Items.MAP, 16);
                        dropItem(level, pos, Items.GOLDEN_CARROT, 16);
                        break;
                    case 11:
                        // Eight kinds at 32 each, half a stack apiece, so each call spawns exactly
                        // one entity.
                        dropItem(level, pos, Items.COD, 32);
                        dropItem(level, pos, Items.COOKED_COD, 32);
                        dropItem(level, pos, Items.SALMON, 32);
                        dropItem(level, pos, Items.COOKED_SALMON, 32);
                        dropItem(level, pos, Items.TROPICAL_FISH, 32);
                        dropItem(level, pos, Items.PUFFERFISH, 32);
                        dropItem(level, pos, Items.CHORUS_FRUIT, 32);
                        dropItem(level, pos, Items.SPIDER_EYE, 32);
                        break;
                    case 12:
                        // Mod items are read from their registry holders with get at the moment of
                        // the drop; cases 12 to 14 each give a single tool.
                        dropItem(level, pos, LuckyBlockInvasion.QUESTION_MARK_SWORD.get(), 1);
                        break;
                    case 13:
                        dropItem(level, pos, LuckyBlockInvasion.LUCKY_PICKAXE.get(), 1);
                        break;
                    case 14:
                        dropItem(level, pos, LuckyBlockInvasion.LUCKY_AXE.get(), 1);
                        break;
                }
            }
        }
    }

}
