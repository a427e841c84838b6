/*
 * Drives hammer smithing end to end through the test host. Each test opens a fresh smithing table
 * at its own position and fills the two inputs by shift-clicking from the hotbar. It strikes by
 * clicking where the rendered frame draws the impact site, so site() reads that position back from
 * the frame text, and strike() and miss() depend on a site being drawn. The ingot's heat tag
 * decides whether a recipe is offered. One test swaps the recipe manager's map and restores it in
 * a finally block, because the host's data is shared by the whole class.
 */
package com.selnevik.blocks.entity.containers;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableMap;
import com.selnevik.TestHost;
import com.selnevik.items.HeatingMaterial;
import com.selnevik.render.gui.SelneVikScreen;
import host.Data;
import host.Host;
import host.Menus;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.UpgradeRecipe;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Hammer smithing at the smithing table, driven through the table, the screen and the menu buttons. */
class SelneVikMenuTest {
    /** The screen's left and top edge in the host's 427x240 window. */
    private static final int L = 125, T = 37;
    /**
     * Captures the x and y of the frame line that draws the impact-site sprite at texture
     * coordinates 205,0; the trailing space keeps it from matching a longer uv value.
     */
    private static final Pattern SITE = Pattern.compile("at (\\d+),(\\d+) uv 205,0 ");

    @BeforeAll
    static void load() {
        // Loaded once for the class, so every test shares the same host, player and level.
        TestHost.load();
    }

    private static SelneVikMenu open(BlockPos pos) {
        // Closes any menu an earlier test left open and empties the inventory, so slots and counts
        // start from nothing; each test passes its own position, so no table lands on an occupied
        // block.
        Host.close();
        Host.player.m_150109_().clearContent();
        Host.hold(Host.item("minecraft:smithing_table"));
        Host.place(pos);
        Host.use(pos);
        return (SelneVikMenu) Host.player.containerMenu;
    }

    /** Puts a stack into the first free input, as a shift-click from the hotbar does. */
    private static void put(ItemStack stack) {
        Host.hold(stack);
        // Menu slot 30 is the first hotbar slot: the menu has 3 smithing slots, then 27 main
        // inventory slots (3-29), then 9 hotbar slots (30-38).
        Host.shiftClick(30);
    }

    private static ItemStack ingot(int heat) {
        ItemStack ingot = new ItemStack(Host.item("minecraft:netherite_ingot"));
        // A heat of 2200 lies in the forgeable range of 2000 to 2899 that
        // onlyHotOrVeryHotInputsOfferARecipe checks.
        HeatingMaterial.setHeat(ingot, heat);
        return ingot;
    }

    private static void hotInputs() {
        put(new ItemStack(Host.item("minecraft:diamond_pickaxe")));
        put(ingot(2200));
    }

