/*
 * Draws the smithing screen: the held hammer, warnings on the two input stacks, and then either a
 * picker grid of matching recipes or the work field of the selected recipe. With no recipe
 * selected and several matches, the recipes fill a grid of 4 columns and 3 rows, which pages by
 * the `line` field through arrow buttons or the mouse wheel. With a recipe selected, a 64x64 field
 * shows the inputs or the result at four times their size, and the impact site is highlighted in
 * it as one cell of an 8x8 grid. The drawing code and the click code repeat the same geometry by
 * hand, so any layout change has to be made in both places.
 */
package com.selnevik.render.gui;

import com.selnevik.Main;
import com.selnevik.blocks.entity.containers.SelneVikMenu;
import com.selnevik.init.ModItems;
import com.selnevik.init.ModTags;
import com.selnevik.items.HeatingMaterial;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.UpgradeRecipe;

/**
 * Screen for SelneVikMenu. Clicks are sent as button ids: 0 is a hit on the impact site, 1
 * is a miss inside the 64x64 field, 2 is the 8x8 button shown when several recipes match, and 3
 * plus an index picks a recipe.
 */
public class SelneVikScreen extends AbstractContainerScreen<SelneVikMenu> {

    private static final ResourceLocation TEXTURE = Main.location("textures/gui/better_smithing.png");

    private final Player player;
    /**
     * First visible row of the recipe grid, four recipes per row. It stays between 0 and
     * lineCount(recipes) because lineUp and lineDown clamp it, and drawing the grid clamps it
     * again when fewer recipes match.
     */
    private int line = 0;

    public SelneVikScreen(SelneVikMenu screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        // Used to find the hammer in the main hand and to play click sounds.
        this.player = inv.f_35978_;
    }

    @Override
    public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(matrixStack);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        RenderSystem.m_69461_();
        this.m_7025_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void m_7025_(PoseStack matrixStack, int x, int y) {
        // The heating alerts draw their own tooltips
        if (!mouseOnArea(f_97735_ + 20, f_97736_ + 58, 9, 9,x,y) && !mouseOnArea(f_97735_ + 59, f_97736_ + 58, 9, 9,x,y)) {
            super.m_7025_(matrixStack, x, y);
        }
    }

