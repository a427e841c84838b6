/*
 * Holds named tag references for items, mostly in the "forge" namespace: hammers, plates, big
 * plates, double ingots and copper ingots. Each comes from createOptional, so the reference exists
 * even if no data defines the tag, and which items belong to it is decided by tag data. The
 * one-argument helpers build their locations through Main.location; Blocks holds only such a
 * helper.
 */
package com.selnevik.init;

import com.selnevik.Main;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {

    public static final class Items {

        /**
         * ModEnchantments.HAMMER tests items against this tag, so adding an item to tools/hammers
         * in data makes it eligible for FORGE_MASTER.
         */
        public static final Tag.Named<Item> HAMMERS = tag("forge", "tools/hammers");

        /**
         * Each plate tag uses the path "plates/<material>"; the groups below follow the same
         * scheme with "big_plates" and "double_ingots".
         */
        public static final Tag.Named<Item> IRON_PLATES = tag("forge", "plates/iron");
        public static final Tag.Named<Item> GOLD_PLATES = tag("forge", "plates/gold");
        public static final Tag.Named<Item> COPPER_PLATES = tag("forge", "plates/copper");
        public static final Tag.Named<Item> NETHERITE_PLATES = tag("forge", "plates/netherite");

        public static final Tag.Named<Item> BIG_IRON_PLATES = tag("forge", "big_plates/iron");
        public static final Tag.Named<Item> BIG_GOLD_PLATES = tag("forge", "big_plates/gold");
        public static final Tag.Named<Item> BIG_COPPER_PLATES = tag("forge", "big_plates/copper");
        public static final Tag.Named<Item> BIG_NETHERITE_PLATES = tag("forge", "big_plates/netherite");

        public static final Tag.Named<Item> DOUBLE_IRON_INGOTS = tag("forge", "double_ingots/iron");
        public static final Tag.Named<Item> DOUBLE_GOLD_INGOTS = tag("forge", "double_ingots/gold");
        public static final Tag.Named<Item> DOUBLE_COPPER_INGOTS = tag("forge", "double_ingots/copper");
        public static final Tag.Named<Item> DOUBLE_NETHERITE_INGOTS = tag("forge", "double_ingots/netherite");

        /**
         * A single-ingot tag exists here for copper only.
         */
        public static final Tag.Named<Item> INGOTS_COPPER = tag("forge", "ingots/copper");

        /**
         * The location comes from Main.location(name) instead of an explicit namespace.
         */
        private static Tag.Named<Item> tag(final String name) {
            return ItemTags.createOptional(Main.location(name));
        }

        private static Tag.Named<Item> tag(final String namespace, final String path) {
            // The namespace and path are used as given, e.g. ("forge", "plates/iron") gives
            // forge:plates/iron.
            return ItemTags.createOptional(new ResourceLocation(namespace, path));
        }

    }

    public static final class Blocks {
        /**
         * Works like Items' one-argument helper, but creates an optional block tag.
         */
        private static Tag.Named<Block> tag(final String name) {
            return BlockTags.createOptional(Main.location(name));
        }
    }

}
