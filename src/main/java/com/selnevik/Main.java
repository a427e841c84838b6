/*
 * Serves as the mod's entry point. The constructor only registers the common config spec and two
 * lifecycle listeners on the mod event bus; the listeners do the real work later. Common setup
 * initializes the heating materials and the forge fuels. Client setup gives render layers to
 * blocks that ask for one, binds screens to the two menu types, and binds a renderer to the forge
 * block entity. Static helpers build ids in the mod's namespace and check for other loaded mods. A
 * shared creative tab is also defined here.
 */
package com.selnevik;

import com.selnevik.blocks.base.ForgeFuel;
import com.selnevik.blocks.base.ICustomBlock;
import com.selnevik.blocks.entity.ForgeRenderer;
import com.selnevik.config.Config;
import com.selnevik.init.ModBlockEntities;
import com.selnevik.init.ModBlocks;
import com.selnevik.init.ModContainers;
import com.selnevik.init.ModEnchantments;
import com.selnevik.init.ModItems;
import com.selnevik.items.HeatingMaterial;
import com.selnevik.render.gui.SelneVikScreen;
import com.selnevik.render.gui.ForgeScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The annotation repeats the MODID string, so the two have to be kept equal for location() and the
 * logger to use the loaded mod's id.
 */
@Mod("selnevik")
public class Main {

	public static final String MODID = "selnevik";
	public static final String NAME = "Better Smithing";
	public static final String VERSION = "1.16.5 - 1.0.1";
	public static final Logger LOGGER = LogManager.getLogger(MODID);
	
	/**
	 * Nothing is registered with game content here; setup and client run only when the bus fires
	 * their events.
	 */
	public Main() {
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::client);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
	}
	
	private void setup(final FMLCommonSetupEvent e) {
		HeatingMaterial.init();
		ForgeFuel.init();
	}
	
	@SuppressWarnings("deprecation")
	private void client(final FMLClientSetupEvent e){
		// A block gets a layer only if it is in ModBlocks.BLOCKS, implements ICustomBlock and
		// returns a non-null type; every other block is left untouched.
		for (Block block: ModBlocks.BLOCKS) {
			if (block instanceof ICustomBlock) {
				RenderType type = ((ICustomBlock)block).getRenderType();
				if (type != null) 
					ItemBlockRenderTypes.setRenderLayer(block, type);
			}
		}
		
		// Each menu type is paired with the screen constructor that the client uses when that menu
		// opens.
		MenuScreens.m_96206_(ModContainers.BETTER_SMITHING, SelneVikScreen::new);
		MenuScreens.m_96206_(ModContainers.FORGE, ForgeScreen::new);
		
		BlockEntityRenderers.m_173590_(ModBlockEntities.FORGE, ForgeRenderer::new);
	}
	
	/**
	 * Builds an id in this mod's namespace, e.g. location("forge") gives selnevik:forge.
	 */
	public static ResourceLocation location(String name) {
		return new ResourceLocation(MODID, name);
	}
	
	/**
	 * Reports whether a mod with the given id is present in the loaded mod list, which lets
	 * optional integrations be checked at runtime.
	 */
	public static boolean loaded(String modid) {
		return ModList.get().isLoaded(modid);
	}
	
	/**
	 * The tab is built at class load, but ModItems.IRON_HAMMER is read only when m_6976_ is
	 * called, not when this field is initialized.
	 */
	public static final CreativeModeTab TAB = new CreativeModeTab("selnevik_tab") {

		@Override
		public ItemStack m_6976_() {
			return new ItemStack(ModItems.IRON_HAMMER);
		}
	}.m_40781_(new EnchantmentCategory[]{ModEnchantments.HAMMER});
}
