/*
 * Plugs the mod into JEI, which finds this class by its annotation and tells it apart by the
 * returned uid. It lets smithing recipes be filled into the mod's menu and opened from a region of
 * the mod's screen.
 */
package com.selnevik.integration.jei;

import com.selnevik.Main;
import com.selnevik.blocks.entity.containers.SelneVikMenu;
import com.selnevik.render.gui.SelneVikScreen;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaRecipeCategoryUid;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class JeiIntegration implements IModPlugin {
	
	@Override
	public ResourceLocation getPluginUid() {
		return Main.location("jei_plugin");
	}
	
	@Override
	public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
		// Recipe inputs go into menu slots 0 and 1, slot 2 is left out, and ingredients are drawn
		// from the 36 slots starting at slot 3.
		registration.addRecipeTransferHandler(SelneVikMenu.class, VanillaRecipeCategoryUid.SMITHING, 0, 2, 3, 36);
	}
	
	@Override
	public void registerGuiHandlers(IGuiHandlerRegistration registration) {
		// Clicking the 21 by 19 area at 143,22 on this screen opens JEI's smithing recipes.
		registration.addRecipeClickArea(SelneVikScreen.class, 143, 22, 21, 19, VanillaRecipeCategoryUid.SMITHING);
	}
	
}