    /** The impact site the screen draws, or null. */
    private static int[] site() {
        // Rendered with the mouse at 0,0, away from any tooltip; returns null when no line
        // matches, which the tests read as no strike waiting.
        for (String line : Host.frame(0, 0)) {
            Matcher m = SITE.matcher(line);
            if (m.find()) return new int[] {Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
        }
        return null;
    }

    private static void strike() {
        int[] s = site();
        // The offset of 4,4 lands inside the site sprite; with no site drawn, s is null and this
        // throws, so callers need a recipe ready first.
        Host.click(s[0] + 4, s[1] + 4, 0);
    }

    /** A click in the field, one cell beside the site. */
    private static void miss() {
        int[] s = site();
        // The threshold is L+74+56 = 255: a site at x 200 is clicked at 212 and one at x 260 at
        // 256, so the click stays in the field on whichever side has room.
        Host.click(s[0] + (s[0] < L + 74 + 56 ? 12 : -4), s[1] + 4, 0);
    }

    private static long count(List<String> lines, String part) {
        return lines.stream().filter(l -> l.contains(part)).count();
    }

    @Test
    void tenStrikesForgeANetheritePickaxe() {
        open(new BlockPos(2, 64, 0));
        assertInstanceOf(SelneVikScreen.class, Menus.screen);
        hotInputs();
        ItemStack hammer = Host.hold(Host.item("selnevik:iron_hammer"));
        // Drains the events recorded so far, so the count below covers only the strikes and the
        // take.
        Host.played();
        for (int i = 0; i < 10; i++) strike();
        assertEquals(10, hammer.getDamageValue());
        assertNull(site());
        // Slot 2 is the result; the eleven events counted below are one per strike plus one for
        // taking the result.
        Host.shiftClick(2);
        assertEquals(11, count(Host.played(), "level event 1044 at 2,64,0"));
        Host.close();
        assertEquals(List.of("0*: 1 selnevik:iron_hammer {Damage:10}", "8: 1 minecraft:netherite_pickaxe {Damage:0}"), Host.inventory());
    }

    /** A forged pickaxe is made from the base it was struck on: swapping in another base takes it away. */
    @Test
    void swappingTheBaseAfterForgingClearsTheResult() {
        SelneVikMenu menu = open(new BlockPos(-4, 64, 0));
        hotInputs();
        Host.hold(Host.item("selnevik:iron_hammer"));
        for (int i = 0; i < 10; i++) strike();
        // Ten strikes filled the result; setting slot 0 directly must empty it while the one
        // matching recipe stays offered.
        assertFalse(menu.getResult().m_41619_());
        ItemStack worn = new ItemStack(Host.item("minecraft:diamond_pickaxe"));
        worn.setDamageValue(900);
        menu.f_38839_.get(0).m_5852_(worn); // what a swap click sets
        assertTrue(menu.getResult().m_41619_());
        assertEquals(1, menu.getRecipes().size());
    }

    @Test
    void onlyHotOrVeryHotInputsOfferARecipe() {
        SelneVikMenu menu = open(new BlockPos(-2, 64, 0));
        put(new ItemStack(Host.item("minecraft:diamond_pickaxe")));
        // Boundary values of the forgeable range: 0 and 1999 are too cold, 2900 is overheated, and
        // 2000 and 2899 are forgeable.
        for (int heat : new int[] {0, 1999, 2000, 2899, 2900}) {
            put(ingot(heat));
            boolean hot = heat >= 2000 && heat < 2900;
            assertEquals(hot, menu.getRecipes().size() == 1, "heat " + heat);
            assertEquals(hot, site() != null);
            // Hovering at 185,96 falls inside the 9x9 warning icon drawn at 184,95, so its tooltip
            // appears only when the ingot is out of range.
            List<String> frame = Host.frame(L + 60, T + 59);
            assertEquals(hot ? 0 : 1, count(frame, "tooltip "));
            assertEquals(!hot, String.join("\n", frame).contains(heat < 2900 ? "at 184,95 uv 176,35 size 9x9\ntooltip \"This item is too cold to forge\" red"
                    : "at 184,95 uv 176,44 size 9x9\ntooltip \"This item is overheated\" red"));
            // Takes the ingot back out of slot 1 so the next put lands there again.
            Host.shiftClick(1);
        }
    }

    @Test
    void strikesNeedAHammerAndWearItOut() {
        open(new BlockPos(0, 64, 2));
        hotInputs();
        Host.hold(Host.item("minecraft:diamond_sword"));
        // Without a hammer in hand, the screen draws an iron hammer at 140,44 and an 8x15 sprite,
        // and a strike plays nothing and wears nothing.
        List<String> frame = Host.frame(0, 0);
        assertEquals(1, count(frame, "item selnevik:iron_hammer at 140,44 scale 2.0"));
        assertEquals(1, count(frame, "uv 197,0 size 8x15"));
        Host.played();
        strike();
        assertEquals(List.of(), Host.played());
        assertEquals(0, Host.held().getDamageValue());
        ItemStack hammer = Host.hold(Host.item("selnevik:iron_hammer"));
        // With one durability point left, a single strike uses the hammer up and the held stack
        // becomes empty.
        hammer.setDamageValue(hammer.getMaxDamage() - 1);
        strike();
        assertTrue(Host.held().m_41619_());
        assertTrue(Host.played().contains("item break in MAIN_HAND"));
    }

    @Test
    void aMissCountsOnlyWithForgeMaster() {
        open(new BlockPos(0, 64, -2));
        hotInputs();
        ItemStack hammer = Host.hold(Host.item("selnevik:iron_hammer"));
        // A miss clicks beside the site; it wears the hammer only once Forge Master is on it,
        // while a hit always does.
        miss();
        assertEquals(0, hammer.getDamageValue());
        strike();
        assertEquals(1, hammer.getDamageValue());
        hammer.enchant(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("selnevik:forge_master")), 1);
        miss();
        assertEquals(2, hammer.getDamageValue());
    }

