/*
 * Creates two menu types with Forge's IForgeContainerType.create, one for SelneVikMenu named
 * "better_smithing" and one for ForgeMenu named "forge", and registers both when the menu-type
 * registry event fires on the mod bus.
 */
package com.selnevik.init;

import com.selnevik.blocks.entity.containers.SelneVikMenu;
import com.selnevik.blocks.entity.containers.ForgeMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModContainers {

    /**
     * The cast is needed because setRegistryName returns Forge's general registry entry type, not
     * MenuType<SelneVikMenu>.
     */
    public static final MenuType<SelneVikMenu> BETTER_SMITHING = (MenuType<SelneVikMenu>) IForgeContainerType.create(SelneVikMenu::new).setRegistryName("better_smithing");
    public static final MenuType<ForgeMenu> FORGE = (MenuType<ForgeMenu>) IForgeContainerType.create(ForgeMenu::new).setRegistryName("forge");

    @SubscribeEvent
    public static void reg(final RegistryEvent.Register<MenuType<?>> e) {
        e.getRegistry().registerAll(
                BETTER_SMITHING,
                FORGE
        );
    }

}
