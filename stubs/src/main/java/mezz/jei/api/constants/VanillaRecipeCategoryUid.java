// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): JEI's vanilla recipe category ids.
package mezz.jei.api.constants;

import net.minecraft.resources.ResourceLocation;

public final class VanillaRecipeCategoryUid {
    public static final ResourceLocation SMITHING = new ResourceLocation("minecraft", "smithing");

    private VanillaRecipeCategoryUid() {
    }
}
