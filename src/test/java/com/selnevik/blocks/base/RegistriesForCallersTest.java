package com.selnevik.blocks.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnevik.TestHost;
import com.selnevik.init.ModBlocks;
import com.selnevik.items.HeatingMaterial;
import com.selnevik.items.HeatingMaterial.HeatingStage;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Another mod's fuel, forge type and heating material, made through the builders after loading. */
class RegistriesForCallersTest {
	@BeforeAll
	static void load() {
		TestHost.load();
	}

	/** Each is found by name, item or tag; a fuel is found by an item only if it burns (or burns forever); a second fuel of one name is refused. */
	@Test
	void callersRegisterFuelTypeAndMaterial() {
		ForgeFuel egg = ForgeFuel.Builder.create(s -> s.m_41720_() == Items.EGG).level(1).eternallyBurning().reg("egg");
		ForgeFuel.Builder.create(s -> s.m_41720_() == Items.IRON_INGOT).reg("iron");
		assertSame(egg, ForgeFuel.getFromName("egg"));
		assertSame(egg, ForgeFuel.getFromItem(new ItemStack(Items.EGG)));
		assertNull(ForgeFuel.getFromItem(new ItemStack(Items.IRON_INGOT)));
		assertTrue(ForgeFuel.getAll().contains(egg));
		assertThrows(RuntimeException.class, () -> ForgeFuel.Builder.create(s -> true).reg("egg"));
		assertSame(egg, ForgeFuel.getFromName("egg"));

		ForgeType type = ForgeType.Builder.create(() -> ModBlocks.FORGE).heatingRate(3).reg("egg_forge");
		assertTrue(ForgeType.values().anyMatch(t -> t == type));

		HeatingMaterial byItem = HeatingMaterial.Builder.create(Items.EGG).heat(300, 900).build();
		HeatingMaterial byTag = HeatingMaterial.Builder.create(ItemTags.createOptional(new ResourceLocation("minecraft:coals"))).heat(100, 200).build();
		assertSame(byItem, HeatingMaterial.get(Items.EGG));
		assertSame(byTag, HeatingMaterial.get(Items.CHARCOAL));

		// A caller's own handle of a tag is another object than the one made from the tag's id, as in the game.
		Tag<Item> soulFireBase = ItemTags.createOptional(new ResourceLocation("minecraft:soul_fire_base_blocks"));
		assertFalse(HeatingMaterial.isHeatingMaterial(new ItemStack(Items.SOUL_SOIL)));
		HeatingMaterial byOwnHandle = HeatingMaterial.Builder.create((Tag<Item>) item -> soulFireBase.m_8110_(item)).heat(400, 800).build();
		assertSame(byOwnHandle, HeatingMaterial.get(Items.SOUL_SOIL));
		assertTrue(HeatingMaterial.isHeatingMaterial(new ItemStack(Items.SOUL_SOIL)));
	}

	/** Stages of a 300-900 material: below 100, 200, 300 slightly warm, warm, very warm; below 600 hot, below 900 very hot; then overheated. */
	@Test
	void heatingStagesFollowTheMinAndMaxThresholds() {
		HeatingMaterial.Builder.create(Items.DIAMOND).heat(300, 900).build();
		ItemStack diamond = new ItemStack(Items.DIAMOND);
		int[] heats = {0, 99, 100, 199, 200, 299, 300, 599, 600, 899, 900};
		HeatingStage[] stages = {HeatingStage.COLD, HeatingStage.SLIGHTLY_WARM, HeatingStage.WARM, HeatingStage.WARM, HeatingStage.VERY_WARM, HeatingStage.VERY_WARM,
				HeatingStage.HOT, HeatingStage.HOT, HeatingStage.VERY_HOT, HeatingStage.VERY_HOT, HeatingStage.OVERHEATED};
		for (int i = 0; i < heats.length; i++) {
			HeatingMaterial.setHeat(diamond, heats[i]);
			assertEquals(stages[i], HeatingMaterial.getHeatingStage(diamond), "heat " + heats[i]);
		}
	}
}
