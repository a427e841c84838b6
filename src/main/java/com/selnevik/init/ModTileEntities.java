/*
 * Creates and registers the tile entity type shared by the three forge blocks. The static field is
 * built when the class loads, through the helper that namespaces the key and attaches a data fixer
 * type. The registry event handler then registers that same instance.
 */
package com.selnevik.init;

import com.selnevik.blocks.entity.ForgeTileEntity;
import com.mojang.datafixers.DataFixUtils;
import com.mojang.datafixers.types.Type;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SharedConstants;
import net.minecraft.util.datafix.DataFixesManager;
import net.minecraft.util.datafix.TypeReferences;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModTileEntities
{
	public static final TileEntityType<ForgeTileEntity> FORGE = register("forge",
		TileEntityType.Builder.func_223042_a(ForgeTileEntity::new,
		new Block[] {
			ModBlocks.FORGE, ModBlocks.CLOSED_FORGE, ModBlocks.NETHER_FORGE
		}));

	@SuppressWarnings("unchecked")
	private static <T extends TileEntity> TileEntityType<T> register(String key, TileEntityType.Builder<T> builder)
	{
		Type<?> type = null;
		// The key is namespaced before the lookup, so the schema is asked for, e.g.,
		// "selnevik:forge".
		key = "selnevik:" + key;
		try {
			type = DataFixesManager.func_210901_a().getSchema(DataFixUtils.makeKey(SharedConstants.func_215069_a().getWorldVersion())).getChoiceType(TypeReferences.field_211294_j, key);
		} catch (IllegalArgumentException ex) {
			if (SharedConstants.field_206244_b) {
				throw ex;
			}
		}

		// The same namespaced key becomes the registry name.
		return (TileEntityType<T>) builder.func_206865_a(type).setRegistryName(key);
	}

	@SubscribeEvent
	public static void register(RegistryEvent.Register<TileEntityType<?>> e)
	{
		e.getRegistry().registerAll(FORGE);
	}
}
