/*
 * Adds four mod textures, for slot and fire icons, to one texture atlas during stitching. This
 * runs on the client only and on the mod event bus.
 */
package com.selnevik.events;

import com.selnevik.Main;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class TextureEvents
{
    /**
     * Main.location builds these ids in the mod's namespace, and the same ids serve to look the
     * sprites up later.
     */
    public static final ResourceLocation MATERIAL_SLOT = Main.location("items/material_slot");
    public static final ResourceLocation LOCKED_SLOT = Main.location("items/locked_slot");
    public static final ResourceLocation FIRE_GUI_ICON = Main.location("misc/fire_gui_icon");
    public static final ResourceLocation SOUL_FIRE_GUI_ICON = Main.location("misc/soul_fire_gui_icon");

    @SubscribeEvent
    public static void onTextureStitchPre(TextureStitchEvent.Pre e)
    {
        // Every atlas fires this event, so returning early for all but one keeps the four sprites
        // out of the other atlases.
        if (!e.getMap().m_118330_().equals(TextureAtlas.f_118259_))
            return;

        e.addSprite(MATERIAL_SLOT);
        e.addSprite(LOCKED_SLOT);
        e.addSprite(FIRE_GUI_ICON);
        e.addSprite(SOUL_FIRE_GUI_ICON);
    }
}
