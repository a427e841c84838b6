package com.selnevik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnevik.init.ModBlocks;
import com.selnevik.items.HeatingMaterial;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HeatingMaterials lines of config/selnevik-common.toml become heating materials at common setup. */
class ConfigTest {
	@BeforeAll
	static void load() {
		TestHost.load("""
				[Recipes]
				HeatingMaterials = ["item = minecraft:diamond, minheat = 300, maxheat = 900, fuel_level = 1",
				  "tag = minecraft:coals, minheat = 100, maxheat = 400",
				  "item = minecraft:stick, minheat = hot, maxheat = 500"]
				""");
	}

	/** An item line and a tag line register with their heats and fuel level (the soul fuel needed or not); the line with a bad number is skipped, the defaults stay. */
	@Test
	void itemAndTagLinesRegisterAndABrokenLineIsSkipped() {
		HeatingMaterial diamond = HeatingMaterial.get(Items.DIAMOND), coals = HeatingMaterial.get(Items.CHARCOAL);
		assertEquals(List.of(300, 900, 100, 400), List.of(diamond.getMinHeat(), diamond.getMaxHeat(), coals.getMinHeat(), coals.getMaxHeat()));
		assertSame(coals, HeatingMaterial.get(Items.COAL));
		assertFalse(diamond.isValidForgeState(ModBlocks.FORGE_WITH_COAL.m_49966_()));
		assertTrue(diamond.isValidForgeState(ModBlocks.FORGE_WITH_SOUL_SOIL.m_49966_()));
		assertTrue(coals.isValidForgeState(ModBlocks.FORGE_WITH_COAL.m_49966_()));
		assertNull(HeatingMaterial.get(Items.STICK));
		assertTrue(HeatingMaterial.isHeatingMaterial(new ItemStack(Items.IRON_INGOT)));
	}
}
