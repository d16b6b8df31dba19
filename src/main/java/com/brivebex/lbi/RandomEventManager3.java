/*
 * Reacts to breaking the mineral lucky block with one of seventeen equally likely rolls on the
 * server: diamonds or gold into the inventory, ores, ingots and pickaxes dropped at the block, a
 * cat or silverfish, or just a message. The handler follows the same steps as the rainbow block's:
 * check the block state, require a ServerLevel, roll once, then run a single case. It has its own
 * dropItem copy, so changing one class's helper does not affect the other.
 */
package com.brivebex.lbi;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Registered through the annotation alongside the other handler; both are called for each break
 * and each returns unless the block is its own.
 */
@EventBusSubscriber(modid = LuckyBlockInvasion.MODID)
public class RandomEventManager3 {

    /**
     * Same as the helper in RandomEventManager2: centred stacks of at most the item's max stack
     * size, one block above pos.
     */
    private static void dropItem(ServerLevel level, BlockPos pos, Item item, int count) {
        // With the counts used here, most calls need a single pass: 3 emerald blocks or 16
        // redstone make one entity each, and a lone pickaxe makes one.
        ItemStack stack = new ItemStack(item, count);
        while (!stack.isEmpty()) {
            ItemEntity itemEntity = new ItemEntity(
                    level,
                    pos.getX() + 0.5,
                    pos.getY() + 1,
                    pos.getZ() + 0.5,
                    stack.split(stack.getMaxStackSize())
            );
            level.addFreshEntity(itemEntity);
        }
    }

    /**
     * The breaking player from the event receives the messages and the inventory items below.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Any other block state returns before the level is even checked.
        if (!event.getState().is(LuckyBlockInvasion.MINERAL_LUCKY_BLOCK.get())) return;

        // Spawning the cat and silverfish needs a ServerLevel; on any other level nothing happens.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockPos pos = event.getPos();

        // Gives 0 to 16 inclusive, each with a chance of 1 in 17. A lone wooden pickaxe is the
        // outcome of both 9 and 11, so it comes up 2 times in 17, twice as often as each other
        // single pickaxe.
        int randomEvent = level.getRandom().nextInt(17);

        // Exactly one case runs per break; each ends with break so outcomes never combine.
        switch (randomEvent) {
            case 0:
                // Like the gold in case 1, these diamonds go into the inventory directly, not onto
                // the ground at the block; only what a full inventory cannot take is dropped at the
                // player.
                event.getPlayer().getInventory().placeItemBackInInventory(new ItemStack(Items.DIAMOND, 32));
                event.getPlayer().displayClientMessage(Component.literal("§bDIAMOND"), false);
                break;
            case 1:
                // Gold goes into the inventory the same way as the diamonds above, with any
                // overflow dropped at the player.
                event.getPlayer().getInventory().placeItemBackInInventory(new ItemStack(Items.GOLD_INGOT, 32));
                event.getPlayer().displayClientMessage(Component.literal("§6GOLD"), false);
                break;

            case 2:
                // create can return null; the cat and its message are both skipped in that case.
                Cat cat = EntityType.CAT.create(level);
                if (cat != null) {
                    cat.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                            level.getRandom().nextFloat() * 360.0F, 0);
                    level.addFreshEntity(cat);
                    event.getPlayer().displayClientMessage(Component.literal("§dUwU"), false);
                }
                break;

            case 3:
                // All eight drops in this case share one spawn point one block above the broken
                // block.
                dropItem(level, pos, Items.TNT, 5);
                dropItem(level, pos, Items.ENDER_PEARL, 2);
                dropItem(level, pos, Items.GOLDEN_CARROT, 64);
                dropItem(level, pos, Items.COBBLESTONE, 64 );
                dropItem(level, pos, Items.DEEPSLATE, 64 );
                dropItem(level, pos, Items.BEACON, 1 );
                dropItem(level, pos, Items.EMERALD, 32 );
                dropItem(level, pos, Items.HEAVY_CORE, 3 );
                break;

            case 4:
                dropItem(level, pos, Items.EMERALD_BLOCK, 3);
                break;
            case 5:
                // Only a message is sent; no item or entity is created.
                event.getPlayer().displayClientMessage(Component.literal("§7Nothing happened..."), false);
                break;
            case 6:
                dropItem(level, pos, Items.REDSTONE, 16);
                dropItem(level, pos, Items.ANCIENT_DEBRIS, 6);
                dropItem(level, pos, Items.NETHERITE_INGOT, 1);
                dropItem(level, pos, Items.RAW_GOLD, 16);
                dropItem(level, pos, Items.IRON_INGOT, 16);
                dropItem(level, pos, Items.GOLDEN_APPLE, 5);
                dropItem(level, pos, Items.HEART_OF_THE_SEA, 1);
                dropItem(level, pos, Items.LAPIS_LAZULI, 32);
                // Sent after all eight drops of this case.
                event.getPlayer().displayClientMessage(Component.literal("§3set"), false);
                break;
            case 7:
                // Полный набор кирок от деревянной до незеритовой
                dropItem(level, pos, Items.NETHERITE_PICKAXE, 1);
                dropItem(level, pos, Items.DIAMOND_PICKAXE, 1);
                dropItem(level, pos, Items.IRON_PICKAXE, 1);
                dropItem(level, pos, Items.STONE_PICKAXE, 1);
                dropItem(level, pos, Items.WOODEN_PICKAXE, 1);
                break;

            case 8:
                // Five silverfish are stacked one per block from 5 to 9 above the block, each with
                // a random yaw.
                for (int i = 0; i < 5; i++) {
                    Silverfish silverfish = EntityType.SILVERFISH.create(level);
                    if (silverfish != null) {
                        silverfish.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5,
                                level.getRandom().nextFloat() * 360.0F, 0.0F);
                        level.addFreshEntity(silverfish);
                    }
                }
                // Unlike the cat case, this message is sent even if create returned null every
                // time.
                event.getPlayer().displayClientMessage(Component.literal("§dSilverfish"), false);
                break;
            case 9:
                dropItem(level, pos, Items.WOODEN_PICKAXE, 1);
                break;
            case 10:
                dropItem(level, pos, Items.STONE_PICKAXE, 1);
                break;
            case 11:
                dropItem(level, pos, Items.WOODEN_PICKAXE, 1);
                break;
            case 12:
                dropItem(level, pos, Items.IRON_PICKAXE, 1);
                break;
            case 13:
                dropItem(level, pos, Items.DIAMOND_PICKAXE, 1);
                break;

            case 14:
                // Four stacks of 16, each a single entity since all four items stack past 16.
                dropItem(level, pos, Items.DIAMOND, 16);
                dropItem(level, pos, Items.QUARTZ, 16);
                dropItem(level, pos, Items.LAPIS_LAZULI, 16);
                dropItem(level, pos, Items.GOLD_NUGGET, 16);
                break;
            case 15:
                // get() resolves the registered lucky item on each break, as in the rainbow
                // block's handler.
                dropItem(level, pos, LuckyBlockInvasion.LUCKY_SHOVEL.get(), 1);
                break;

            case 16:
                dropItem(level, pos, LuckyBlockInvasion.LUCKY_HOE.get(), 1);
                break;
        }
    }
}
