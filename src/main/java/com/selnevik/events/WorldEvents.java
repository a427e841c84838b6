/*
 * Cools dropped heated heating materials once per server world tick, in the end phase. In water,
 * an item loses 10 heat a tick. Otherwise, when the block at the entity's reported position is a
 * layered cauldron, each cauldron level takes 200 heat until the heat reaches zero or the levels
 * run out, followed by a sound and particles. Overheated and unheated items are left alone.
 */
package com.selnevik.events;

import com.selnevik.items.HeatingMaterial;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik")
public class WorldEvents
{
    @SubscribeEvent
    public static void WorldTick(TickEvent.WorldTickEvent e)
    {
        // Runs server-side only and only in the end phase, so each tick applies the cooling once.
        if (e.phase == TickEvent.Phase.END && e.world instanceof ServerLevel)
        {
            ServerLevel world = (ServerLevel) e.world;
            world.m_142646_().m_142690_(EntityType.f_20461_, item ->
            {
                ItemStack stack = item.m_32055_();
                if (HeatingMaterial.isHeatingMaterial(stack) && HeatingMaterial.isHeated(stack) && !HeatingMaterial.isOverheated(stack))
                {
                    if (item.m_20069_())
                        HeatingMaterial.setHeat(stack, HeatingMaterial.getHeat(stack) - 10);
                    else
                    {
                        BlockPos pos = item.m_20097_();
                        BlockState state = world.m_8055_(pos);
                        if (state.m_60734_() == Blocks.f_152476_)
                        {
                            // Each water level of the cauldron cools the item by 200
                            int lvl = state.m_61143_(LayeredCauldronBlock.f_153514_), i;
                            // Heat 350 in a level 3 cauldron goes from 350 to 150, then from 150
                            // to -50, and then the heat check stops the loop with i = 2, so two
                            // levels are used.
                            for (i = 0; i < lvl; i ++)
                            {
                                int heat = HeatingMaterial.getHeat(stack);
                                if (heat <= 0) break;

                                HeatingMaterial.setHeat(stack, heat - 200);
                                LayeredCauldronBlock.m_153559_(state, world, pos);
                                // The state is re-read after each lowering, because the next
                                // lowering must start from the new fill level.
                                state = world.m_8055_(pos);
                            }

                            // i counts the levels used, and the sound and particles play only when
                            // at least one level was used.
                            if (i > 0)
                            {
                                Random rand = world.f_46441_;
                                world.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5F, 2.6F + (rand.nextFloat() - rand.nextFloat()) * 0.8F);

                                for (int j = 0; j < 10; ++j)
                                {
                                    float x = pos.m_123341_() + rand.nextFloat();
                                    float y = pos.m_123342_() + 1.0F;
                                    float z = pos.m_123343_() + rand.nextFloat();

                                    // Sent from the server level with a count of 1 per call, ten
                                    // calls at random spots over the block.
                                    world.m_8767_(ParticleTypes.f_123762_, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
