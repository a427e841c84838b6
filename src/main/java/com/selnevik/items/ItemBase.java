/*
 * Base item class for the mod. Each instance joins the mod's creative tab, takes the given
 * registry name and, after being used, may hand a container stack back to a player.
 */
package com.selnevik.items;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemBase extends Item implements ICustomItem {
	
	
	public ItemBase(final String name, Item.Properties properties) {
		super(properties.m_41491_(TAB));
		setRegistryName(name);
	}
	
	public ItemBase(final String name) {
		this(name, new Item.Properties());
	}
	
	
	@Override
	public ItemStack m_5922_(ItemStack stack, Level worldIn, LivingEntity entityLiving) {
		// The base class handles the use first, and its result is returned unless the container
		// replaces it.
		ItemStack result = super.m_5922_(stack, worldIn, entityLiving);
		if (m_41472_() && entityLiving instanceof Player && m_41470_()) {
			Player player = (Player)entityLiving;
			if (!player.m_7500_()) {
				ItemStack container = m_41469_().m_7968_();
				// If the used stack has run out, the container is returned as the new stack.
				// Otherwise it goes into the player's inventory and is dropped if that insertion
				// fails.
				if (result.m_41619_()) {
					return container;
				} else if (!player.m_36356_(container)) {
					player.m_36176_(container, false);
				}
			}
			
		}
		return result;
	}
	
}
