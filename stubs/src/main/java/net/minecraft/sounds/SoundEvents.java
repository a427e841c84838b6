// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the vanilla sound events the mod uses.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Only these seven sound events exist here, and none is registered, unlike vanilla, which
 * registers each one in the sound registry.
 */
public class SoundEvents {
    public static final SoundEvent f_11784_ = of("block.campfire.crackle");
    public static final SoundEvent f_11874_ = of("item.firecharge.use");
    public static final SoundEvent f_11907_ = of("block.furnace.fire_crackle");
    public static final SoundEvent f_11914_ = of("entity.generic.extinguish_fire");
    public static final SoundEvent f_11937_ = of("block.fire.extinguish");
    public static final SoundEvent f_11942_ = of("item.flintandsteel.use");
    public static final SoundEvent f_12490_ = of("ui.button.click");

    private static SoundEvent of(String id) { return new SoundEvent(new ResourceLocation(id)); }
}