    @Override
    protected void m_7286_(PoseStack matrix, float partialTicks, int x, int y) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        bind();
        m_93228_(matrix, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        ItemStack hammer = getHammer();
        // With no hammer in hand, an iron hammer is drawn in its place and the overlay at (197, 0)
        // is laid over it.
        if (hammer.m_41619_()) {
            renderScaledItem(ModItems.IRON_HAMMER.m_7968_(), matrix, f_97735_ + 15, f_97736_ + 7, 2);
            bind();
            matrix.m_85836_();
            // Pushing the overlay 300 units forward keeps it above the item that was just drawn.
            matrix.m_85837_(0, 0, 300);
            m_93228_(matrix, f_97735_ + 35, f_97736_ + 22, 197, 0, 8, 15);
            matrix.m_85849_();
        } else {
            renderScaledItem(hammer, matrix, f_97735_ + 15, f_97736_ + 7, 2);
        }
        bind();
        ItemStack stack = f_97732_.getStack(0);
        ItemStack material = f_97732_.getStack(1);
        // Both warnings are drawn inside one push/pop at z 300, so their tooltips show above the
        // items.
        matrix.m_85836_();
        matrix.m_85837_(0, 0, 300);
        renderHeatingAlert(stack, matrix, f_97735_ + 20, f_97736_ + 58, x, y);
        bind();
        renderHeatingAlert(material, matrix, f_97735_ + 59, f_97736_ + 58, x, y);
        matrix.m_85849_();
        bind();
        List<UpgradeRecipe> recipes = f_97732_.getRecipes();
        UpgradeRecipe recipe = f_97732_.getSelectedRecipe();
        if (recipe != null) {
            // The switch button at (61, 8) appears only when more than one recipe matches, and the
            // click code tests the same condition.
            if(recipes.size() > 1) {
                if (mouseOnArea(f_97735_ + 61, f_97736_ + 8, 8, 8,x,y))
                    m_93228_(matrix, f_97735_ + 61, f_97736_ + 8, 176, 27, 8, 8);
                else
                    m_93228_(matrix, f_97735_ + 61, f_97736_ + 8, 176, 19, 8, 8);
            }
            // This uses the global model-view stack rather than `matrix`, because renderScaledItem
            // draws through that stack. Each step adds 20 in z: when the result is empty, the
            // input goes at 20, the material at 40 and the impact site at 60; otherwise the result
            // goes at 20 and the site at 40.
            PoseStack pose = RenderSystem.m_157191_();
            pose.m_85836_();
            float offset = 20;
            ItemStack result = f_97732_.getResult();
            pose.m_85837_(0, 0, offset);
            if (result.m_41619_()) {
                renderScaledItem(stack, matrix, f_97735_ + 74, f_97736_ + 9, 4);
                pose.m_85837_(0, 0, offset);
                renderScaledItem(material, matrix, f_97735_ + 74, f_97736_ + 9, 4);
            } else {
                renderScaledItem(result, matrix, f_97735_ + 74, f_97736_ + 9, 4);
            }
            pose.m_85837_(0, 0, offset);
            int site = f_97732_.getImpactSite();
            // A negative site means there is none. Otherwise the site is a cell index read 8 per
            // row, so site 19 is column 3, row 2, and sits 24 px right and 16 px down inside the
            // field.
            if (site >= 0) {
                int x1 = f_97735_ + 74 + (site % 8) * 8;
                int y1 = f_97736_ + 9 + (site / 8) * 8;
                // The cell is filled with slotColor first, and the marker icon is then drawn over
                // it.
                m_93179_(matrix, x1, y1, x1 + 8, y1 + 8, slotColor, slotColor);
                bind();
                m_93228_(matrix, x1, y1, 205, 0, 8, 8);
            }
            pose.m_85849_();
        } else {
            m_93228_(matrix, f_97735_ + 143, f_97736_ + 22, 176, 0, 21, 19);
            if(recipes.size() > 1) {
                // Clamping here keeps the page valid when the recipe list shrinks between frames.
                line = Math.min(line, lineCount(recipes));
                int size = Math.min(12, recipes.size() - line * 4);
                for (int k = 0; k < size; k++) {
                    int index = k + line * 4;
                    UpgradeRecipe rec = recipes.get(index % recipes.size());
                    int x1 = f_97735_ + 74 + (k % 4) * 16;
                    int y1 = f_97736_ + 9 + (k / 4) * 18;
                    if (mouseOnArea(x1, y1, 16, 18, x, y)) {
                        m_93228_(matrix, x1, y1, 32, 166, 16, 18);
                    } else {
                        m_93228_(matrix, x1, y1, 0, 166, 16, 18);
                    }
                    PoseStack pose = RenderSystem.m_157191_();
                    pose.m_85836_();
                    pose.m_85837_(0, 0, 10);
                    renderScaledItem(rec.m_8043_(), matrix, x1, y1 + 1, 1);
                    pose.m_85849_();
                    bind();
                }
                int max = lineCount(recipes);
                // With no extra rows, both arrows are drawn from texture row 194, which is also
                // used below when an arrow cannot move.
                if (max == 0) {
                    m_93228_(matrix, f_97735_ + 74, f_97736_ + 63, 0, 194, 32, 10);
                    m_93228_(matrix, f_97735_ + 106, f_97736_ + 63, 32, 194, 32, 10);
                } else {
                    // The left arrow moves down and is live while line < max. It uses row 204 when
                    // hovered and row 184 otherwise.
                    if (line < max) {
                        if (mouseOnArea(f_97735_ + 74, f_97736_ + 63, 32, 10, x, y)) {
                            m_93228_(matrix, f_97735_ + 74, f_97736_ + 63, 0, 204, 32, 10);
                        } else {
                            m_93228_(matrix, f_97735_ + 74, f_97736_ + 63, 0, 184, 32, 10);
                        }
                    } else {
                        m_93228_(matrix, f_97735_ + 74, f_97736_ + 63, 0, 194, 32, 10);
                    }
                    if (line > 0) {
                        if (mouseOnArea(f_97735_ + 106, f_97736_ + 63, 32, 10, x, y)) {
                            m_93228_(matrix, f_97735_ + 106, f_97736_ + 63, 32, 204, 32, 10);
                        } else {
                            m_93228_(matrix, f_97735_ + 106, f_97736_ + 63, 32, 184, 32, 10);
                        }
                    } else {
                        m_93228_(matrix, f_97735_ + 106, f_97736_ + 63, 32, 194, 32, 10);
                    }
                }
            }
        }
    }

