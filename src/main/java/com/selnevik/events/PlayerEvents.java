/*
 * Handles two player interactions on the common event bus. Right-clicking a layered cauldron with
 * a heated, not overheated heating material cools one item by 200. The same click lowers the
 * cauldron by one level, plays a sound with particles and cancels the cauldron's normal use.
 * Opening the vanilla smithing menu is intercepted, so the player gets a SelneVikMenu bound to the
 * same block instead.
 */
package com.selnevik.events;

import com.selnevik.blocks.entity.containers.SelneVikMenu;
import com.selnevik.items.HeatingMaterial;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik")
public class PlayerEvents
{
    @SubscribeEvent
    public static void RightClickBlock(PlayerInteractEvent.RightClickBlock e)
    {
        BlockPos pos = e.getPos();
        final BlockState state = e.getWorld().m_8055_(pos);
        // The block check comes first because the cast to LayeredCauldronBlock is only valid for
        // that block.
        if (state.m_60713_(Blocks.f_152476_))
            onCauldronClick(state, (LayeredCauldronBlock) state.m_60734_(), e);
    }

    private static void onCauldronClick(BlockState state, LayeredCauldronBlock block, PlayerInteractEvent.RightClickBlock e) {
        BlockPos pos = e.getPos();
        ItemStack stack = e.getItemStack();
        if (!HeatingMaterial.isHeatingMaterial(stack))
            return;

        // A level of 0 skips the cooling entirely.
        int level = state.m_61143_(LayeredCauldronBlock.f_153514_);
        if (HeatingMaterial.isHeated(stack) && !HeatingMaterial.isOverheated(stack) && level > 0)
        {
            boolean splitFromStack = false;

            // Only one item of the stack gets cooled, the rest stays in hand
            if (splitFromStack = stack.m_41613_() > 1)
            {
                // The held stack shrinks by one and a one-item copy is cooled instead. For
                // example, 5 heated items leave 4 still heated in hand and 1 cooled.
                stack.m_41774_(1);
                stack = stack.m_41777_();
                stack.m_41764_(1);
            }

            Random rand = e.getWorld().f_46441_;
            int heat = HeatingMaterial.getHeat(stack);
            // Cooling is a flat 200 per click, so heat 650 becomes 450, and hotter items need
            // several clicks, each costing a cauldron level.
            HeatingMaterial.setHeat(stack, heat - 200);
            // Lowers the cauldron's fill level by one, starting from the state read before the
            // cooling.
            LayeredCauldronBlock.m_153559_(state, e.getWorld(), pos);

            // Swings the hand that was used.
            e.getPlayer().m_6674_(e.getHand());


            e.getWorld().m_5594_(e.getPlayer(), pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5F, 2.6F + (rand.nextFloat() - rand.nextFloat()) * 0.8F);
            // The one-item copy is not in the inventory yet, so it is added there, or dropped at
            // the player when adding fails. Without a split, the cooled stack is the held one and
            // needs no handling.
            if (splitFromStack && !e.getPlayer().m_36356_(stack))
                e.getPlayer().m_36176_(stack, false);

            // Spawns ten particles at random x and z over the block, one block above its base.
            for (int i = 0; i < 10; ++i) {
                float x = pos.m_123341_() + rand.nextFloat();
                float y = pos.m_123342_() + 1.0F;
                float z = pos.m_123343_() + rand.nextFloat();

                e.getWorld().m_7106_(ParticleTypes.f_123762_, x, y, z, 0.0D, 0.0D, 0.0D);
            }

            // Marks the interaction consumed, so the cauldron's own use does not run; the result
            // depends on whether the world is client-side.
            e.setCanceled(true);
            e.setCancellationResult(InteractionResult.m_19078_(e.getWorld().f_46443_));
        }
    }

    @SubscribeEvent
    public static void OpenContainer(PlayerContainerEvent.Open e)
    {
        // Replaces the vanilla smithing menu: the opened one is closed and a SelneVikMenu is
        // opened in its place.
        if (e.getContainer().m_6772_() == MenuType.f_39977_)
        {
            // The vanilla menu is closed first, so only the replacement is open afterwards.
            e.getPlayer().m_6915_();
            MenuProvider provider = new MenuProvider()
            {
                @Override
                public AbstractContainerMenu m_7208_(int i, Inventory playerInventory, Player playerEntity)
                {
                    // When the closed menu is an item combiner menu, the new menu takes over its
                    // level access and so stays bound to the same block. Otherwise it gets this
                    // fallback constant.
                    ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
                    if (e.getContainer() instanceof ItemCombinerMenu)
                        access = ((ItemCombinerMenu) e.getContainer()).f_39770_;

                    return new SelneVikMenu(i, playerInventory, access);
                }

                @Override
                public Component m_5446_()
                {
                    return TextComponent.f_131282_;
                }
            };
            e.getPlayer().m_5893_(provider);
        }
    }
}
