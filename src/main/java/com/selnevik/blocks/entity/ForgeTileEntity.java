/*
 * Holds a forge's single-slot inventory, heats the heating material in that slot while the block's
 * FUEL property reports burning, and counts down a fuel timer that extinguishes the forge when it
 * reaches zero. The timer keeps ticks left in remainingBurningTime and the maximum in burningTime,
 * with -1 marking infinite fuel, and setFuel picks these from the fuel kind or the item's burn
 * time. The fuel state itself lives in the block state, so isBurning and extinguish read and
 * rewrite it. The fuel ordinal, the heat and both timers reach ForgeContainer through the data
 * array, while the slot contents, timers, displayed fuel and item angle travel in NBT for saving
 * and client sync.
 */
package com.selnevik.blocks.entity;

import com.selnevik.blocks.AbstractForgeBlock;
import com.selnevik.blocks.AbstractForgeBlock.Fuel;
import com.selnevik.blocks.entity.container.ForgeContainer;
import com.selnevik.init.ModTileEntities;
import com.selnevik.items.base.HeatingMaterial;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class ForgeTileEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider {
    private final ForgeItemStackHandler inventory = new ForgeItemStackHandler() {
    	@Override
    	protected void onContentsChanged(int slot)
    	{
            // Marked dirty so the chunk saves the new contents.
            ForgeTileEntity.this.func_70296_d();
	    	// Need to do client side sync for item rendering changes.
            BlockState state = ForgeTileEntity.this.func_195044_w();

    		// Only forges whose block has no container are pushed to clients here, and only from
    		// the server side of the world.
    		if (state.func_177230_c() instanceof AbstractForgeBlock
    			 && !((AbstractForgeBlock)state.func_177230_c()).hasContainer()
    			 && !field_145850_b.field_72995_K) {
                
                // A fresh angle on each change shows the item at a new rotation, and it reaches
                // clients in the update tag built by func_189517_E_.
                itemangle = getRandomAngle();
                // Each server player in the world's player list gets the packet, not only those
                // near the forge.
                field_145850_b.func_217369_A().forEach((player)->{
                	if (player instanceof ServerPlayerEntity)
	                	(((ServerPlayerEntity)player).field_71135_a).func_147359_a(func_189518_D_());
                });
    		}
    	}
    };
    /**
     * Indices of data: 0 is the fuel ordinal, 1 the heat of the slot item, 2 the remaining burn
     * ticks and 3 the maximum burn ticks.
     */
    public static final int DATA_SIZE = 4;
    private final IIntArray data = new IIntArray() {
		@Override
		public int func_221478_a() { return DATA_SIZE; }

		@Override
		public void func_221477_a(int index, int value) {
			switch (index) {
				case 0: {
					BlockState state = ForgeTileEntity.this.func_195044_w();
					Fuel[] values = AbstractForgeBlock.Fuel.values();

					// Only ordinals from 1 up to the last Fuel constant change the block state, so
					// 0 and out-of-range values are ignored.
					if (value > 0 && value < values.length) {
						ForgeTileEntity.this.field_145850_b.func_175656_a(ForgeTileEntity.this.field_174879_c,
							state.func_206870_a(AbstractForgeBlock.FUEL, values[value]));
					}
				} break;
				case 1: {
					ItemStack stack = ForgeTileEntity.this.getItem();

					// The heat is written into the stack held in slot 0.
					HeatingMaterial.setHeat(stack, value);
				} break;
				case 2: {
					ForgeTileEntity.this.remainingBurningTime = value;
				} break;
				case 3: {
					ForgeTileEntity.this.burningTime = value;
				} break;
			}
		}

		@Override
		public int func_221476_a(int index) {
			switch (index) {
				case 0: {
					BlockState state = ForgeTileEntity.this.func_195044_w();

					// A state without FUEL falls through to the shared return of 0, the same
					// result as an unknown index.
					if (state.func_235901_b_(AbstractForgeBlock.FUEL)) {
						return ((Fuel)state.func_177229_b(AbstractForgeBlock.FUEL)).ordinal();
					}

				} break;
				case 1: {
					ItemStack stack = ForgeTileEntity.this.getItem();

					return HeatingMaterial.getHeat(stack);
				}
				case 2: {
					return ForgeTileEntity.this.remainingBurningTime;
				}
				case 3: {
					return ForgeTileEntity.this.burningTime;
				}
				
			}

			return 0;
		}
    };

    private int remainingBurningTime = 0;
    /**
     * -1 means no maximum, matching setInfiniteBurningTime.
     */
    private int burningTime = -1;
    private ItemStack displayedFuel = ItemStack.field_190927_a;
    /**
     * Rolled once per instance, and rolled again on inventory changes for container-less forges.
     */
    private float itemangle = getRandomAngle();

    public ForgeTileEntity() {
        super(ModTileEntities.FORGE);
    }

    @Override
    public void func_73660_a() {
        ItemStack stack = getItem();

        if (HeatingMaterial.isHeatingMaterial(stack)) {
            int heat = HeatingMaterial.getHeat(stack);
            HeatingMaterial material = HeatingMaterial.get(stack.func_77973_b());
            int max = material.getMaxHeat();

            // Heat may reach max + 1 at most: with max 100, heat 99 and rate 5, min(101, 104)
            // gives 101, after which heat <= max fails and heating stops.
            if (isBurning() && material.isValidForgeState(func_195044_w()) && heat <= max) {
                int inc = 1;
                BlockState state;

                if ((state = func_195044_w()).func_177230_c() instanceof AbstractForgeBlock) {
                    inc = ((AbstractForgeBlock)state.func_177230_c()).getHeatingRate();
                }

                HeatingMaterial.setHeat(stack, Math.min(max + 1, heat + inc));
                func_70296_d();
            }
        }

		// A negative remaining time (infinite fuel) is never decremented, so it never runs out.
		if (remainingBurningTime > 0 && isBurning()) {
            remainingBurningTime--;
            func_70296_d();

			// Fuel has run out: stop burning.
			if (remainingBurningTime == 0) {
				extinguish(true);
			}
		}
    }

    public void setInfiniteBurningTime() {
        remainingBurningTime = -1;
        burningTime = -1;
    }

    //Sets the max burningTime value and clamps the remaining burning time to it.
    public void setMaxBurningTime(int time) {
        setMaxBurningTime(time, true);
    }

    public void setMaxBurningTime(int time, boolean updateRemaining) {
        burningTime = time;

        // Clamps only when asked: remaining 2000 with a new max of 1600 gives remaining 1600,
        // while an infinite -1 is left alone.
        if (remainingBurningTime > burningTime && updateRemaining) {
            setBurningTime(burningTime);
        }
    }

    public void setBurningTime(int time) {

        // A negative time first marks both fields infinite, then still falls through and stores
        // time itself as the remaining value.
        if (time < 0) {
            setInfiniteBurningTime();
        }

        // Setting zero extinguishes: with fuel left the fuel is removed, with infinite fuel the
        // block's fuel is swapped to its opposite, and with nothing left nothing happens.
        if (remainingBurningTime > 0) {
            if (time == 0) {
                extinguish(true);
            }
        }

        else if (remainingBurningTime < 0) {
            if (time == 0) {
                extinguish(false);
            }
        }

        remainingBurningTime = time;
    }

    public void setFuel(Fuel fuel) {
        // Coal kinds get a 1600-tick timer; remaining is set first, so the max of 1600 does not
        // clamp it.
        if (fuel == Fuel.COAL || fuel == Fuel.BURNING_COAL) {
            setBurningTime(1600);
            setMaxBurningTime(1600);
        }

        else if (fuel != Fuel.NONE) {
            // Any fuel other than NONE burns without limit.
            setInfiniteBurningTime();
        }

        else {
            // NONE zeroes both timers and extinguishes if fuel was left.
            setBurningTime(0);
            setMaxBurningTime(0);
        }

        displayedFuel = new ItemStack(fuel.getItem());
    }

    public void setFuel(Fuel fuel, ItemStack stack) {
        setFuel(fuel);

        // Copied and cut to a single item, so the caller's stack is untouched and the burn time
        // and display refer to one item.
        stack = stack.func_77946_l(); 
        stack.func_190920_e(1);

        int burntime = ForgeHooks.getBurnTime(stack);

        // Items with no burn time keep the timer that setFuel chose from the fuel kind.
        if (burntime > 0) {
            setBurningTime(burntime);
            setMaxBurningTime(burntime);
        }

        displayedFuel = stack;
    }

    public void extinguish(boolean removefuel) {
        BlockState state = func_195044_w();
        Fuel fuel = state.func_177229_b(AbstractForgeBlock.FUEL);

		if (removefuel) {
			displayedFuel = ItemStack.field_190927_a;
		}

        // Removing fuel sets NONE; otherwise the fuel becomes its opposite and the displayed item
        // stays.
        field_145850_b.func_175656_a(field_174879_c, state.func_206870_a(AbstractForgeBlock.FUEL, removefuel ? Fuel.NONE : fuel.getOppositeFuel()));
    }

    public boolean isBurning() {
		BlockState state = func_195044_w();
		return state.func_177229_b(AbstractForgeBlock.FUEL).isBurning();
    }

    public ItemStack insertItem(ItemStack stack) {
        return insertItem(stack, false);
    }

    public ItemStack insertItem(ItemStack stack, boolean simulate) {
        return inventory.insertItem(0, stack, simulate);
    }

    public ItemStack extractItem() {
        return extractItem(false);
    }

    public ItemStack extractItem(boolean simulate) {
        return inventory.extractItem(0, 1, simulate);
    }

    public ItemStack getItem() {
        return inventory.getStackInSlot(0);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public float getRandomAngle() {
        Random rand = new Random();
        return rand.nextFloat() * 360f;
    }

    public float getItemAngle() {
        return itemangle;
    }

    public ItemStack getDisplayedFuel() {
		return displayedFuel;
	}

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_74768_a("RemainingBurningTime", remainingBurningTime);
        compound.func_218657_a("Inventory", inventory.serializeNBT());
        compound.func_74768_a("BurningTime", burningTime);
        compound.func_218657_a("DisplayedFuel", displayedFuel.func_77955_b(new CompoundNBT()));

        return super.func_189515_b(compound);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // Restored through setBurningTime, so an entity that already holds a nonzero remaining
        // time calls extinguish when the stored value is 0.
        setBurningTime(nbt.func_74762_e("RemainingBurningTime"));
        // The max is applied after the remaining time, so a stored remaining value above it is
        // clamped.
        setMaxBurningTime(nbt.func_74762_e("BurningTime"));
        inventory.deserializeNBT(nbt.func_74775_l("Inventory"));
        displayedFuel = ItemStack.func_199557_a(nbt.func_74775_l("DisplayedFuel"));
        // Only an update tag (a client loading the chunk) carries the angle; saved data keeps the rolled one.
        if (nbt.func_74764_b("ItemAngle")) itemangle = nbt.func_74760_g("ItemAngle");
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
			// The same inventory is offered on every side.
			return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.orEmpty(cap, LazyOptional.of(() -> inventory));
		}

		return super.getCapability(cap, side);
    }

    // NetworkSync Stuff

    @Override
	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
        CompoundNBT nbt = pkt.func_148857_g();
        this.func_230337_a_(field_145850_b.func_180495_p(field_174879_c), nbt);
        itemangle = nbt.func_74760_g("ItemAngle");
    }

    @Override
	public SUpdateTileEntityPacket func_189518_D_() {
        // The payload is the update tag, so the packet carries ItemAngle along with every saved
        // field.
        return new SUpdateTileEntityPacket(this.func_174877_v(), 13, func_189517_E_());
    }

    @Override
 	public CompoundNBT func_189517_E_() {
 	    CompoundNBT nbt = new CompoundNBT();
        // ItemAngle goes in first, then the full save data is written into the same tag.
        nbt.func_74776_a("ItemAngle", itemangle);
 	    return this.func_189515_b(nbt);
 	}

    @Override
    public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
        // The container gets this inventory and the live data array, so its reads and writes go
        // straight to the forge's fields and block state.
        return new ForgeContainer(id, inventory, IWorldPosCallable.func_221488_a(this.field_145850_b, this.field_174879_c), getInventory(), data);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return StringTextComponent.field_240750_d_;
    }
}
