// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a smithing recipe: base + addition -> result, keeping the base's NBT.
package net.minecraft.world.item.crafting;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UpgradeRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient base, addition;
    private final ItemStack result;

    public UpgradeRecipe(ResourceLocation id, Ingredient base, Ingredient addition, ItemStack result) {
        this.id = id;
        this.base = base;
        this.addition = addition;
        this.result = result;
    }

    public boolean m_5818_(Container container, Level level) {
        return base.test(container.m_8020_(0)) && addition.test(container.m_8020_(1));
    }

    public ItemStack m_5874_(Container container) {
        ItemStack stack = result.m_41777_();
        CompoundTag tag = container.m_8020_(0).m_41783_();
        if (tag != null) stack.m_41751_(tag.copy());
        return stack;
    }

    public ItemStack m_8043_() {
        return result;
    }

    public ResourceLocation getId() {
        return id;
    }

    public RecipeType<?> getType() {
        return RecipeType.f_44113_;
    }

    @Override
    public String toString() {
        // Vanilla's smithing recipe keeps Object's default toString, but this stub prints the id,
        // base, addition and result instead.
        return id + ": " + base + " + " + addition + " -> " + result;
    }
}