    @Test
    void severalMatchesWaitForAPick() {
        Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> before = Data.RECIPES.f_44007_;
        // Copies the smithing map so that the 13 added recipes, each turning ingot plus ingot into
        // a mod item, leave the installed map untouched.
        Map<ResourceLocation, Recipe<?>> smithing = new HashMap<>(before.get(RecipeType.f_44113_));
        List<Item> results = ForgeRegistries.ITEMS.getValues().stream().filter(i -> i.getRegistryName().getNamespace().equals("selnevik")).limit(13).toList();
        for (Item result : results) {
            ResourceLocation id = new ResourceLocation("test", result.getRegistryName().getPath());
            smithing.put(id, new UpgradeRecipe(id, Ingredient.of(Host.item("minecraft:netherite_ingot")), Ingredient.of(Host.item("minecraft:netherite_ingot")), new ItemStack(result)));
        }
        Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> more = new HashMap<>(before);
        more.put(RecipeType.f_44113_, smithing);
        Data.RECIPES.f_44007_ = ImmutableMap.copyOf(more);
        try {
            SelneVikMenu menu = open(new BlockPos(2, 64, 2));
            put(ingot(2200));
            put(ingot(2300));
            Host.hold(Host.item("selnevik:iron_hammer"));
            // Both inputs are ingots, so only the 13 added recipes match; with more than one
            // match, no site is drawn until one is picked.
            assertEquals(13, menu.getRecipes().size());
            List<String> frame = Host.frame(0, 0);
            assertNull(site());
            assertEquals(12, count(frame, "uv 0,166 size 16x18"));
            assertEquals(1, count(frame, "at 199,100 uv 0,184 "));
            assertEquals(1, count(frame, "at 231,100 uv 32,194 "));
            // Scrolling one step leaves 9 of the 13 buttons visible, which fits rows of four: the
            // rows hold 4, 4, 4 and 1, and the first row scrolls off.
            Host.scroll(0, 0, -1);
            assertEquals(9, count(Host.frame(0, 0), "uv 0,166 size 16x18"));
            // The click at 232,101 hits the element drawn at 231,100 and brings twelve buttons
            // back; the click at 200,101 hits the element at 199,100, after which the element at
            // 231,100 is drawn with uv 32,184.
            Host.click(L + 107, T + 64, 0);
            assertEquals(12, count(Host.frame(0, 0), "uv 0,166 size 16x18"));
            Host.click(L + 75, T + 64, 0);
            assertTrue(Host.frame(0, 0).contains("blit selnevik:textures/gui/better_smithing.png at 231,100 uv 32,184 size 32x10"));
            // Picks the recipe at 200,47, which the assertion below shows is the fifth in
            // getRecipes().
            Host.click(L + 75, T + 10, 0);
            for (int i = 0; i < 10; i++) strike();
            assertSame(menu.getRecipes().get(4).m_8043_().m_41720_(), menu.getResult().m_41720_());
            assertFalse(menu.getResult().m_41782_());
            // A click at 187,46 drops the pick: the result and the site go, and nine buttons show
            // again.
            Host.click(L + 62, T + 9, 0);
            assertTrue(menu.getResult().m_41619_());
            assertNull(site());
            assertEquals(9, count(Host.frame(0, 0), "uv 0,166 size 16x18"));
        } finally {
            // Restored even when an assertion fails, since later tests in the class read the same
            // recipe map.
            Data.RECIPES.f_44007_ = before;
        }
    }

    @Test
    void closingGivesTheInputsBack() {
        open(new BlockPos(-2, 64, -2));
        hotInputs();
        Host.close();
        // Both inputs come back in order with the heat tag kept, and the pickaxe goes to the
        // selected slot 0.
        assertEquals(List.of("0*: 1 minecraft:diamond_pickaxe {Damage:0}", "1: 1 minecraft:netherite_ingot {Heat:2200}"), Host.inventory());
    }
}
