/*
 * Shows the heating stage of a heating material in its tooltip on the client, placing it directly
 * under the first line, and leaves cold items' tooltips unchanged.
 */
package com.selnevik.events;

import com.selnevik.items.HeatingMaterial;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik", value = Dist.CLIENT)
public class ToolTipEvents
{
    @SubscribeEvent
    public static void ToolTip(ItemTooltipEvent e)
    {
        ItemStack stack = e.getItemStack();
        if (HeatingMaterial.isHeatingMaterial(stack)) {
            List<Component> list = Lists.newArrayList();
            // An empty tooltip is left as it is. Otherwise the first line is taken out, the stage
            // goes after it and the remaining lines follow.
            if (e.getToolTip().size() > 0) {
                list.add(e.getToolTip().remove(0));

                // Heating stage goes right below the item name
                HeatingMaterial.HeatingStage stage = HeatingMaterial.getHeatingStage(stack);
                if (!stage.isCold())
                    list.add(stage.getDisplayName());

                list.addAll(e.getToolTip());

                // The event's list is cleared and refilled rather than replaced, so the same list
                // object carries the new order.
                e.getToolTip().clear();
                e.getToolTip().addAll(list);
            }
        }
    }
}
