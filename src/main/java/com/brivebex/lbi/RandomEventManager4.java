/*
 * Turns each break of the delta lucky block into one randomly rolled outcome: gifts, mobs,
 * lightning, falling anvils or a cake. onBlockBreak filters the event, rolls a number on the
 * server level's random source and switches on it. Item outcomes go through dropItem, which spawns
 * item entities at the broken block, while mob, lightning and anvil outcomes create entities and
 * add them to the level directly. The class keeps no state of its own, so each break is rolled
 * independently; the level's random source also supplies mob facing and anvil offsets. Chat
 * messages go to the player who broke the block.
 */
package com.brivebex.lbi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Zombie;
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
public class RandomEventManager4 {

    /**
     * Spawns item entities centred on the block's column and one block above its base, so the
     * drop appears where the broken block stood. The count is split by the item's own stack
     * limit, so 16 shields drop as sixteen stacks of one and 64 cookies as one stack.
     */
    private static void dropItem(ServerLevel level, BlockPos pos, Item item, int count) {
        // A count of zero or less makes an empty stack, so the loop below then spawns nothing at
        // all.
        ItemStack stack = new ItemStack(item, count);
        // Each split takes items out of the stack, so the stack shrinks on every pass and the loop
        // ends once all of the count has been handed out.
        while (!stack.isEmpty()) {
            // split takes the smaller of the max stack size and what is left. For example, 32
            // honey bottles with a limit of 16 become two entities of 16, and 17 beetroot soups
            // with a limit of 1 become 17 entities. All entities start at the same point, and this
            // ItemEntity constructor gives each one a small random push, so the stacks scatter.
            ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, stack.split(stack.getMaxStackSize()));
            // Adds the new entity to the world; until this call the item entity exists only in
            // memory.
            level.addFreshEntity(itemEntity);
        }
    }

    /**
     * Called on every block break the bus reports; the work is done only for the delta lucky block
     * on a server level.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only breaks of the delta lucky block reach the roll; every other block returns before
        // anything is spawned. Only the cake outcome cancels the event, so the block still breaks
        // normally alongside whatever other outcome is rolled.
        if (!event.getState().is(LuckyBlockInvasion.DELTA_LUCKY_BLOCK.get())) return;

        // The pattern check both tests that the level is a ServerLevel and binds it. Spawning,
        // sendParticles and the shared random source are used through that type, so nothing runs
        // on any other kind of level.
        if (event.getLevel() instanceof ServerLevel level) {
            // The broken block's position anchors most outcomes; only the anvil outcomes are
            // placed around the player instead.
            BlockPos pos = event.getPos();
            // nextInt(63) yields 0 to 62 inclusive, one value per break, each equally likely at 1
            // in 63. Several outcomes are repeated under different case numbers, which weights
            // them: the iron kit sits under 9, 10, 19, 46 and 47, so it comes up 5 times in 63.
            // Adding a new case means raising this bound with it, or the new value is never
            // rolled.
            int randomEvent = level.getRandom().nextInt(63);

            // Every value from 0 to 62 has its own case, so there is no default branch and every
            // roll does something, even if that is only a message.
            switch (randomEvent) {
                case 0:
                    // Goes straight into the breaking player's inventory instead of dropping at
                    // the block; whatever does not fit is dropped at the player. The 10- and
                    // 32-diamond versions work the same way.
                    event.getPlayer().getInventory().placeItemBackInInventory(new ItemStack(Items.DIAMOND, 3));
                    // The § code at the start of the literal sets the message colour. false sends
                    // the message to chat instead of the action bar.
                    event.getPlayer().displayClientMessage(Component.literal("§bDIAMOND"), false);
                    break;
                case 1:
                    // create can return null for an entity type that the level does not allow, so
                    // every spawn in this switch is guarded; a null just skips that entity.
                    LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
                    if (lightning != null) {
                        // The bolt strikes at the block's own height and centred on its column, so
                        // it lands where the lucky block stood.
                        lightning.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                        level.addFreshEntity(lightning);
                    }
                    break;
                case 2:
                    Zombie zombie = EntityType.ZOMBIE.create(level);
                    if (zombie != null) {
                        // The mob stands one block above the broken block's base, with a random
                        // yaw from 0 up to 360 degrees and a level pitch.
                        zombie.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0.0F);
                        level.addFreshEntity(zombie);
                    }
                    break;
                case 3:
                    // This message is also the outcome of roll 26, so nothing happens 2 times in
                    // 63.
                    event.getPlayer().displayClientMessage(Component.literal("§7Nothing happened..."), false);
                    break;
                case 4:
                    // Music discs stack to 1, so each line spawns 16 separate entities and this
                    // outcome spawns 64 discs in total. Roll 41 does the same.
                    dropItem(level, pos, Items.MUSIC_DISC_OTHERSIDE, 16);
                    dropItem(level, pos, Items.MUSIC_DISC_CREATOR, 16);
                    dropItem(level, pos, Items.MUSIC_DISC_RELIC, 16);
                    dropItem(level, pos, Items.MUSIC_DISC_STRAD, 16);
                    event.getPlayer().displayClientMessage(Component.literal("§6MUSIC DISC"), false);
                    break;
                case 5:
                    // The same reward bundle is rolled under 42, so it comes up 2 times in 63.
                    dropItem(level, pos, Items.DIAMOND, 10);
                    dropItem(level, pos, Items.EXPERIENCE_BOTTLE, 10);
                    dropItem(level, pos, Items.SHIELD, 10);
                    dropItem(level, pos, Items.EMERALD, 64);
                    dropItem(level, pos, Items.NETHER_STAR, 1);
                    dropItem(level, pos, Items.MUSIC_DISC_CREATOR_MUSIC_BOX, 10);
                    dropItem(level, pos, Items.MUSIC_DISC_PRECIPICE, 10);
                    dropItem(level, pos, Items.GLASS, 10);
                    dropItem(level, pos, Items.LANTERN, 10);
                    // Sends 10 firework particles to the clients at the drop point, with zero
                    // spread and zero speed, so they burst in one spot.
                    level.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 10, 0, 0, 0, 0);
                    event.getPlayer().displayClientMessage(Component.literal("§3Compensation!"), false);
                    break;
                case 6:
                    Player player6 = event.getPlayer();
                    // Up to twenty anvils are placed around the player, not the broken block, each
                    // offset by -10 to +10 blocks on x and z, so they land inside a 21 by 21
                    // square centred on the player.
                    for (int i = 0; i < 20; i++) {
                        // nextInt(21) - 10 gives an offset from -10 to +10. For a player at x =
                        // 100.4, a roll of 0 gives 90.4 and a roll of 20 gives 110.4.
                        double x = player6.getX() + level.getRandom().nextInt(21) - 10.0;
                        double z = player6.getZ() + level.getRandom().nextInt(21) - 10.0;
                        // Anvils start 30 blocks above the player's feet but no higher than two
                        // below the level's max build height. For example, a player at y = 300
                        // with a max build height of 320 gets min(318, 330) = 318.
                        int y = Math.min(level.getMaxBuildHeight() - 2, player6.blockPosition().getY() + 30);
                        // containing floors each coordinate, so 110.4 becomes block x 110 and -3.2
                        // becomes -4.
                        BlockPos spawnPos = BlockPos.containing(x, y, z);
                        // fall turns the spot into air and adds the anvil itself, so only an empty
                        // spot gets one and the roof or cave ceiling above the player stays.
                        if (level.isEmptyBlock(spawnPos)) {
                            FallingBlockEntity.fall(level, spawnPos, Blocks.ANVIL.defaultBlockState());
                        }
                    }
                    break;
                case 7:
                    // The same food pile is rolled under 17 and 44 as well, 3 times in 63. Items
                    // that appear more than once in the list, such as baked potatoes, are dropped
                    // as separate entities.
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
                    level.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 10, 0, 0, 0, 0);
                    event.getPlayer().displayClientMessage(Component.literal("§bFOOD!"), false);
                    break;
                case 8:
                    // Diamond armour with shields and buckets; rolled under 8, 18 and 45. Each
                    // armour piece is a single item, while the 16 shields and 16 buckets of each
                    // kind drop as 16 entities apiece, because each item's max stack size is 1.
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
                    // Each armour piece drops once. The 16 turtle helmets and 16 pickaxes also
                    // stack to 1, so each of those lines spawns 16 entities.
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
                    // Same inventory route as the 3-diamond outcome, with 10 diamonds.
                    event.getPlayer().getInventory().placeItemBackInInventory(new ItemStack(Items.DIAMOND, 10));
                    event.getPlayer().displayClientMessage(Component.literal("§bDIAMOND"), false);
                    break;
                case 12:
                    // Each zombie spawns one block higher than the last: i from 0 to 6 puts them 5
                    // to 11 blocks above the broken block, so they drop in one column instead of
                    // overlapping.
                    for (int i = 0; i < 7; i++) {
                        Zombie zombie12 = EntityType.ZOMBIE.create(level);
                        if (zombie12 != null) {
                            zombie12.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0.0F);
                            level.addFreshEntity(zombie12);
                        }
                    }
                    Creeper creeper12 = EntityType.CREEPER.create(level);
                    if (creeper12 != null) {
                        // The creeper and the skeleton below both share the lowest spot, 5 blocks
                        // up, with the first zombie, and they face yaw 0 instead of a random
                        // direction.
                        creeper12.moveTo(pos.getX() + 0.5, pos.getY() + 5, pos.getZ() + 0.5, 0, 0);
                        level.addFreshEntity(creeper12);
                    }
                    Skeleton skeleton12 = EntityType.SKELETON.create(level);
                    if (skeleton12 != null) {
                        skeleton12.moveTo(pos.getX() + 0.5, pos.getY() + 5, pos.getZ() + 0.5, 0, 0);
                        level.addFreshEntity(skeleton12);
                    }
                    break;
                case 13:
                    // The message is sent only when the cat was actually created and added; roll
                    // 23 repeats this outcome.
                    Cat cat13 = EntityType.CAT.create(level);
                    if (cat13 != null) {
                        cat13.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0.0F);
                        level.addFreshEntity(cat13);
                        event.getPlayer().displayClientMessage(Component.literal("§dUwU"), false);
                    }
                    break;
                case 14:
                    // get() resolves the mod's registered item when the block is broken; roll 54
                    // drops the same sword.
                    dropItem(level, pos, LuckyBlockInvasion.LUCKY_SWORD.get(), 1);
                    break;
                case 15:
                    // Fourteen drop lines of 10 dyes each; every line fits in one stack, so each
                    // spawns a single entity.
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
                    level.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 10, 0, 0, 0, 0);
                    break;
                case 16:
                    // Uses the breaking player's position, not the block's, for the anvil square.
                    Player player16 = event.getPlayer();
                    // Same anvil rain as the twenty-anvil outcome, but with up to five anvils.
                    for (int i = 0; i < 5; i++) {
                        double x = player16.getX() + level.getRandom().nextInt(21) - 10.0;
                        double z = player16.getZ() + level.getRandom().nextInt(21) - 10.0;
                        int y = Math.min(level.getMaxBuildHeight() - 2, player16.blockPosition().getY() + 30);
                        BlockPos spawnPos = BlockPos.containing(x, y, z);
                        if (level.isEmptyBlock(spawnPos)) {
                            FallingBlockEntity.fall(level, spawnPos, Blocks.ANVIL.defaultBlockState());
                        }
                    }
                    break;
                case 17:
                    // The second of the three food-pile rolls, identical to 7.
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
                    level.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 10, 0, 0, 0, 0);
                    event.getPlayer().displayClientMessage(Component.literal("§bFOOD!"), false);
                    break;
                case 18:
                    // Second of the three diamond-armour rolls.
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
                case 19:
                    // Third of the five iron-kit rolls.
                    dropItem(level, pos, Items.IRON_HELMET, 1);
                    dropItem(level, pos, Items.IRON_CHESTPLATE, 1);
                    dropItem(level, pos, Items.IRON_LEGGINGS, 1);
                    dropItem(level, pos, Items.IRON_BOOTS, 1);
                    dropItem(level, pos, Items.TURTLE_HELMET, 16);
                    dropItem(level, pos, Items.IRON_PICKAXE, 16);
                    dropItem(level, pos, Items.MAP, 16);
                    dropItem(level, pos, Items.GOLDEN_CARROT, 16);
                    break;
                case 20:
                    // Four groups of ten mobs, 40 in all. In each group i runs from 0 to 9, so the
                    // mobs sit 5 to 14 blocks above the block, and each height holds one zombie,
                    // creeper, skeleton and stray at the same point.
                    for (int i = 0; i < 10; i++) {
                        Zombie zombie20 = EntityType.ZOMBIE.create(level);
                        if (zombie20 != null) {
                            zombie20.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0.0F);
                            level.addFreshEntity(zombie20);
                        }
                    }
                    for (int i = 0; i < 10; i++) {
                        Creeper creeper20 = EntityType.CREEPER.create(level);
                        if (creeper20 != null) {
                            creeper20.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, 0, 0);
                            level.addFreshEntity(creeper20);
                        }
                    }
                    for (int i = 0; i < 10; i++) {
                        Skeleton skeleton20 = EntityType.SKELETON.create(level);
                        if (skeleton20 != null) {
                            skeleton20.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, 0, 0);
                            level.addFreshEntity(skeleton20);
                        }
                    }
                    // Sent once for the whole party, not once for every skeleton.
                    event.getPlayer().displayClientMessage(Component.literal("§4Monster party!"), false);
                    // The strays are added after the message, but within the same handler call, so
                    // the player sees the message and all 40 mobs together.
                    for (int i = 0; i < 10; i++) {
                        Stray stray20 = EntityType.STRAY.create(level);
                        if (stray20 != null) {
                            stray20.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, 0, 0);
                            level.addFreshEntity(stray20);
                        }
                    }
                    break;
                case 21:
                    // 32 diamonds by the inventory route; if they do not fit, the rest drops at
                    // the player.
                    event.getPlayer().getInventory().placeItemBackInInventory(new ItemStack(Items.DIAMOND, 32));
                    event.getPlayer().displayClientMessage(Component.literal("§bDIAMOND"), false);
                    break;
                case 22:
                    // Same inventory route, with 32 gold ingots.
                    event.getPlayer().getInventory().placeItemBackInInventory(new ItemStack(Items.GOLD_INGOT, 32));
                    event.getPlayer().displayClientMessage(Component.literal("§6GOLD"), false);
                    break;
                case 23:
                    // Second cat roll, identical to 13.
                    Cat cat23 = EntityType.CAT.create(level);
                    if (cat23 != null) {
                        cat23.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0.0F);
                        level.addFreshEntity(cat23);
                        event.getPlayer().displayClientMessage(Component.literal("§dUwU"), false);
                    }
                    break;
                case 24:
                    // Five TNT items and two ender pearls; each fits in one stack, so each line
                    // spawns one entity.
                    dropItem(level, pos, Items.TNT, 5);
                    dropItem(level, pos, Items.ENDER_PEARL, 2);
                    dropItem(level, pos, Items.GOLDEN_CARROT, 64);
                    dropItem(level, pos, Items.COBBLESTONE, 64);
                    dropItem(level, pos, Items.DEEPSLATE, 64);
                    dropItem(level, pos, Items.BEACON, 1);
                    dropItem(level, pos, Items.EMERALD, 32);
                    dropItem(level, pos, Items.HEAVY_CORE, 3);
                    break;
                case 25:
                    // Three emerald blocks as one stack.
                    dropItem(level, pos, Items.EMERALD_BLOCK, 3);
                    break;
                case 26:
                    // Second of the two rolls that only print a message.
                    event.getPlayer().displayClientMessage(Component.literal("§7Nothing happened..."), false);
                    break;
                case 27:
                    // A mixed stack of ores and valuables with a short chat message.
                    dropItem(level, pos, Items.REDSTONE, 16);
                    dropItem(level, pos, Items.ANCIENT_DEBRIS, 6);
                    dropItem(level, pos, Items.NETHERITE_INGOT, 1);
                    dropItem(level, pos, Items.RAW_GOLD, 16);
                    dropItem(level, pos, Items.IRON_INGOT, 16);
                    dropItem(level, pos, Items.GOLDEN_APPLE, 5);
                    dropItem(level, pos, Items.HEART_OF_THE_SEA, 1);
                    dropItem(level, pos, Items.LAPIS_LAZULI, 32);
                    event.getPlayer().displayClientMessage(Component.literal("§3set"), false);
                    break;
                case 28:
                    // One pickaxe of each tier, from netherite down to wooden, each as its own
                    // entity.
                    dropItem(level, pos, Items.NETHERITE_PICKAXE, 1);
                    dropItem(level, pos, Items.DIAMOND_PICKAXE, 1);
                    dropItem(level, pos, Items.IRON_PICKAXE, 1);
                    dropItem(level, pos, Items.STONE_PICKAXE, 1);
                    dropItem(level, pos, Items.WOODEN_PICKAXE, 1);
                    break;
                case 29:
                    // Five silverfish, stacked from 5 to 9 blocks above the block, each with a
                    // random facing.
                    for (int i = 0; i < 5; i++) {
                        Silverfish silverfish29 = EntityType.SILVERFISH.create(level);
                        if (silverfish29 != null) {
                            silverfish29.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0.0F);
                            level.addFreshEntity(silverfish29);
                        }
                    }
                    event.getPlayer().displayClientMessage(Component.literal("§dSilverfish"), false);
                    break;
                case 30:
                    // Rolls 30 to 34 each drop one plain pickaxe; wooden comes from both 30 and
                    // 32, so it is twice as likely as stone, iron or diamond.
                    dropItem(level, pos, Items.WOODEN_PICKAXE, 1);
                    break;
                case 31:
                    dropItem(level, pos, Items.STONE_PICKAXE, 1);
                    break;
                case 32:
                    dropItem(level, pos, Items.WOODEN_PICKAXE, 1);
                    break;
                case 33:
                    dropItem(level, pos, Items.IRON_PICKAXE, 1);
                    break;
                case 34:
                    dropItem(level, pos, Items.DIAMOND_PICKAXE, 1);
                    break;
                case 35:
                    // Four lines of 16 items, each fitting in one stack.
                    dropItem(level, pos, Items.DIAMOND, 16);
                    dropItem(level, pos, Items.QUARTZ, 16);
                    dropItem(level, pos, Items.LAPIS_LAZULI, 16);
                    dropItem(level, pos, Items.GOLD_NUGGET, 16);
                    break;
                case 36:
                    // The question-mark sword is rolled under 36, 49 and 55, so it comes up 3
                    // times in 63.
                    dropItem(level, pos, LuckyBlockInvasion.QUESTION_MARK_SWORD.get(), 1);
                    break;
                case 37:
                    // Nine lines of 64. Honey bottles stack to 16, so that first line alone spawns
                    // four entities; most of the rest fit in one stack each.
                    dropItem(level, pos, Items.HONEY_BOTTLE, 64);
                    dropItem(level, pos, Items.BREAD, 64);
                    dropItem(level, pos, Items.BAKED_POTATO, 64);
                    dropItem(level, pos, Items.BEETROOT, 64);
                    dropItem(level, pos, Items.DRIED_KELP, 64);
                    dropItem(level, pos, Items.COOKED_CHICKEN, 64);
                    dropItem(level, pos, Items.COOKED_MUTTON, 64);
                    dropItem(level, pos, Items.COOKED_RABBIT, 64);
                    dropItem(level, pos, Items.ROTTEN_FLESH, 64);
                    level.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 10, 0, 0, 0, 0);
                    event.getPlayer().displayClientMessage(Component.literal("§3FOOD!!"), false);
                    break;
                case 38:
                    // The creeper is added before the bolt, and both share the block's column: the
                    // creeper one block up and the bolt at the block's base.
                    Creeper creeper38 = EntityType.CREEPER.create(level);
                    if (creeper38 != null) {
                        creeper38.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0.0F);
                        level.addFreshEntity(creeper38);
                    }
                    LightningBolt lightning38 = EntityType.LIGHTNING_BOLT.create(level);
                    if (lightning38 != null) {
                        lightning38.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                        level.addFreshEntity(lightning38);
                    }
                    break;
                case 39:
                    // Cancelling the break keeps the host from removing the block here afterwards,
                    // so the cake takes the lucky block's place.
                    event.setCanceled(true);
                    // UPDATE_ALL both notifies neighbouring blocks and sends the change to clients.
                    level.setBlock(pos, Blocks.CAKE.defaultBlockState(), Block.UPDATE_ALL);
                    break;
                case 40:
                    // Stews stack to 1, so each stew line spawns five entities, while the meat
                    // lines spawn one stack each.
                    dropItem(level, pos, Items.COOKED_BEEF, 16);
                    dropItem(level, pos, Items.COOKED_PORKCHOP, 16);
                    dropItem(level, pos, Items.RABBIT_STEW, 5);
                    dropItem(level, pos, Items.BEETROOT_SOUP, 5);
                    dropItem(level, pos, Items.MUSHROOM_STEW, 5);
                    break;
                case 41:
                    // Second music-disc roll, identical to 4.
                    dropItem(level, pos, Items.MUSIC_DISC_OTHERSIDE, 16);
                    dropItem(level, pos, Items.MUSIC_DISC_CREATOR, 16);
                    dropItem(level, pos, Items.MUSIC_DISC_RELIC, 16);
                    dropItem(level, pos, Items.MUSIC_DISC_STRAD, 16);
                    event.getPlayer().displayClientMessage(Component.literal("§6MUSIC DISC"), false);
                    break;
                case 42:
                    // Second reward-bundle roll, identical to 5.
                    dropItem(level, pos, Items.DIAMOND, 10);
                    dropItem(level, pos, Items.EXPERIENCE_BOTTLE, 10);
                    dropItem(level, pos, Items.SHIELD, 10);
                    dropItem(level, pos, Items.EMERALD, 64);
                    dropItem(level, pos, Items.NETHER_STAR, 1);
                    dropItem(level, pos, Items.MUSIC_DISC_CREATOR_MUSIC_BOX, 10);
                    dropItem(level, pos, Items.MUSIC_DISC_PRECIPICE, 10);
                    dropItem(level, pos, Items.GLASS, 10);
                    dropItem(level, pos, Items.LANTERN, 10);
                    level.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 10, 0, 0, 0, 0);
                    event.getPlayer().displayClientMessage(Component.literal("§3Compensation!"), false);
                    break;
                case 43:
                    // Second five-anvil roll, identical to 16.
                    Player player43 = event.getPlayer();
                    for (int i = 0; i < 5; i++) {
                        double x = player43.getX() + level.getRandom().nextInt(21) - 10.0;
                        double z = player43.getZ() + level.getRandom().nextInt(21) - 10.0;
                        int y = Math.min(level.getMaxBuildHeight() - 2, player43.blockPosition().getY() + 30);
                        BlockPos spawnPos = BlockPos.containing(x, y, z);
                        if (level.isEmptyBlock(spawnPos)) {
                            FallingBlockEntity.fall(level, spawnPos, Blocks.ANVIL.defaultBlockState());
                        }
                    }
                    break;
                case 44:
                    // Drops the same pile and particles as the other food rolls, but sends no chat
                    // message.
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
                    level.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 10, 0, 0, 0, 0);
                    break;
                case 45:
                    // Third diamond-armour roll.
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
                case 46:
                    // Fourth iron-kit roll.
                    dropItem(level, pos, Items.IRON_HELMET, 1);
                    dropItem(level, pos, Items.IRON_CHESTPLATE, 1);
                    dropItem(level, pos, Items.IRON_LEGGINGS, 1);
                    dropItem(level, pos, Items.IRON_BOOTS, 1);
                    dropItem(level, pos, Items.TURTLE_HELMET, 16);
                    dropItem(level, pos, Items.IRON_PICKAXE, 16);
                    dropItem(level, pos, Items.MAP, 16);
                    dropItem(level, pos, Items.GOLDEN_CARROT, 16);
                    break;
                case 47:
                    // Fifth iron-kit roll.
                    dropItem(level, pos, Items.IRON_HELMET, 1);
                    dropItem(level, pos, Items.IRON_CHESTPLATE, 1);
                    dropItem(level, pos, Items.IRON_LEGGINGS, 1);
                    dropItem(level, pos, Items.IRON_BOOTS, 1);
                    dropItem(level, pos, Items.TURTLE_HELMET, 16);
                    dropItem(level, pos, Items.IRON_PICKAXE, 16);
                    dropItem(level, pos, Items.MAP, 16);
                    dropItem(level, pos, Items.GOLDEN_CARROT, 16);
                    break;
                case 48:
                    // Eight lines of 32 items, each a single stack.
                    dropItem(level, pos, Items.COD, 32);
                    dropItem(level, pos, Items.COOKED_COD, 32);
                    dropItem(level, pos, Items.SALMON, 32);
                    dropItem(level, pos, Items.COOKED_SALMON, 32);
                    dropItem(level, pos, Items.TROPICAL_FISH, 32);
                    dropItem(level, pos, Items.PUFFERFISH, 32);
                    dropItem(level, pos, Items.CHORUS_FRUIT, 32);
                    dropItem(level, pos, Items.SPIDER_EYE, 32);
                    break;
                case 49:
                    // Second of the three question-mark-sword rolls.
                    dropItem(level, pos, LuckyBlockInvasion.QUESTION_MARK_SWORD.get(), 1);
                    break;
                case 50:
                    // The lucky pickaxe is rolled under 50 and 52, and the lucky axe under 51 and
                    // 53, so each comes up 2 times in 63.
                    dropItem(level, pos, LuckyBlockInvasion.LUCKY_PICKAXE.get(), 1);
                    break;
                case 51:
                    dropItem(level, pos, LuckyBlockInvasion.LUCKY_AXE.get(), 1);
                    break;
                case 52:
                    dropItem(level, pos, LuckyBlockInvasion.LUCKY_PICKAXE.get(), 1);
                    break;
                case 53:
                    dropItem(level, pos, LuckyBlockInvasion.LUCKY_AXE.get(), 1);
                    break;
                case 54:
                    dropItem(level, pos, LuckyBlockInvasion.LUCKY_SWORD.get(), 1);
                    break;
                case 55:
                    // Third question-mark-sword roll.
                    dropItem(level, pos, LuckyBlockInvasion.QUESTION_MARK_SWORD.get(), 1);
                    break;
                case 56:
                    // The shovel and the hoe on the next roll each come up only once in 63.
                    dropItem(level, pos, LuckyBlockInvasion.LUCKY_SHOVEL.get(), 1);
                    break;
                case 57:
                    dropItem(level, pos, LuckyBlockInvasion.LUCKY_HOE.get(), 1);
                    break;
                case 58:
                    // Rubies come 3 at a time here and 4 on the next roll.
                    dropItem(level, pos, LuckyBlockInvasion.RUBY.get(), 3);
                    break;
                case 59:
                    dropItem(level, pos, LuckyBlockInvasion.RUBY.get(), 4);
                    break;
                case 60:
                    // Rolls 60, 61 and 62 all spawn five creepers stacked 5 to 9 blocks up, each
                    // with a random facing, and then strike the block with lightning, so this
                    // outcome comes up 3 times in 63.
                    for (int i = 0; i < 5; i++) {
                        Creeper creeper60 = EntityType.CREEPER.create(level);
                        if (creeper60 != null) {
                            creeper60.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0.0F);
                            level.addFreshEntity(creeper60);
                        }
                    }
                    // The bolt is created after the creepers are added, at the block's base rather
                    // than at the creepers' height.
                    LightningBolt lightning60 = EntityType.LIGHTNING_BOLT.create(level);
                    if (lightning60 != null) {
                        lightning60.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                        level.addFreshEntity(lightning60);
                    }
                    break;
                case 61:
                    // Second of the three creeper-and-lightning rolls.
                    for (int i = 0; i < 5; i++) {
                        Creeper creeper61 = EntityType.CREEPER.create(level);
                        if (creeper61 != null) {
                            creeper61.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0.0F);
                            level.addFreshEntity(creeper61);
                        }
                    }
                    LightningBolt lightning61 = EntityType.LIGHTNING_BOLT.create(level);
                    if (lightning61 != null) {
                        lightning61.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                        level.addFreshEntity(lightning61);
                    }
                    break;
                case 62:
                    // Third of the three creeper-and-lightning rolls.
                    for (int i = 0; i < 5; i++) {
                        Creeper creeper62 = EntityType.CREEPER.create(level);
                        if (creeper62 != null) {
                            creeper62.moveTo(pos.getX() + 0.5, pos.getY() + 5 + i, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0.0F);
                            level.addFreshEntity(creeper62);
                        }
                    }
                    LightningBolt lightning62 = EntityType.LIGHTNING_BOLT.create(level);
                    if (lightning62 != null) {
                        lightning62.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                        level.addFreshEntity(lightning62);
                    }
                    break;
            }
        }
    }
}
