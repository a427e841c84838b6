package com.selnevik.integration.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnevik.TestHost;
import com.selnevik.blocks.entity.containers.SelneVikMenu;
import com.selnevik.init.ModContainers;
import com.selnevik.render.gui.SelneVikScreen;
import host.Host;
import host.Loader;
import java.util.List;
import mezz.jei.api.constants.VanillaRecipeCategoryUid;
import net.minecraft.world.inventory.AbstractContainerMenu;
import org.junit.jupiter.api.Test;

/** What JEI got from the @JeiPlugin class while loading. */
class JeiIntegrationTest {
	/** Smithing transfer (inputs from 0, 2 slots; inventory from 3, 36 slots) and the click area (143, 22, 21x19); the ranges match the menu's slots. */
	@Test
	void smithingTransferHandlerAndClickArea() {
		TestHost.load();
		assertEquals(List.of(new Loader.TransferHandler(SelneVikMenu.class, VanillaRecipeCategoryUid.SMITHING, 0, 2, 3, 36)), Loader.transferHandlers);
		assertEquals(List.of(new Loader.ClickArea(SelneVikScreen.class, 143, 22, 21, 19, List.of(VanillaRecipeCategoryUid.SMITHING))), Loader.clickAreas);
		AbstractContainerMenu menu = ModContainers.BETTER_SMITHING.create(1, Host.player.m_150109_(), null);
		assertEquals(39, menu.f_38839_.size());
		for (int i = 0; i < 39; i++)
			assertEquals(i >= 3, menu.f_38839_.get(i).container == Host.player.m_150109_(), "slot " + i);
	}
}
