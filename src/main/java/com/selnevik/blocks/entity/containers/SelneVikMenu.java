/*
 * Runs a hammer-driven smithing screen. Two input slots feed a recipe lookup, the player picks a
 * recipe by button id, and each hammer strike advances a counter until the result appears.
 * Progress lives in a three-value ContainerData (selected recipe index, impact site, impact count)
 * alongside the recipes list, which is rebuilt whenever the inputs change. Input changes flow from
 * the anonymous container through m_6199_ into updateRecipes, and strikes flow through onImpact
 * into updateOutput. Taking the result consumes one of each input and rebuilds the recipes.
 */
package com.selnevik.blocks.entity.containers;

import com.selnevik.init.ModContainers;
import com.selnevik.init.ModEnchantments;
import com.selnevik.init.ModTags;
import com.selnevik.items.HeatingMaterial;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.UpgradeRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class SelneVikMenu extends AbstractContainerMenu {
    /**
     * Strikes needed before onImpact builds the output; the counter is compared with >=, so the
     * tenth strike produces it.
     */
    private static final int IMPACT_COUNT = 10;
    protected final ResultContainer result = new ResultContainer();
    /**
     * Overriding m_6596_ sends every change of the two inputs back to this menu's m_6199_, which
     * is what keeps recipes in step with the slots.
     */
    protected final Container inventory = new SimpleContainer(2) {
        public void m_6596_() {
            super.m_6596_();
            SelneVikMenu.this.m_6199_(this);
        }
    };
    /**
     * Index 0 holds the selected recipe index (-1 for none), index 1 the impact site (-1 for none,
     * otherwise a value drawn with bounds 0 and 63), and index 2 the impact count; all three are
     * passed to m_38884_ at the end of the constructor.
     */
    private final ContainerData data = new SimpleContainerData(3);

    private final Level world;
    private final ContainerLevelAccess access;
    private final Player player;
    /**
     * Never null: updateRecipes replaces an empty or unusable query result with a fresh empty
     * list.
     */
    private List<UpgradeRecipe> recipes = Lists.newArrayList();

    /**
     * Ignores the packet and always uses ContainerLevelAccess.f_39287_ as the access.
     */
    public SelneVikMenu(int id, Inventory inv, FriendlyByteBuf packet) {
        this(id, inv, ContainerLevelAccess.f_39287_);
    }

    public SelneVikMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(ModContainers.BETTER_SMITHING, id);
        this.player = inv.f_35978_;
        this.world = player.f_19853_;
        // Starts with no recipe selected; updateRecipes may change this as soon as the inputs
        // change.
        this.data.m_8050_(0, -1);
        this.access = access;

        // Slot order defines the indices used by m_7648_: 0 is the base input, 1 the material, 2
        // the result, 3 to 29 the main inventory and 30 to 38 the hotbar.
        this.m_38897_(new Slot(inventory, 0, 8, 46));
        this.m_38897_(new MaterialSlot(inventory, 1, 47, 46));
        // The result slot refuses placed items, allows a take only while canTakeResult holds, and
        // runs onTakeResult after a take.
        this.m_38897_(new Slot(result, 0, 148, 46) {
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            public boolean m_8010_(Player playerIn) {
                return SelneVikMenu.this.canTakeResult(playerIn, this.m_6657_());
            }

            public void m_142406_(Player thePlayer, ItemStack stack) {
                SelneVikMenu.this.onTakeResult(thePlayer, stack);
            }
        });

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory indices start at 9 to skip the hotbar; for row 1, column 2 the slot
                // maps to inventory index 20 at x 44, y 102.
                m_38897_(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (int k = 0; k < 9; ++k) {
            m_38897_(new Slot(inv, k, 8 + k * 18, 142));
        }

        m_38884_(data);
    }

    /**
     * Button ids: 0 is a hammer strike, 1 is a strike that only counts when hasForgeMaster holds,
     * 2 clears the selection and the result, and any higher id selects recipe id - 3 (id 4 picks
     * index 1). The index is not range-checked here; getSelectedRecipe returns null for an index
     * outside the list.
     */
    @Override
    public boolean m_6366_(Player player, int id) {
        // Hammer impact
        if(id== 0) {
            onImpact();
        } else if(id == 1) {
            if(hasForgeMaster()) {
                onImpact();
            }
        }else if(id == 2) {
            // Deselect Recipe
            selectRecipe(-1);
            updateOutput();
        } else if (recipes.size() > 0) {
            selectRecipe(id - 3);
            setRandomImpactSite();
        }

        return super.m_6366_(player, id);
    }

    /**
     * Any selection, including -1, resets the impact count and clears the impact site, so callers
     * that need a site must set it afterwards, as the button handler and updateRecipes do.
     */
    public void selectRecipe(int value) {
        this.data.m_8050_(0, value);

        this.setImpactCount(0);
        this.removeImpactSite();
    }

    /**
     * Rebuilds the list from the two inputs. A single match is auto-selected and gets a new site.
     * With several matches, a still-valid selection gets a new site and count 0, while an invalid
     * one leaves the data untouched. The result slot is cleared in every case, since a forged
     * output belongs to the inputs it was made from.
     */
    public void updateRecipes() {
        result.m_6836_(0, ItemStack.f_41583_);
        this.recipes = this.world.m_7465_().m_44056_(RecipeType.f_44113_, inventory, world);
        if(this.recipes.isEmpty() || !canForge()) {
            this.recipes = Lists.newArrayList();
            this.selectRecipe(-1);
            this.setImpactCount(0);
            this.removeImpactSite();
        } else if (recipes.size() == 1) {
            this.selectRecipe(0);
            this.setRandomImpactSite();
            this.setImpactCount(0);
        } else if (this.getSelectedRecipe() != null) {
            this.setRandomImpactSite();
            this.setImpactCount(0);
        }
    }

    public void updateOutput() {
        UpgradeRecipe selected = this.getSelectedRecipe();
        if(selected != null) {
            // Assembles a fresh stack from the current inputs, so it reflects the inputs at the
            // moment of the final strike.
            ItemStack newOutput = selected.m_5874_(inventory);
            // Output starts at heat 0; if that leaves an empty tag, the tag is removed so the
            // output carries no empty tag.
            HeatingMaterial.setHeat(newOutput, 0);

            if(newOutput.m_41782_() && newOutput.m_41783_().m_128440_() == 0) {
                newOutput.m_41751_(null);
            }

            result.m_6029_(this.getSelectedRecipe());
            result.m_6836_(0, newOutput);
        } else {
            result.m_6029_(null);
            result.m_8016_(0);
        }
    }

    /**
     * Every input that is a heating material must be at a heating stage whose canForge is true.
     * Other items and empty slots never block forging, so an empty inventory returns true.
     */
    public boolean canForge() {
        for(int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if(HeatingMaterial.isHeatingMaterial(stack)) {
                if(!HeatingMaterial.getHeatingStage(stack).canForge()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Only changes to the two input slots trigger a recipe rebuild; changes to the result
     * container do not.
     */
    public void m_6199_(Container inventoryIn) {
        super.m_6199_(inventoryIn);
        if (inventoryIn == inventory) {
            this.updateRecipes();
        }
    }

    /**
     * Only counts when the main-hand item carries the HAMMERS tag; otherwise nothing changes. Each
     * strike costs one durability, swings the main hand and calls world.m_46796_ with 1044 at the
     * block position.
     */
    public void onImpact() {
        ItemStack hammer = this.player.m_21205_();
        if(hammer.m_150922_(ModTags.Items.HAMMERS)) {
            int count = getImpactCount();
            count++;
            setImpactCount(count);

            hammer.m_41622_(1, this.player, (player) -> {
                player.m_21190_(InteractionHand.MAIN_HAND);
            });

            this.player.m_21011_(InteractionHand.MAIN_HAND, true);
            this.access.m_39292_((world, pos) -> {
                world.m_46796_(1044, pos, 0);
            });
            // Produce the output after enough impacts, otherwise move the impact site
            if(count >= IMPACT_COUNT) {
                // No selected-recipe check happens here: with none selected, updateOutput clears
                // the result, and the count still resets.
                updateOutput();
                removeImpactSite();
                this.setImpactCount(0);
            } else {
                // Below ten strikes, each strike moves the site to a new random value.
                setRandomImpactSite();
            }
        }
    }

    /**
     * Reads the index from data slot 0, so it follows the shared value; -1 or a stale index past
     * the end of the current list yields null.
     */
    public UpgradeRecipe getSelectedRecipe() {
        int index = this.data.m_6413_(0);
        if (index >= 0 && index < this.recipes.size()) {
            return recipes.get(index);
        } else {
            return null;
        }
    }

    public List<UpgradeRecipe> getRecipes() {
        return this.recipes;
    }

    public ItemStack getStack(int slot) {
        return this.inventory.m_8020_(slot);
    }

    protected void setRandomImpactSite() {
        // A new Random is created on every call, and the value is drawn between 0 and 63 by
        // Mth.m_14072_.
        data.m_8050_(1, Mth.m_14072_(new Random(), 0, 63));
    }

    protected void removeImpactSite() {
        data.m_8050_(1, -1);
    }

    public int getImpactSite() {
        return data.m_6413_(1);
    }

    protected void setImpactCount(int value) {
        // Negative counts are clamped to 0.
        value = value < 0 ? 0 : value;
        data.m_8050_(2, value);
    }

    public int getImpactCount() {
        return data.m_6413_(2);
    }

    public ItemStack getResult() {
        return result.m_8020_(0);
    }

    /**
     * hasStack is ignored; taking depends only on the selected recipe still matching the current
     * inputs through m_5818_.
     */
    public boolean canTakeResult(Player player, boolean  hasStack) {
        UpgradeRecipe recipe = this.getSelectedRecipe();
        return recipe != null && recipe.m_5818_(inventory, world);
    }

    /**
     * Consumes exactly one item from each input, whatever stack.m_41613_ is, then rebuilds recipes
     * from what remains.
     */
    public void onTakeResult(Player player, ItemStack stack) {
        stack.m_41678_(player.f_19853_, player, stack.m_41613_());
        this.result.m_8015_(player);
        shrinkSlot(0);
        shrinkSlot(1);
        this.access.m_39292_((world, pos) -> {
            world.m_46796_(1044, pos, 0);
        });

        this.updateRecipes();
    }

    /**
     * Shrinking the last item leaves an empty stack, which is stored back with m_6836_.
     */
    private void shrinkSlot(int slot) {
        ItemStack itemstack = this.inventory.m_8020_(slot);
        itemstack.m_41774_(1);
        this.inventory.m_6836_(slot, itemstack);
    }

    /**
     * Checks the stack returned by the inventory's m_36056_ for forge master; an empty stack never
     * qualifies.
     */
    private boolean hasForgeMaster() {
        ItemStack stack = player.m_150109_().m_36056_();
        return !stack.m_41619_() && ModEnchantments.hasForgeMaster(stack);
    }

    /**
     * On close, the two inputs go back to the player through m_150411_, but only when
     * access.m_39292_ runs the lambda; the result slot is not included.
     */
    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
        this.access.m_39292_((world, pos) -> {
            this.m_150411_(playerIn, this.inventory);
        });
    }

    /**
     * Valid while the block at the access position is Blocks.f_50625_ and m_20275_ to the block
     * centre (each coordinate + 0.5) is at most 64.0; otherwise the default true is used.
     */
    public boolean m_6875_(Player player) {
        return this.access.m_39299_((world, pos) -> !world.m_8055_(pos).m_60713_(Blocks.f_50625_) ? false
                : player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
    }

    /**
     * Shift-click: the result (2) moves into slots 3 to 38 and then passes its copy to m_40234_;
     * inputs 0 and 1 move into 3 to 38; player slots 3 to 38 move into the inputs. An unchanged
     * count returns empty. Otherwise m_142406_ runs on the source slot, which for the result slot
     * calls onTakeResult, and the copy made before moving is returned.
     */
    public ItemStack m_7648_(Player player, int index) {
        ItemStack copy = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            copy = stack.m_41777_();
            if (index == 2) {
                if (!this.m_38903_(stack, 3, 39, true)) {
                    return ItemStack.f_41583_;
                }

                slot.m_40234_(stack, copy);
            } else if (index != 0 && index != 1) {
                if (index >= 3 && index < 39) {
                    if (!this.m_38903_(stack, 0, 2, false)) {
                        return ItemStack.f_41583_;
                    }
                }
            } else if (!this.m_38903_(stack, 3, 39, false)) {
                return ItemStack.f_41583_;
            }

            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            if (stack.m_41613_() == copy.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, stack);
        }

        return copy;
    }
}
