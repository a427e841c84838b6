/*
 * Plain mod item that puts itself in the shared group and takes its registry name at construction.
 * It also adjusts the result of one overridden method around a container item.
 */
package com.selnevik.items.base;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemBase extends Item implements ICustomItem
{
	public ItemBase(String name, Properties properties)
	{
		super(properties.func_200916_a(GROUP));
		setRegistryName(name);
	}

	public ItemBase(String name)
	{
		this(name, new Properties());
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving)
	{
		// The superclass result comes first. The container handling below applies only when all
		// three checks pass and func_184812_l_ returns false for the player.
		ItemStack result = super.func_77654_b(stack, worldIn, entityLiving);
		if (func_219971_r() && entityLiving instanceof PlayerEntity && this.func_77634_r())
		{
			PlayerEntity player = (PlayerEntity)entityLiving;
			if (!player.func_184812_l_())
			{
				ItemStack container = this.func_77668_q().func_190903_i();
				if (result.func_190926_b())
				{
					// If the result stack is empty, the container stack takes its place. Otherwise
					// the container is passed to func_191521_c and, if that returns false, to
					// func_71019_a, and the result stack is returned.
					return container;
				}

				if (!player.func_191521_c(container))
				{
					player.func_71019_a(container, false);
				}
				return result;
			}
		}
		return result;
	}
}
