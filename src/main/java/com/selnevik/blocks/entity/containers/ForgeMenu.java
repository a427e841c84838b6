/*
 * Backs the forge screen: one input slot from a ForgeItemStackHandler, a display-only fuel slot
 * mirroring the block entity, and the player inventory, with heat and burn times read from a
 * three-value ContainerData. Questions about fuel, lit state and the displayed item go through the
 * ContainerLevelAccess to the block or ForgeBlockEntity at its position, and fall back to defaults
 * when the access gives none. Button id 0 puts out the fire on that block entity.
 */
package com.selnevik.blocks.entity.containers;

import com.selnevik.blocks.IBSFueledForgeBlock;
import com.selnevik.blocks.base.ForgeFuel;
import com.selnevik.blocks.entity.ForgeBlockEntity;
import com.selnevik.blocks.entity.ForgeItemStackHandler;
import com.selnevik.blocks.entity.LockedItemStackHandler;
import com.selnevik.init.ModBlocks;
import com.selnevik.init.ModContainers;
import com.selnevik.items.HeatingMaterial;

import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ForgeMenu extends AbstractContainerMenu{
    private ContainerLevelAccess access;
    private Level world;
    private ContainerData data;
    private Player player;
    private ForgeItemStackHandler forgeinv;

    /**
     * Builds the access from a block position read from the packet, with a fresh handler and
     * three-value data rather than a block entity's own.
     */
    public ForgeMenu(int id, Inventory inv, FriendlyByteBuf packet) {
        this(id, inv, getAccess(inv.f_35978_.f_19853_, packet), new ForgeItemStackHandler(), new SimpleContainerData(ForgeBlockEntity.DATA_SIZE));
    }

    /**
     * A null packet yields ContainerLevelAccess.f_39287_ instead of an access built from a
     * position.
     */
    private static ContainerLevelAccess getAccess(Level world, FriendlyByteBuf packet) {
        if(packet == null) {
            return ContainerLevelAccess.f_39287_;
        } else {
            return ContainerLevelAccess.m_39289_(world,packet.m_130135_());
        }
    }

    public ForgeMenu(int id, Inventory inv, ContainerLevelAccess access, ForgeItemStackHandler forgeinv, ContainerData data) {
        super(ModContainers.FORGE, id);
        this.player = inv.f_35978_;
        this.world = player.f_19853_;
        this.access = access;
        this.data = data;
        this.forgeinv = forgeinv;

        // Slot 0 is the forge input. Slot 1 is the fuel display only when addFuelSlot finds a
        // ForgeBlockEntity, so the player slots start at index 2 in that case.
        this.m_38897_(new SlotItemHandler(forgeinv, 0, 80, 11));
        this.addFuelSlot(80, 48);

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.m_38897_(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (int k = 0; k < 9; ++k) {
            this.m_38897_(new Slot(inv, k, 8 + k * 18, 142));
        }

        this.m_38884_(data);
    }

    /**
     * The handler's getStackInSlot returns a copy of the block entity's displayed fuel on every
     * read, so the slot reflects the forge rather than the handler's own storage.
     */
    private void addFuelSlot(int x, int y) {
        this.access.m_39292_(((world, pos) -> {
            BlockEntity tile = world.m_7702_(pos);
            if(tile instanceof ForgeBlockEntity) {
                LockedItemStackHandler fuelhandler = new LockedItemStackHandler(1) {
                    public ItemStack getStackInSlot(int slot) {
                        return ((ForgeBlockEntity)tile).getDisplayedFuel().m_41777_();
                    }
                };
                this.m_38897_(new LockedSlot(fuelhandler, 0, x, y));
            }
        }));
    }

    /**
     * Button id 0 zeroes the maximum burn time and extinguishes the forge at the access position,
     * then calls m_150429_ and reports the click as handled; other ids go to the superclass.
     */
    @Override
    public boolean m_6366_(Player player, int id) {
        if(id == 0) {
            this.access.m_39292_(((world, pos) -> {
                BlockEntity tile = world.m_7702_(pos);
                if(tile instanceof ForgeBlockEntity) {
                    ((ForgeBlockEntity)tile).setMaxBurningTime(0);
                    ((ForgeBlockEntity)tile).extinguish(true);
                }
            }));

            m_150429_();
            return true;
        } else {
            return super.m_6366_(player, id);
        }
    }

    /**
     * Empty when the access has no position, when the block is not an IBSFueledForgeBlock or when
     * its getFuel returns null.
     */
    public Optional<ForgeFuel> getFuel() {
        return this.access.m_6721_(((level, pos) -> {
            BlockState state = level.m_8055_(pos);
            if(state.m_60734_() instanceof IBSFueledForgeBlock) {
                ForgeFuel fuel = ((IBSFueledForgeBlock)state.m_60734_()).getFuel();
                return fuel == null ? Optional.<ForgeFuel>empty() : Optional.<ForgeFuel>of(fuel);
            }
            return Optional.<ForgeFuel>empty();
        })).orElse(Optional.<ForgeFuel>empty());
    }

    /**
     * False when there is no ForgeBlockEntity at the position or when the access has no position.
     */
    public boolean isLit() {
        return access.m_39299_((world, pos) -> {
            BlockEntity blockEntity = world.m_7702_(pos);
            if(blockEntity instanceof ForgeBlockEntity) {
                return ((ForgeBlockEntity)blockEntity).isBurning();
            }
            return false;
        }, false);
    }


    /**
     * Data index 0 is heat, 1 is remaining burn time and 2 is total burn time, as filled by
     * whoever supplied data.
     */
    public int getHeat() {
        return data.m_6413_(0);
    }

    /**
     * Both heat bounds come from the HeatingMaterial of the item in slot 0, and both are 0 for any
     * other item or an empty slot.
     */
    public int getMinHeat() {
        ItemStack stack = m_38853_(0).m_7993_();
        return HeatingMaterial.isHeatingMaterial(stack) ? HeatingMaterial.get(stack.m_41720_()).getMinHeat() : 0;
    }

    public int getMaxHeat() {
        ItemStack stack = m_38853_(0).m_7993_();
        return HeatingMaterial.isHeatingMaterial(stack) ? HeatingMaterial.get(stack.m_41720_()).getMaxHeat() : 0;
    }

    public int getRemainingBurningTime() {
        return data.m_6413_(1);
    }

    public int getBurningTime() {
        return data.m_6413_(2);
    }

    /**
     * Returns the block entity's own displayed stack, not a copy as the fuel slot handler does.
     */
    public ItemStack getDisplayedItem() {
        return access.m_39299_((world, pos) -> {
            BlockEntity tile = world.m_7702_(pos);
            if(tile instanceof ForgeBlockEntity) {
                return ((ForgeBlockEntity)tile).getDisplayedFuel();
            } else {
                return ItemStack.f_41583_;
            }
        }, ItemStack.f_41583_);
    }

    /**
     * Hands forgeinv to the two-argument overload, but only when access.m_39292_ runs the lambda.
     */
    protected void clearContainer(Player player) {
        access.m_39292_(((world, pos) -> {
            this.clearContainer(player, this.forgeinv);
        }));
    }

    /**
     * For a living player not flagged by m_9232_, every slot is extracted in full and added to the
     * inventory, but only when that inventory belongs to a ServerPlayer; otherwise the items stay
     * in the handler. In all other cases each slot is extracted and passed to m_36176_.
     * Integer.MAX_VALUE asks for the whole stack in one call.
     */
    protected void clearContainer(Player player, ItemStackHandler handler) {
        if (player.m_6084_() && (!(player instanceof ServerPlayer) || !((ServerPlayer)player).m_9232_())) {
            for(int i = 0; i < handler.getSlots(); ++i) {
                Inventory inventory = player.m_150109_();
                if (inventory.f_35978_ instanceof ServerPlayer) {
                    inventory.m_150079_(handler.extractItem(i, Integer.MAX_VALUE, false));
                }
            }
        } else {
            for(int j = 0; j < handler.getSlots(); ++j) {
                player.m_36176_(handler.extractItem(j, Integer.MAX_VALUE, false), false);
            }
        }
    }

    /**
     * Valid while the block at the position is in ModBlocks.FORGES and m_20275_ to its centre is
     * at most 64.0; otherwise the default true is used.
     */
    public boolean m_6875_(Player player) {
        return access.m_39299_((level, pos) -> {
            BlockState state = level.m_8055_(pos);
            boolean isForge = ModBlocks.FORGES.contains(state.m_60734_());
            return !isForge ? false : player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
        }, true);
    }

    /**
     * Shift-click: slots 0 and 1 move into player slots from index 2 to the end, and player slots
     * move into 0 and 1. Unlike the smithing menu, an unchanged count does not return empty and no
     * take hook runs; the copy made before moving is returned.
     */
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            itemstack = stack.m_41777_();
            if (index < 2) {
                if (!this.m_38903_(stack, 2, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                if (!this.m_38903_(stack, 0, 2, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return itemstack;
    }
}
