/*
 * Turns breaking a ruby lucky block on the server into one of twenty-five equally likely outcomes
 * from a single roll in onBlockBreak. Loot cases go through dropItem, which cuts each amount into
 * stack-sized item entities above the block. Other cases give diamonds straight to the player,
 * spawn a zombie, iron golem, pig or lightning, rain anvils around the player, or only send a chat
 * line. Some outcomes sit under two numbers, so their real odds are two in twenty-five. Nothing is
 * kept between breaks, and the event bus reaches the static handler through the class annotation.
 */
package com.brivebex.lbi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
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
public class RandomEventManager6 {
    
    /**
     * Spawns item entities holding the whole count in stacks of at most the item's max stack
     * size, centred one block above pos.
     */
    private static void dropItem(ServerLevel level, BlockPos pos, Item item, int count) {
        // A count of zero or less leaves the stack empty and spawns nothing, and split never takes
        // more than remains, so ten chests come off in one pass.
        ItemStack stack = new ItemStack(item, count);
        while (!stack.isEmpty()) {
            // Each split cuts off at most one max stack: ten shulker boxes become ten entities of
            // one, and sixteen bookshelves one entity of sixteen.
            ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, stack.split(stack.getMaxStackSize()));
            level.addFreshEntity(itemEntity);
        }
    }
    
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Every block break reaches this handler, and only the ruby lucky block's state gets past
        // this check.
        if (event.getState().is(LuckyBlockInvasion.RUBY_LUCKY_BLOCK.get())) {
            // Off the server level nothing is rolled and the break proceeds as usual.
            if (event.getLevel() instanceof ServerLevel level) {
                BlockPos pos = event.getPos();
                // nextInt(25) gives 0 to 24 with one case each; this handler never cancels the
                // event, so the break itself goes ahead whatever the roll.
                int randomEvent = level.getRandom().nextInt(25);
                
                switch (randomEvent) {
                    case 0:
                        // The three diamonds go to the breaking player's inventory instead of
                        // being spawned at the block, unlike the loot cases that use dropItem.
                        event.getPlayer().getInventory().placeItemBackInInventory(new ItemStack(Items.DIAMOND, 3));
                        event.getPlayer().displayClientMessage(Component.literal("§bDIAMOND"), false);
                        break;
                    case 1:
                        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
                        if (lightning != null) {
                            // The bolt lands at the block's base height in its column, with no mob
                            // alongside.
                            lightning.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                            level.addFreshEntity(lightning);
                        }
                        break;
                    case 2:
                        // create may return null, in which case nothing spawns; otherwise the
                        // zombie stands one above the block, facing a random yaw.
                        Zombie zombie = EntityType.ZOMBIE.create(level);
                        if (zombie != null) {
                            zombie.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                                        level.getRandom().nextFloat() * 360.0F, 0.0F);
                            level.addFreshEntity(zombie);
                        }
                        break;
                    case 3:
                        // The chat line is the whole effect of this roll.
                        event.getPlayer().displayClientMessage(Component.literal("§7Nothing happened..."), false);
                        break;
                    case 4:
                        // Sixteen of each non-stacking disc, so 64 single-disc entities.
                        dropItem(level, pos, Items.MUSIC_DISC_OTHERSIDE, 16);
                        dropItem(level, pos, Items.MUSIC_DISC_CREATOR, 16);
                        dropItem(level, pos, Items.MUSIC_DISC_RELIC, 16);
                        dropItem(level, pos, Items.MUSIC_DISC_STRAD, 16);
                        event.getPlayer().displayClientMessage(Component.literal("§6MUSIC DISC"), false);
                        break;
                    case 5:
                        // Emeralds come as one entity of 64, while the shields and each kind of
                        // disc come as ten entities apiece.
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
                        // Up to twenty anvils, each in a random column within 10 blocks of the
                        // player on both axes. They start 30 above the player's block, capped two
                        // below the build limit.
                        for (int i = 0; i < 20; i++) {
                            // Offsets run from -10 to 10 on each axis; with the player at x 50.0,
                            // a roll of 20 gives 60.0, column 60.
                            double x = player.getX() + level.getRandom().nextInt(21) - 10;
                            double z = player.getZ() + level.getRandom().nextInt(21) - 10;
                            // A player at y 64 starts the anvils at y 94 unless the build limit
                            // minus two is lower.
                            int y = Math.min(level.getMaxBuildHeight() - 2, player.blockPosition().getY() + 30);
                            BlockPos spawnPos = BlockPos.containing(x, y, z);
                            
                            // fall turns the spot into air and adds the anvil itself, so only an
                            // empty spot gets one and the roof or cave ceiling above the player
                            // stays.
                            if (level.isEmptyBlock(spawnPos)) {
                                // A start block that is not empty is skipped without a retry, so
                                // twenty is only the upper bound.
                                FallingBlockEntity.fall(level, spawnPos, Blocks.ANVIL.defaultBlockState());
                            }
                        }
                        break;
                    case 7:
                        // Three of each workstation, each fitting in one entity.
                        dropItem(level, pos, Items.CRAFTING_TABLE, 3);
                        dropItem(level, pos, Items.FURNACE, 3);
                        dropItem(level, pos, Items.BLAST_FURNACE, 3);
                        dropItem(level, pos, Items.SMOKER, 3);
                        break;
                    case 8:
                        // These anvils are items on the ground, not falling blocks: one in each
                        // damage state.
                        dropItem(level, pos, Items.ANVIL, 1);
                        dropItem(level, pos, Items.CHIPPED_ANVIL, 1);
                        dropItem(level, pos, Items.DAMAGED_ANVIL, 1);
                        break;
                    case 9:
                        // Chests, barrels, ender chests and hoppers stack well past ten, so each
                        // of these counts is a single entity.
                        dropItem(level, pos, Items.CHEST, 10);
                        dropItem(level, pos, Items.TRAPPED_CHEST, 10);
                        dropItem(level, pos, Items.BARREL, 10);
                        // The boxes drop as ten stacks of one, as a shulker box does not stack.
                        dropItem(level, pos, Items.SHULKER_BOX, 10);
                        dropItem(level, pos, Items.ENDER_CHEST, 10);
                        dropItem(level, pos, Items.HOPPER, 10);
                        break;
                    case 10:
                        // Bookshelves come as one entity of sixteen; the three tables come as
                        // single items.
                        dropItem(level, pos, Items.GRINDSTONE, 1);
                        dropItem(level, pos, Items.SMITHING_TABLE, 1);
                        dropItem(level, pos, Items.ENCHANTING_TABLE, 1);
                        dropItem(level, pos, Items.BOOKSHELF, 16);
                        break;
                    case 11:
                        // Cases 11 to 16 each give exactly one mod tool, read from its registry
                        // holder at drop time.
                        dropItem(level, pos, LuckyBlockInvasion.LUCKY_PICKAXE.get(), 1);
                        break;
                    case 12:
                        dropItem(level, pos, LuckyBlockInvasion.LUCKY_AXE.get(), 1);
                        break;
                    case 13:
                        dropItem(level, pos, LuckyBlockInvasion.LUCKY_SWORD.get(), 1);
                        break;
                    case 14:
                        dropItem(level, pos, LuckyBlockInvasion.QUESTION_MARK_SWORD.get(), 1);
                        break;
                    case 15:
                        dropItem(level, pos, LuckyBlockInvasion.LUCKY_SHOVEL.get(), 1);
                        break;
                    case 16:
                        dropItem(level, pos, LuckyBlockInvasion.LUCKY_HOE.get(), 1);
                        break;
                    case 17:
                        // Same guarded spawn as the zombie: one above the block, facing a random
                        // yaw.
                        IronGolem ironGolem = EntityType.IRON_GOLEM.create(level);
                        if (ironGolem != null) {
                            ironGolem.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                                            level.getRandom().nextFloat() * 360.0F, 0.0F);
                            level.addFreshEntity(ironGolem);
                        }
                        break;
                    case 18:
                        // Cases 18 and 19 are identical, so sixteen cobblestone comes up two times
                        // in twenty-five.
                        dropItem(level, pos, Items.COBBLESTONE, 16);
                        break;
                    case 19:
                        dropItem(level, pos, Items.COBBLESTONE, 16);
                        break;
                    case 20:
                        // Case 22 spawns the same pig, so a pig appears on two rolls out of
                        // twenty-five.
                        Pig pig = EntityType.PIG.create(level);
                        if (pig != null) {
                            pig.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                                    level.getRandom().nextFloat() * 360.0F, 0.0F);
                            level.addFreshEntity(pig);
                        }
                        break;
                    case 21:
                        // The anvil loop matches case 6: up to twenty anvils within ten blocks of
                        // the player, each skipped where its start block is not empty.
                        Player player2 = event.getPlayer();
                        for (int i = 0; i < 20; i++) {
                            double x = player2.getX() + level.getRandom().nextInt(21) - 10;
                            double z = player2.getZ() + level.getRandom().nextInt(21) - 10;
                            int y = Math.min(level.getMaxBuildHeight() - 2, player2.blockPosition().getY() + 30);
                            BlockPos spawnPos = BlockPos.containing(x, y, z);
                            
                            if (level.isEmptyBlock(spawnPos)) {
                                FallingBlockEntity.fall(level, spawnPos, Blocks.ANVIL.defaultBlockState());
                            }
                        }
                        // Created after the anvils are queued, so this case spawns both the
                        // anvils and the bolt.
                        LightningBolt lightning2 = EntityType.LIGHTNING_BOLT.create(level);
                        if (lightning2 != null) {
                            lightning2.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                            level.addFreshEntity(lightning2);
                        }
                        break;
                    case 22:
                        Pig pig2 = EntityType.PIG.create(level);
                        if (pig2 != null) {
                            pig2.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                                    level.getRandom().nextFloat() * 360.0F, 0.0F);
                            level.addFreshEntity(pig2);
                        }
                        break;
                    case 23:
                        // Cases 23 and 24 differ only in count, giving 3 or 4 rubies.
                        dropItem(level, pos, LuckyBlockInvasion.RUBY.get(), 3);
                        break;
                    case 24:
                        dropItem(level, pos, LuckyBlockInvasion.RUBY.get(), 4);
                        break;
                }
            }
        }
    }

}