    private void renderHeatingAlert(ItemStack stack, PoseStack matrix, int x, int y, double mouseX, double mouseY) {
        // Only heating materials get a warning, and overheating is checked before coldness, so an
        // overheated stack never shows the cold warning.
        if (HeatingMaterial.isHeatingMaterial(stack)) {
            if(HeatingMaterial.isOverheated(stack)) {
                m_93228_(matrix, x, y, 176, 44, 9, 9);
                if(this.mouseOnArea(x, y, 9, 9, mouseX, mouseY)) {
                    TranslatableComponent text = new TranslatableComponent("screen.selnevik.better_smithing.is_overheated");
                    text.m_6270_(text.m_7383_().m_131157_(ChatFormatting.RED));
                    // The red tooltip is drawn here while the mouse is over the 9x9 icon, which is
                    // why the hover layer above leaves these two areas out.
                    m_96602_(matrix, text, (int) mouseX, (int) mouseY);
                }
            } else if (!HeatingMaterial.getHeatingStage(stack).canForge()) {
                m_93228_(matrix, x, y, 176, 35, 9, 9);
                if(this.mouseOnArea(x, y, 9, 9, mouseX, mouseY)) {
                    TranslatableComponent text = new TranslatableComponent("screen.selnevik.better_smithing.is_cold");
                    text.m_6270_(text.m_7383_().m_131157_(ChatFormatting.RED));
                    m_96602_(matrix, text, (int) mouseX, (int) mouseY);
                }
            }
        }
    }

    @Override
    public boolean m_6375_(double x, double y, int button) {
        if (button == 0) {
            List<UpgradeRecipe> recipes = f_97732_.getRecipes();
            UpgradeRecipe recipe = f_97732_.getSelectedRecipe();
            if(recipe != null) {
                if (recipes.size() > 1) {
                    if (mouseOnArea(f_97735_ + 61, f_97736_ + 8, 8, 8, x, y)) {
                        sendButtonClick(2);
                        player.m_5496_(SoundEvents.f_12490_, 1.0F, 1.0F);
                        return true;
                    }
                }
                int site = f_97732_.getImpactSite();
                // Only clicks inside the 64x64 field count, and only while an impact site exists.
                // A hit sends 0 and ends the click, while a miss sends 1 with no sound and still
                // passes the click on to the parent.
                if (site >= 0 && mouseOnArea(f_97735_ + 74, f_97736_ + 9, 64, 64, x, y)) {
                    int x1 = f_97735_ + 74 + (site % 8) * 8;
                    int y1 = f_97736_ + 9 + (site / 8) * 8;
                    if (mouseOnArea(x1, y1, 8, 8, x, y)) {
                        sendButtonClick(0);
                        return true;
                    } else {
                        sendButtonClick(1);
                    }
                }
            } else {
                if (recipes.size() > 1) {
                    // This repeats the grid bounds from drawing, so a click maps to the same cell
                    // the player sees.
                    int size = Math.min(12, recipes.size() - line * 4);
                    for(int k = 0; k < size; k++) {
                        int index = k + line * 4;
                        int x1 = f_97735_ + 74 + (k % 4) * 16;
                        int y1 = f_97736_ + 9 + (k / 4) * 18;
                        if (mouseOnArea(x1, y1, 16, 18, x, y)) {
                            // The absolute recipe index; the menu receives it as index + 3.
                            sendRecipeId(index);
                            player.m_5496_(SoundEvents.f_12490_, 1.0F, 1.0F);
                            return true;
                        }
                    }
                }
                // With one recipe or none, lineCount is 0, so the arrow hit tests are skipped.
                int max = lineCount(recipes);
                if(max != 0) {
                    if (line < max) {
                        if (mouseOnArea(f_97735_ + 74, f_97736_ + 63, 32, 10, x, y)) {
                            lineDown(max);
                            player.m_5496_(SoundEvents.f_12490_, 1.0F, 1.0F);
                            return true;
                        }
                    }
                    if (line > 0) {
                        if (mouseOnArea(f_97735_ + 106, f_97736_ + 63, 32, 10, x, y)) {
                            lineUp();
                            player.m_5496_(SoundEvents.f_12490_, 1.0F, 1.0F);
                            return true;
                        }
                    }
                }
            }
        }
        return super.m_6375_(x, y, button);
    }

