/*
 * Runs a smithing screen where a tool and a material in a two-slot input are matched against the
 * world's smithing recipes, and the result only appears after the player lands enough hammer
 * impacts. Any input change reaches updateRecipes, which refreshes the recipe list and the
 * selection. Button clicks either select a recipe or call onImpact, which counts hits, damages the
 * held hammer and finally calls updateOutput. A three-value tracked array holds the selected
 * recipe index, the target impact site and the hit count, and is shared with the client screen.
 * Taking the result uses one item from each input and runs recipe matching again.
 */
package com.selnevik.blocks.entity.container;

import com.selnevik.init.ModContainers;
import com.selnevik.init.ModEnchantments;
import com.selnevik.init.ModTags;
import com.selnevik.items.base.HeatingMaterial;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.CraftResultInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.SmithingRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Hand;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.IntArray;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class SelneVikContainer extends Container {

    /**
     * Number of hits per craft. onImpact compares the count after incrementing it, so with 10 the
     * tenth hit produces the output.
     */
    private static int IMPACT_COUNT = 10;
    protected final CraftResultInventory resultinventory = new CraftResultInventory();
    /**
     * The two inputs are index 0, the tool, and index 1, the material. Every change notifies the
     * container, which matches recipes again, and each slot holds up to 64 items.
     */
    protected final IInventory inventory = new Inventory(2) {
        public void func_70296_d() {
            super.func_70296_d();
            SelneVikContainer.this.func_75130_a(this);
        }

        public int func_70297_j_() {
            return 64;
        }
    };
    /**
     * Index 0 is the selected recipe (-1 for none), index 1 the impact site (-1 for none,
     * otherwise 0 to 63) and index 2 the hit count.
     */
    private final IIntArray data;
    private final World world;
    /**
     * getSelectedRecipe indexes into this list, and an index past its end reads as no recipe.
     */
    private List<SmithingRecipe> recipes;

    private IWorldPosCallable poscallable;
    private PlayerEntity player;

    /**
     * This constructor ignores the buffer and uses the callable without a world position, so
     * lambdas given to poscallable do not run and position checks take their default values.
     */
    public SelneVikContainer(int id, PlayerInventory playerInv, PacketBuffer packet) {
        this(id, playerInv, IWorldPosCallable.field_221489_a);
    }

    public SelneVikContainer(int id, PlayerInventory inventory, IWorldPosCallable poscallable) {
        super(ModContainers.BETTER_SMITHING, id);
        this.recipes = Lists.newArrayList();
        this.world = inventory.field_70458_d.field_70170_p;
        this.poscallable = poscallable;
        this.data = new IntArray(3);
        // Starts with no recipe selected. The other two values start at 0, so the site reads 0
        // rather than -1 until it is set.
        this.data.func_221477_a(0, -1);

        this.player = inventory.field_70458_d;

        // TOOL SLOT
        this.func_75146_a(new Slot(this.inventory, 0, 8, 46));

        // MATERIAL SLOT
        this.func_75146_a(new MaterialSlot(this.inventory, 1, 47, 46));

        // RESULT SLOT
        this.func_75146_a(new Slot(this.resultinventory, 0, 148, 46) {
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }

            public boolean func_82869_a(PlayerEntity playerIn) {
                return SelneVikContainer.this.canTakeResult(playerIn, this.func_75216_d());
            }

            public ItemStack func_190901_a(PlayerEntity thePlayer, ItemStack stack) {
                return SelneVikContainer.this.onTakeResult(thePlayer, stack);
            }
        });

        // HOTBAR && INVENTORY
        int i;
        // Slots 3 to 29 are the main inventory rows (player indices 9 to 35) and slots 30 to 38
        // are the hotbar. func_82846_b depends on this order.
        for (i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.func_75146_a(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
        }
        // Registers the three values so they stay in step with the client screen.
        this.func_216961_a(this.data);
    }

    /**
     * Button ids: 0 is a plain impact. 1 is an impact allowed only when the selected item has the
     * forge master enchantment. 2 clears the selection and then the result. Any id from 3 up
     * selects recipe id - 3 and sets a new target, e.g. id 5 selects index 2. An out-of-range
     * index makes getSelectedRecipe return null.
     */
    public boolean func_75140_a(PlayerEntity playerIn, int id) {
        if (id == 0) {
            this.onImpact();
        } else if (id == 1) {
            if (this.hasForgeMaster()) {
                this.onImpact();
            }
        } else if (id == 2) {
            this.selectRecipe(-1);
            this.updateOutput();
        } else if (this.recipes.size() > 0) {
            this.selectRecipe(id - 3);
            this.setRandomImpactSite();
        }

        return super.func_75140_a(playerIn, id);
    }

    /**
     * Changing the selection always restarts progress: the hit count goes back to 0 and the target
     * is cleared, so a caller that needs a target must set one afterwards.
     */
    public void selectRecipe(int value) {
        this.data.func_221477_a(0, value);
        this.setImpactCount(0);
        this.removeImpactSite();
    }

    /**
     * There are three cases. If nothing matches, or an input is not yet heated enough to forge,
     * everything is cleared. A single match is selected automatically. With several matches the
     * current index is kept and, if it still points at a recipe, a new target is rolled and
     * counting restarts. This method clears the result slot in every case but never fills it.
     */
    public void updateRecipes() {
        this.resultinventory.func_70299_a(0, ItemStack.field_190927_a);

        this.recipes = this.world
                .func_199532_z()
                .func_215370_b(IRecipeType.field_234827_g_, this.inventory, this.world);

        if (this.recipes.isEmpty() || !this.canForge()) {
            this.recipes = Lists.newArrayList();
            this.selectRecipe(-1);
            this.setImpactCount(0);
            this.removeImpactSite();

        } else if (this.recipes.size() == 1) {
            // selectRecipe clears the site, so the new random site has to be set after it.
            this.selectRecipe(0);
            this.setRandomImpactSite();
            this.setImpactCount(0);
        } else {
            if (this.getSelectedRecipe() != null) {
                this.setRandomImpactSite();
                this.setImpactCount(0);
            }
        }
    }

    /**
     * Builds the output from the selected recipe and the current inputs. With no valid selection
     * it clears the result slot and the recipe recorded for it.
     */
    public void updateOutput() {

        SmithingRecipe recipe = this.getSelectedRecipe();

        if (recipe != null) {
            ItemStack itemstack = recipe.func_77572_b(this.inventory);

            // Prevents the output item from being "hot"
            HeatingMaterial.setHeat(itemstack, 0);

            // A stack whose tag is left empty gets no tag at all, so it matches untagged stacks of
            // the same item.
            if (itemstack.func_77942_o() && itemstack.func_77978_p().func_186856_d() == 0) {
                itemstack.func_77982_d(null);
            }

            this.resultinventory.func_193056_a(this.getSelectedRecipe());
            this.resultinventory.func_70299_a(0, itemstack);
        } else {
            this.resultinventory.func_193056_a(null);
            this.resultinventory.func_70304_b(0);
        }
    }

    /**
     * Returns false as soon as any input is a heating material whose current heating stage cannot
     * be forged. Empty slots and items that are not heating materials never block forging.
     */
    public boolean canForge() {
        for (int i = 0; i < this.inventory.func_70302_i_(); ++i) {
            ItemStack stack = this.inventory.func_70301_a(i);
            if (HeatingMaterial.isHeatingMaterial(stack) && !HeatingMaterial.getHeatingStage(stack).canForge()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only changes to the two input slots trigger recipe matching. Changes to the result inventory
     * get just the base handling.
     */
    public void func_75130_a(IInventory inventoryIn) {
        super.func_75130_a(inventoryIn);
        if (inventoryIn == this.inventory) {
            this.updateRecipes();
        }
    }

    /**
     * Method called after a successful impact by a player.
     * Use it to increment the number of hits and eventually update the output
     */
    public void onImpact() {
        // Only a held item tagged as a hammer counts. With any other item the click does nothing.
        ItemStack hammer = this.player.func_184614_ca();
        if (hammer.func_77973_b().func_206844_a(ModTags.Items.HAMMERS)) {

            int count = this.getImpactCount();
            this.setImpactCount(++count); // update impact count

            // Damages the hammer and plays the break animation if it breaks
            hammer.func_222118_a(1, this.player, p -> p.func_213334_d(Hand.MAIN_HAND));

            // Set player hand to swing
            this.player.func_226292_a_(Hand.MAIN_HAND, true);

            this.poscallable.func_221486_a((world, pos) -> {
                // Play forging sound
                world.func_217379_c(1044, pos, 0);
            });

            // With a limit of 10, counts 1 to 9 each move the target. Count 10 writes the result,
            // clears the target and resets the count to 0.
            if (count >= SelneVikContainer.IMPACT_COUNT) {
                updateOutput();
                removeImpactSite();
                setImpactCount(0);
            } else {
                this.setRandomImpactSite(); // update target
            }
        }
    }

    /**
     * Any index outside the list, including -1, gives null.
     */
    public SmithingRecipe getSelectedRecipe() {
        int index = this.data.func_221476_a(0);
        return index >= 0 && index < this.recipes.size() ? this.recipes.get(index) : null;
    }

    public List<SmithingRecipe> getRecipes() {
        return this.recipes;
    }

    public ItemStack getStack(int slot) {
        return this.inventory.func_70301_a(slot);
    }

    /**
     * Picks a target from 0 to 63 inclusive, using a new Random on each call.
     */
    protected void setRandomImpactSite() {
        Random random = new Random();
        this.data.func_221477_a(1, MathHelper.func_76136_a(random, 0, 63));
    }

    protected void removeImpactSite() {
        this.data.func_221477_a(1, -1);
    }

    public int getImpactSite() {
        return this.data.func_221476_a(1);
    }

    protected void setImpactCount(int value) {
        // Negative counts are clamped to 0.
        if (value < 0) value = 0;
        this.data.func_221477_a(2, value);
    }

    public int getImpactCount() {
        return this.data.func_221476_a(2);
    }

    public ItemStack getResult() {
        return this.resultinventory.func_70301_a(0);
    }

    /**
     * The result can be taken only while a recipe is selected and that recipe still matches the
     * current inputs.
     */
    public boolean canTakeResult(PlayerEntity player, boolean hasstack) {
        SmithingRecipe recipe = this.getSelectedRecipe();
        return recipe != null && recipe.func_77569_a(this.inventory, this.world);
    }

    /**
     * Runs the crafted-item handling for the whole stack, records the recipe use for the player,
     * takes one item from each input and plays the world event. It then matches recipes again, so
     * leftover inputs can be forged again.
     */
    public ItemStack onTakeResult(PlayerEntity player, ItemStack stack) {
        stack.func_77980_a(player.field_70170_p, player, stack.func_190916_E());
        this.resultinventory.func_201560_d(player);
        this.shrinkSlot(0);
        this.shrinkSlot(1);
        this.poscallable.func_221486_a((world, pos) -> {
            world.func_217379_c(1044, pos, 0);
        });
        this.updateRecipes();
        return stack;
    }

    /**
     * Writes the shrunk stack back through the inventory instead of only changing the stack
     * object.
     */
    private void shrinkSlot(int slot) {

        ItemStack itemstack = this.inventory.func_70301_a(slot);

        itemstack.func_190918_g(1);
        this.inventory.func_70299_a(slot, itemstack);
    }

    private boolean hasForgeMaster() {
        ItemStack stack = this.player.field_71071_by.func_70448_g();
        // An empty selected slot never qualifies; otherwise the enchantment check decides.
        return !stack.func_190926_b() && ModEnchantments.hasForgeMaster(stack);
    }

    /**
     * On close, both input stacks go back to the player. This runs only when a world position
     * exists.
     */
    public void func_75134_a(PlayerEntity playerIn) {
        super.func_75134_a(playerIn);
        this.poscallable.func_221486_a((world, pos) -> {
            this.func_193327_a(playerIn, world, this.inventory);
        });
    }

    /**
     * Stays open only while the block at the position is still the expected block and the player
     * is within 8 blocks of its centre (squared distance 64). Without a position it returns true.
     */
    public boolean func_75145_c(PlayerEntity playerIn) {
        return (Boolean) this.poscallable.func_221485_a((world, pos) -> {
            return !world.func_180495_p(pos).func_203425_a(Blocks.field_222429_lR) ? false : playerIn.func_70092_e(
                    pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
                    pos.func_177952_p() + 0.5D) <= 64.0D;
        }, true);
    }

    /**
     * Shift-click rules: the result (slot 2) goes to the player inventory, filling from slot 38
     * backwards. Inputs 0 and 1 go to the player inventory. Player slots 3 to 38 go into the two
     * inputs. Returning empty tells the caller to stop repeating the move.
     */
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        ItemStack copy = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            copy = stack.func_77946_l();
            if (index == 2) {
                if (!this.func_75135_a(stack, 3, 39, true)) {
                    return ItemStack.field_190927_a;
                }

                // Passes the moved amount on, so the result slot handles the quantity actually
                // taken.
                slot.func_75220_a(stack, copy);
            } else if (index != 0 && index != 1) {
                if (index >= 3 && index < 39) {
                    if (!this.func_75135_a(stack, 0, 2, false)) {
                        return ItemStack.field_190927_a;
                    }
                }
            } else if (!this.func_75135_a(stack, 3, 39, false)) {
                return ItemStack.field_190927_a;
            }

            if (stack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            if (stack.func_190916_E() == copy.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            // For the result slot this calls onTakeResult, which uses up the inputs.
            slot.func_190901_a(playerIn, stack);
        }

        return copy;
    }

}
