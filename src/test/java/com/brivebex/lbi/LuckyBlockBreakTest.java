/*
 * Breaks each lucky block in a fresh level through Launcher.breakBlock, which posts the break
 * event to the handlers subscribed during a dedicated-server start. Each test checks the outcome
 * picked by the level's first random roll. Rolls fixes that first nextInt and records every bound
 * requested, so a test chooses an outcome by its number and can see how many outcomes a block
 * draws from. Later rolls come from a seeded Random, so positions that depend on them repeat from
 * run to run. Outcomes are read from the level's entities and blocks and from the player's
 * inventory and chat messages.
 */
package com.brivebex.lbi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.IntUnaryOperator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

// Each break goes through the handlers that the launcher subscribed, with the level's first roll chosen.
class LuckyBlockBreakTest {
    /**
     * One block east of the player at (0.5, 64, 0.5) and at the same height, so things placed at
     * the block's centre sit at x 1.5.
     */
    static final BlockPos POS = new BlockPos(1, 64, 0);
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        // A dedicated-server start is enough here, since the break handlers go on the game bus
        // without any client setup.
        Capture.stderr(new StringBuilder(), () -> Launcher.start(gameDir, Dist.DEDICATED_SERVER, "Alex"));
    }

    /** A level random whose first nextInt gives the chosen outcome; it keeps the bounds asked for. */
    static final class Rolls extends Random {
        /**
         * Every bound requested, in order; bounds.get(0) is the number of outcomes the block chose
         * among.
         */
        final List<Integer> bounds = new ArrayList<>();
        private final IntUnaryOperator first;

        Rolls(IntUnaryOperator first) {
            // Seed 1 makes every roll after the first repeat the same way on each run.
            super(1);
            this.first = first;
        }

        @Override
        public int nextInt(int bound) {
            bounds.add(bound);
            // Only the first call goes to the chosen operator, so the outcome is fixed while later
            // rolls, such as anvil offsets, come from the seeded sequence.
            return bounds.size() == 1 ? first.applyAsInt(bound) : super.nextInt(bound);
        }
    }

    static ServerLevel breakWith(Block block, IntUnaryOperator roll, Player player) {
        // Each break gets a new level and a new Rolls, so nothing carries over between breaks.
        ServerLevel level = new ServerLevel(new Rolls(roll));
        Launcher.breakBlock(level, player, POS, block);
        return level;
    }

    static ServerLevel breakWith(Block block, int roll, Player player) {
        // The constant form ignores the bound, so the roll given must lie below the bound the
        // block asks for, as any nextInt result would.
        return breakWith(block, bound -> roll, player);
    }

    static List<Item> drops(ServerLevel level) {
        // Casts every entity, so it suits only outcomes that spawn nothing but item entities.
        return level.entities.stream().map(entity -> ((ItemEntity) entity).getItem().getItem()).toList();
    }

    static void assertAt(Entity entity, double x, double y, double z) {
        // Comparing the three coordinates as one list reports all of them together when the check
        // fails.
        assertEquals(List.of(x, y, z), List.of(entity.getX(), entity.getY(), entity.getZ()), entity::toString);
    }

    @Test
    void luckyBlockPutsDiamondsStraightIntoTheInventory() {
        Player player = new Player(0.5, 64, 0.5);
        // Roll 0 of the plain lucky block puts three diamonds straight into the inventory and
        // sends one coloured chat message, and nothing spawns.
        ServerLevel level = breakWith(LuckyBlockInvasion.LUCKY_BLOCK.get(), 0, player);
        assertEquals("[3 minecraft:diamond]", player.getInventory().items.toString());
        assertEquals("[§bDIAMOND]", player.messages.toString());
        assertTrue(level.entities.isEmpty());
    }

    @Test
    void whatAFullInventoryCannotTakeIsDroppedAtThePlayer() {
        // Maps each block to the rolls that give items; delta reaches the same stacks as lucky,
        // rainbow and mineral at rolls 0, 11, 21 and 22, and ruby's roll 0 matches lucky's.
        Map<Block, Map<Integer, String>> outcomes = Map.of(
                LuckyBlockInvasion.LUCKY_BLOCK.get(), Map.of(0, "3 minecraft:diamond"),
                LuckyBlockInvasion.RAINBOW_LUCKY_BLOCK.get(), Map.of(0, "10 minecraft:diamond"),
                LuckyBlockInvasion.MINERAL_LUCKY_BLOCK.get(), Map.of(0, "32 minecraft:diamond", 1, "32 minecraft:gold_ingot"),
                LuckyBlockInvasion.DELTA_LUCKY_BLOCK.get(), Map.of(0, "3 minecraft:diamond", 11, "10 minecraft:diamond",
                        21, "32 minecraft:diamond", 22, "32 minecraft:gold_ingot"),
                LuckyBlockInvasion.RUBY_LUCKY_BLOCK.get(), Map.of(0, "3 minecraft:diamond"));
        outcomes.forEach((block, rolls) -> rolls.forEach((roll, stack) -> {
            Player player = new Player(0.5, 64, 0.5);
            // Filling every slot with full cobblestone stacks leaves no room, so each outcome has
            // to fall back to dropping.
            player.getInventory().items.addAll(Collections.nCopies(Inventory.SIZE, new ItemStack(Items.COBBLESTONE, 64)));
            ServerLevel level = breakWith(block, roll, player);
            // The overflow comes down as one item entity above the player's feet, at y 65.32,
            // holding its whole count.
            assertEquals("[minecraft:item at (0.5, 65.32, 0.5) holding " + stack + "]", level.entities.toString(), block + " " + roll);
            // The inventory keeps its size, so nothing was added to it or replaced in it.
            assertEquals(Inventory.SIZE, player.getInventory().items.size());
        }));
    }

    @Test
    void rainbowBlockSpawnsAColumnOfZombiesWithACreeperAndSkeleton() {
        // Rainbow roll 1 spawns nine mobs: seven zombies stacked from y 69 to 75 over the block's
        // centre at x 1.5, then a creeper and a skeleton, the skeleton at the first zombie's spot.
        ServerLevel level = breakWith(LuckyBlockInvasion.RAINBOW_LUCKY_BLOCK.get(), 1, new Player(0.5, 64, 0.5));
        assertEquals(9, level.entities.size());
        for (int i = 0; i < 7; i++) {
            assertTrue(level.entities.get(i) instanceof Zombie);
            assertAt(level.entities.get(i), 1.5, 69 + i, 0.5);
        }
        assertTrue(level.entities.get(7) instanceof Creeper && level.entities.get(8) instanceof Skeleton);
        assertAt(level.entities.get(8), 1.5, 69, 0.5);
    }

    @Test
    void mineralBlockDropsFivePickaxesOneBlockAbove() {
        // Mineral roll 7 drops five pickaxes, from netherite down to wooden, all at the block's
        // centre one block up at y 65.
        ServerLevel level = breakWith(LuckyBlockInvasion.MINERAL_LUCKY_BLOCK.get(), 7, new Player(0.5, 64, 0.5));
        assertEquals(List.of(Items.NETHERITE_PICKAXE, Items.DIAMOND_PICKAXE, Items.IRON_PICKAXE, Items.STONE_PICKAXE,
                Items.WOODEN_PICKAXE), drops(level));
        level.entities.forEach(entity -> assertAt(entity, 1.5, 65, 0.5));
    }

    @Test
    void deltaAndHamburgerBlocksLeaveACakeInTheirPlace() {
        // A cake still standing after breakBlock means the handler cancelled the event; otherwise
        // breakBlock would have set that spot to air.
        ServerLevel level = breakWith(LuckyBlockInvasion.DELTA_LUCKY_BLOCK.get(), 39, new Player(0.5, 64, 0.5));
        assertTrue(level.blocks.get(POS).is(Blocks.CAKE));
        assertTrue(level.entities.isEmpty());
        assertTrue(breakWith(LuckyBlockInvasion.HAMBURGER_LUCKY_BLOCK.get(), 2, new Player(0.5, 64, 0.5)).blocks.get(POS).is(Blocks.CAKE));
    }

    @Test
    void hamburgerBlockDropsAnvilsAroundThePlayerRatherThanTheBlock() {
        // The player stands far from the block so the anvils' spread shows they are centred on the
        // player: five anvils at y 94, 30 above the player, within 10 blocks on x and 10.5 on z.
        ServerLevel level = breakWith(LuckyBlockInvasion.HAMBURGER_LUCKY_BLOCK.get(), 6, new Player(100.5, 64, -50.5));
        assertEquals(5, level.entities.size());
        for (Entity entity : level.entities) {
            assertTrue(((FallingBlockEntity) entity).getBlockState().is(Blocks.ANVIL));
            assertEquals(94, entity.getY());
            assertTrue(Math.abs(entity.getX() - 100.5) <= 10 && Math.abs(entity.getZ() + 50.5) <= 10.5, entity::toString);
        }
    }

    @Test
    void anvilsFallOnlyFromEmptySpotsAndAreEachAddedOnce() throws Exception {
        // Each case names a block, a roll that rains anvils, and how many anvils fall under open
        // sky, either 20 or 5.
        record Rain(Block block, int roll, int anvils) {}
        for (Rain rain : List.of(new Rain(LuckyBlockInvasion.LUCKY_BLOCK.get(), 6, 20), new Rain(LuckyBlockInvasion.RAINBOW_LUCKY_BLOCK.get(), 5, 5),
                new Rain(LuckyBlockInvasion.DELTA_LUCKY_BLOCK.get(), 6, 20), new Rain(LuckyBlockInvasion.DELTA_LUCKY_BLOCK.get(), 16, 5),
                new Rain(LuckyBlockInvasion.DELTA_LUCKY_BLOCK.get(), 43, 5), new Rain(LuckyBlockInvasion.HAMBURGER_LUCKY_BLOCK.get(), 6, 5),
                new Rain(LuckyBlockInvasion.RUBY_LUCKY_BLOCK.get(), 6, 20), new Rain(LuckyBlockInvasion.RUBY_LUCKY_BLOCK.get(), 21, 20))) {
            StringBuilder log = new StringBuilder();
            // The log is checked for an "already exists" line, which would show an anvil entity
            // added twice.
            ServerLevel open = Capture.stderr(log, () -> breakWith(rain.block(), rain.roll(), new Player(0.5, 64, 0.5)));
            assertEquals(rain.anvils(), open.entities.stream().filter(FallingBlockEntity.class::isInstance).count(), rain::toString);
            assertFalse(log.toString().contains("already exists"), log::toString);

            // A roof thirty blocks above the player covers every spot an anvil can start from
            ServerLevel roofed = new ServerLevel(new Rolls(bound -> rain.roll()));
            // x and z from -10 to 10 give 21 × 21 = 441 dirt blocks at y 94, 30 above the player's
            // 64.
            for (int x = -10; x <= 10; x++) {
                for (int z = -10; z <= 10; z++) roofed.setBlock(new BlockPos(x, 94, z), Blocks.DIRT.defaultBlockState(), 3);
            }
            Launcher.breakBlock(roofed, new Player(0.5, 64, 0.5), POS, rain.block());
            // All 441 roof blocks survive and no anvil spawns, so a blocked spot is skipped rather
            // than having its block replaced.
            assertEquals(441, roofed.blocks.values().stream().filter(state -> state.is(Blocks.DIRT)).count(), rain::toString);
            assertTrue(roofed.entities.stream().noneMatch(FallingBlockEntity.class::isInstance), rain::toString);
        }
    }

    @Test
    void dropsComeInStacksNoLargerThanTheItemAllows() {
        for (Block block : List.of(LuckyBlockInvasion.LUCKY_BLOCK.get(), LuckyBlockInvasion.RAINBOW_LUCKY_BLOCK.get(),
                LuckyBlockInvasion.MINERAL_LUCKY_BLOCK.get(), LuckyBlockInvasion.DELTA_LUCKY_BLOCK.get(),
                LuckyBlockInvasion.HAMBURGER_LUCKY_BLOCK.get(), LuckyBlockInvasion.RUBY_LUCKY_BLOCK.get())) {
            // Rolls 0 to 62 cover delta's 63 outcomes; clamping to bound - 1 keeps blocks with
            // fewer outcomes on their last case instead of going out of range.
            for (int roll = 0; roll < 63; roll++) {
                // Copied because the lambda needs an effectively final value while roll changes on
                // each pass.
                int outcome = roll;
                for (Entity entity : breakWith(block, bound -> Math.min(outcome, bound - 1), new Player(0.5, 64, 0.5)).entities) {
                    // Only item entities are checked; mobs, anvils and lightning are skipped.
                    if (entity instanceof ItemEntity item) {
                        assertTrue(item.getItem().getCount() <= item.getItem().getMaxStackSize(), block + " " + roll + ": " + item);
                    }
                }
            }
        }
        // The whole count still drops: ten shulker boxes as ten stacks of one
        assertEquals(Collections.nCopies(10, "1 minecraft:shulker_box"), breakWith(LuckyBlockInvasion.RUBY_LUCKY_BLOCK.get(), 9, new Player(0.5, 64, 0.5))
                .entities.stream().map(entity -> ((ItemEntity) entity).getItem().toString()).filter(stack -> stack.endsWith("shulker_box")).toList());
    }

    @Test
    void rubyBlockDropsRubies() {
        // Ruby roll 23 drops three of the mod's own rubies at the block's centre one block up.
        ServerLevel level = breakWith(LuckyBlockInvasion.RUBY_LUCKY_BLOCK.get(), 23, new Player(0.5, 64, 0.5));
        assertEquals("[minecraft:item at (1.5, 65.0, 0.5) holding 3 lbi:ruby]", level.entities.toString());
    }

    @Test
    void theLastCaseOfRainbowMineralAndDeltaIsRolled() {
        // Returning bound - 1 picks each block's last case, whatever the number of cases.
        IntUnaryOperator top = bound -> bound - 1;
        // Both rainbow's and mineral's last case drop the lucky hoe alone.
        assertEquals(List.of(LuckyBlockInvasion.LUCKY_HOE.get()), drops(breakWith(LuckyBlockInvasion.RAINBOW_LUCKY_BLOCK.get(), top, new Player(0.5, 64, 0.5))));
        assertEquals(List.of(LuckyBlockInvasion.LUCKY_HOE.get()), drops(breakWith(LuckyBlockInvasion.MINERAL_LUCKY_BLOCK.get(), top, new Player(0.5, 64, 0.5))));
        Rolls rolls = new Rolls(top);
        ServerLevel level = new ServerLevel(rolls);
        Launcher.breakBlock(level, new Player(0.5, 64, 0.5), POS, LuckyBlockInvasion.DELTA_LUCKY_BLOCK.get());
        // Delta draws from 63 outcomes, and its last one spawns five entities followed by a
        // lightning bolt as the sixth.
        assertEquals(63, rolls.bounds.get(0));
        assertEquals(6, level.entities.size());
        assertTrue(level.entities.get(5) instanceof LightningBolt);
    }

    @Test
    void otherBlocksAndLevelsThatAreNotServerLevelsGiveNoOutcome() {
        Player player = new Player(0.5, 64, 0.5);
        // Dirt has no lucky handler, so nothing spawns, no message or item reaches the player, and
        // no block is left set.
        ServerLevel level = breakWith(Blocks.DIRT, 0, player);
        assertTrue(level.entities.isEmpty() && player.messages.isEmpty() && player.getInventory().items.isEmpty());
        assertTrue(level.blocks.isEmpty());

        // An anonymous LevelAccessor is not a ServerLevel, so the lucky handlers must give no
        // outcome for any of these breaks.
        LevelAccessor clientLevel = new LevelAccessor() {};
        for (Block block : List.of(LuckyBlockInvasion.LUCKY_BLOCK.get(), LuckyBlockInvasion.RAINBOW_LUCKY_BLOCK.get(),
                LuckyBlockInvasion.MINERAL_LUCKY_BLOCK.get(), LuckyBlockInvasion.DELTA_LUCKY_BLOCK.get(),
                LuckyBlockInvasion.HAMBURGER_LUCKY_BLOCK.get(), LuckyBlockInvasion.RUBY_LUCKY_BLOCK.get())) {
            // Posted straight on the game bus, because breakBlock only accepts a ServerLevel.
            NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(clientLevel, POS, block.defaultBlockState(), player));
        }
        assertTrue(player.messages.isEmpty() && player.getInventory().items.isEmpty());
    }
}