    @Override
    public boolean m_6050_(double x, double y, double delta) {
        UpgradeRecipe recipe = f_97732_.getSelectedRecipe();
        if(recipe == null) {
            List<UpgradeRecipe> recipes = f_97732_.getRecipes();
            int max = lineCount(recipes);
            if(delta > 0) {
                lineUp();
            } else {
                lineDown(max);
            }
        }
        return super.m_6050_(x, y, delta);
    }

    /**
     * Stops at max, the last line from which the grid can start.
     */
    private void lineDown(int max) {
        line++;
        if (line > max) {
            line = max;
        }
    }

    private void lineUp() {
        line--;
        if (line < 0) {
            line = 0;
        }
    }

    private void renderScaledItem(ItemStack stack, PoseStack matrix, int x, int y, float scale) {
        // The `matrix` argument is replaced by the global model-view stack, which is what item
        // drawing reads. The stack is translated to (x, y) at the screen's current z offset and
        // scaled only in x and y.
        matrix = RenderSystem.m_157191_();
        matrix.m_85836_();
        matrix.m_85837_(x, y, m_93252_());
        matrix.m_85841_(scale, scale, 1F);
        // Applies the changed stack so that the item renderer sees the move and the scale.
        RenderSystem.m_157182_();
        ItemRenderer renderer = Minecraft.m_91087_().m_91291_();
        // The item renderer's own z offset is lowered by 150 just for this call and then put back.
        renderer.f_115093_ -= 150F;
        renderer.m_115203_(stack, 0, 0);
        renderer.f_115093_ += 150F;
        // Each call raises the screen's z offset by one, so every later scaled item sits a little
        // higher than the one before.
        m_93250_(m_93252_() + 1);
        matrix.m_85849_();
        RenderSystem.m_157182_();
    }

    public boolean mouseOnArea(int x, int y, int dx, int dy, double mouseX, double mouseY) {
        return (mouseX >= x && mouseX < x + dx) && (mouseY >= y && mouseY < y + dy);
    }

    private ItemStack getHammer() {
        // The main-hand stack counts only if it has the HAMMERS tag; otherwise the empty stack is
        // returned, which the drawing code checks for.
        ItemStack stack = player.m_21205_();
        if (stack.m_150922_(ModTags.Items.HAMMERS)) {
            return stack;
        }
        return ItemStack.f_41583_;
    }

    private void bind() {
        // The texture is bound both through the texture manager and to shader slot 0.
        Minecraft.m_91087_().m_91097_().m_174784_(TEXTURE);
        RenderSystem.m_157456_(0, TEXTURE);
    }

    private int lineCount(List<?> list) {
        // Counts the rows beyond the first three, which is the largest value `line` may take. For
        // 13 recipes, (13 - 1) / 4 - 2 = 1. Both 12 recipes and an empty list give 0.
        return Math.max(0, Math.max(0, list.size() - 1) / 4 - 2);
    }

    private void sendButtonClick(int id) {
        f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, id);
    }

    private void sendRecipeId(int id) {
        // The offset of 3 keeps recipe picks apart from the fixed ids 0, 1 and 2.
        sendButtonClick(id + 3);
    }
}
