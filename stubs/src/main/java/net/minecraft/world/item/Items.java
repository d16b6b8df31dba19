// Plain stand-in for Minecraft's Items, not the real class: the vanilla items that the mod names,
// each registered under its minecraft: id with its max stack size (64 unless given).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Each item here is a plain Item that has only a stack size. In Minecraft, tools, armour, foods
 * and block items get their own classes and components.
 */
public final class Items {
    public static final Item ANCIENT_DEBRIS = register("ancient_debris");
    /**
     * Block items such as this one are tied to no block here, unlike Minecraft, where each is a
     * BlockItem of its block.
     */
    public static final Item ANVIL = register("anvil");
    public static final Item APPLE = register("apple");
    public static final Item AXOLOTL_BUCKET = register("axolotl_bucket", 1);
    public static final Item BAKED_POTATO = register("baked_potato");
    public static final Item BARREL = register("barrel");
    public static final Item BEACON = register("beacon");
    public static final Item BEETROOT = register("beetroot");
    public static final Item BEETROOT_SOUP = register("beetroot_soup", 1);
    public static final Item BLACK_DYE = register("black_dye");
    public static final Item BLAST_FURNACE = register("blast_furnace");
    public static final Item BLUE_DYE = register("blue_dye");
    public static final Item BOOKSHELF = register("bookshelf");
    public static final Item BREAD = register("bread");
    public static final Item BROWN_DYE = register("brown_dye");
    public static final Item CHEST = register("chest");
    public static final Item CHIPPED_ANVIL = register("chipped_anvil");
    public static final Item CHORUS_FRUIT = register("chorus_fruit");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item COD = register("cod");
    public static final Item COOKED_BEEF = register("cooked_beef");
    public static final Item COOKED_CHICKEN = register("cooked_chicken");
    public static final Item COOKED_COD = register("cooked_cod");
    public static final Item COOKED_MUTTON = register("cooked_mutton");
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop");
    public static final Item COOKED_RABBIT = register("cooked_rabbit");
    public static final Item COOKED_SALMON = register("cooked_salmon");
    public static final Item COOKIE = register("cookie");
    public static final Item CRAFTING_TABLE = register("crafting_table");
    public static final Item CYAN_DYE = register("cyan_dye");
    public static final Item DAMAGED_ANVIL = register("damaged_anvil");
    public static final Item DEEPSLATE = register("deepslate");
    public static final Item DIAMOND = register("diamond");
    public static final Item DIAMOND_BOOTS = register("diamond_boots", 1);
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", 1);
    public static final Item DIAMOND_HELMET = register("diamond_helmet", 1);
    public static final Item DIAMOND_LEGGINGS = register("diamond_leggings", 1);
    /**
     * The tools and armour here carry no attribute modifiers or durability, and
     * getDefaultAttributeModifiers gives null for them. Minecraft's versions give attack or armour
     * values.
     */
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", 1);
    public static final Item DRIED_KELP = register("dried_kelp");
    public static final Item EMERALD = register("emerald");
    public static final Item EMERALD_BLOCK = register("emerald_block");
    public static final Item ENCHANTING_TABLE = register("enchanting_table");
    public static final Item ENDER_CHEST = register("ender_chest");
    public static final Item ENDER_PEARL = register("ender_pearl", 16);
    public static final Item EXPERIENCE_BOTTLE = register("experience_bottle");
    public static final Item FURNACE = register("furnace");
    public static final Item GLASS = register("glass");
    public static final Item GOLDEN_APPLE = register("golden_apple");
    public static final Item GOLDEN_CARROT = register("golden_carrot");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item GOLD_NUGGET = register("gold_nugget");
    public static final Item GRAY_DYE = register("gray_dye");
    public static final Item GREEN_DYE = register("green_dye");
    public static final Item GRINDSTONE = register("grindstone");
    public static final Item HEART_OF_THE_SEA = register("heart_of_the_sea");
    public static final Item HEAVY_CORE = register("heavy_core");
    public static final Item HONEY_BOTTLE = register("honey_bottle", 16);
    public static final Item HOPPER = register("hopper");
    public static final Item IRON_BOOTS = register("iron_boots", 1);
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", 1);
    public static final Item IRON_HELMET = register("iron_helmet", 1);
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item IRON_LEGGINGS = register("iron_leggings", 1);
    public static final Item IRON_PICKAXE = register("iron_pickaxe", 1);
    public static final Item LANTERN = register("lantern");
    public static final Item LAPIS_LAZULI = register("lapis_lazuli");
    public static final Item LIGHT_BLUE_DYE = register("light_blue_dye");
    public static final Item LIGHT_GRAY_DYE = register("light_gray_dye");
    public static final Item LIME_DYE = register("lime_dye");
    public static final Item MAP = register("map");
    public static final Item MILK_BUCKET = register("milk_bucket", 1);
    public static final Item MUSHROOM_STEW = register("mushroom_stew", 1);
    public static final Item MUSIC_DISC_CREATOR = register("music_disc_creator", 1);
    public static final Item MUSIC_DISC_CREATOR_MUSIC_BOX = register("music_disc_creator_music_box", 1);
    public static final Item MUSIC_DISC_OTHERSIDE = register("music_disc_otherside", 1);
    public static final Item MUSIC_DISC_PRECIPICE = register("music_disc_precipice", 1);
    public static final Item MUSIC_DISC_RELIC = register("music_disc_relic", 1);
    public static final Item MUSIC_DISC_STRAD = register("music_disc_strad", 1);
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", 1);
    public static final Item NETHER_STAR = register("nether_star");
    public static final Item ORANGE_DYE = register("orange_dye");
    public static final Item PINK_DYE = register("pink_dye");
    public static final Item POTATO = register("potato");
    public static final Item PUFFERFISH = register("pufferfish");
    public static final Item QUARTZ = register("quartz");
    public static final Item RABBIT_STEW = register("rabbit_stew", 1);
    public static final Item RAW_GOLD = register("raw_gold");
    public static final Item REDSTONE = register("redstone");
    public static final Item RED_DYE = register("red_dye");
    public static final Item ROTTEN_FLESH = register("rotten_flesh");
    public static final Item SALMON = register("salmon");
    public static final Item SHIELD = register("shield", 1);
    public static final Item SHULKER_BOX = register("shulker_box", 1);
    public static final Item SMITHING_TABLE = register("smithing_table");
    public static final Item SMOKER = register("smoker");
    public static final Item SPIDER_EYE = register("spider_eye");
    public static final Item STONE_PICKAXE = register("stone_pickaxe", 1);
    public static final Item TNT = register("tnt");
    public static final Item TRAPPED_CHEST = register("trapped_chest");
    public static final Item TROPICAL_FISH = register("tropical_fish");
    public static final Item TURTLE_HELMET = register("turtle_helmet", 1);
    public static final Item WATER_BUCKET = register("water_bucket", 1);
    public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", 1);
    public static final Item YELLOW_DYE = register("yellow_dye");

    private static Item register(String path) {
        return register(path, 64);
    }

    private static Item register(String path, int maxStackSize) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(path), new Item(new Item.Properties().stacksTo(maxStackSize)));
    }
}
