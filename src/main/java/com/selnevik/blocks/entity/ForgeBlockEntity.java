package com.selnevik.blocks.entity;

import com.selnevik.blocks.IBSForgeBlock;
import com.selnevik.blocks.IBSFueledForgeBlock;
import com.selnevik.blocks.entity.containers.ForgeMenu;
import com.selnevik.init.ModBlockEntities;
import com.selnevik.items.HeatingMaterial;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;

public class ForgeBlockEntity extends BlockEntity implements MenuProvider {
	
	/** The forge inventory */
	private final ForgeItemStackHandler inventory = new ForgeItemStackHandler() {
		protected void onContentsChanged(int slot) {
			// Marked changed so the chunk saves the new contents.
			ForgeBlockEntity.this.m_6596_();
			// Only the server picks a new angle and broadcasts it, so all clients receive the same
			// angle in the update packet.
			if (isServerSide()) {
				BlockState state = ForgeBlockEntity.this.m_58900_();
				if (state.m_60734_() instanceof IBSForgeBlock) {
					if (((IBSForgeBlock) state.m_60734_()).renderItem()) {
						ForgeBlockEntity.this.itemangle = ForgeBlockEntity.this.getRandomAngle();
						ForgeBlockEntity.this.sendToAll(ForgeBlockEntity.this.m_7033_());
					}
				}
			}
		}
	};
	
	/** Current data size passed to the container */
	public static final int DATA_SIZE = 3;
	
	/** Data sent to the container */
	private final ContainerData data = new ContainerData() {
		@Override
		public int m_6499_() {
			return DATA_SIZE;
		}

		@Override
		public void m_8050_(int index, int value) {
			// Indices must match DATA_SIZE and the order ForgeMenu reads them: 0 heat, 1 remaining
			// time, 2 max time.
			switch(index) {
				case 0: {	//Heat
					ItemStack stack = ForgeBlockEntity.this.getItem();
					// Writing heat changes the stack held in the inventory slot itself.
					HeatingMaterial.setHeat(stack, value);
					break;
				}
					
				case 1: { 	//Curent burning time
					ForgeBlockEntity.this.remainingBurningTime = value;
					break;
				}
		
				case 2: {	//Max burning time
					ForgeBlockEntity.this.burningTime = value;
					break;
				}
			}
		}

		@Override
		public int m_6413_(int index) {
			switch(index) {
				case 0: {	//Heat
					ItemStack stack = ForgeBlockEntity.this.getItem();
					return HeatingMaterial.getHeat(stack);
				}
					
				case 1: { 	//Current 
					return ForgeBlockEntity.this.remainingBurningTime;
				}
		
				case 2: {	//Max burning time
					return ForgeBlockEntity.this.burningTime;
				}

				default:
					return 0;
			}
		}
	};
	
	/** Current item burning time if submmited to the forge. Negative means burning forever. */
	private int remainingBurningTime = 0;
	
	/** Max burning time burnt by the item that is burning if submmited to a forge. */
	private int burningTime = -1;
	
	private ItemStack displayedFuel = ItemStack.f_41583_;
	
	private float itemangle = this.getRandomAngle();
	
	public ForgeBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.FORGE, pos, state);
	}
	
	/**
	 * Ticks the block if it's been loaded
	 */
	public static void serverTick(Level level, BlockPos pos, BlockState state, ForgeBlockEntity forge) {
		ItemStack stack = forge.getItem();
		
		//Increase the heat
		if (HeatingMaterial.isHeatingMaterial(stack)) {
			int heat = HeatingMaterial.getHeat(stack);
			HeatingMaterial mat = HeatingMaterial.get(stack.m_41720_());
			
			int max = mat.getMaxHeat();
			if (forge.isBurning() && mat.isValidForgeState(forge.m_58900_())) {
				// Heat may rise to max + 1 but no further; e.g. max 100, heat 99, rate 4 gives
				// 101, then stops increasing.
				if (heat <= max) {
					//Default heating rate of 1
					int inc = 1;
					if (state.m_60734_() instanceof IBSFueledForgeBlock) {
						inc = ((IBSFueledForgeBlock) state.m_60734_()).getHeatingRate();
					}
					HeatingMaterial.setHeat(stack, Math.min(max + 1, heat + inc));
					forge.m_6596_();
				}
			}
		}
		
		//Decrease the remaining burning time
		if (forge.remainingBurningTime > 0 && forge.isBurning()) {
			forge.remainingBurningTime--;
			forge.m_6596_();
			
			//Fuel depleted, extinguish the forge and remove the fuel
			if (forge.remainingBurningTime == 0) {
				// Reaching 0 both clears the displayed fuel and puts the block out through the
				// fuelled forge block.
				forge.extinguish(true);
			}
		}
	}
	
	/**
	 * Set the remaining burning time to "never end".
	 */
	public void setInfiniteBurningTime() {
		this.remainingBurningTime = -1;
		this.burningTime = -1;
	}
	
	/**
	 * Set the max burning time and if the current remaining burning times exceed this new time, the new remaining burning 
	 * time is set to the max one.
	 */
	public void setMaxBurningTime(int time) {
		this.setMaxBurningTime(time, true);
	}
	
	/**
	 * If the current remaining burning times exceed this new time, the new remaining burning 
	 * time is set to the max one if the previous argument is set to true.
	 */
	public void setMaxBurningTime(int time, boolean updateRemaining) {
		this.burningTime = time;
		// Example: remaining 300, new max 200 gives remaining 200; a lower remaining value is
		// kept.
		if (this.remainingBurningTime > this.burningTime && updateRemaining) {
			this.setBurningTime(this.burningTime);
		}
	}
	
	/**
	 * Set the remaining burning time of the fire.
	 * In case the given time is negative (eternally burning), the max burning time is set to infinite as well.
	 * If the time is 0, we stop the fire.
	 */
	public void setBurningTime(int time) {
		// Infinite first sets both fields to -1; the negative time is then stored again below.
		if (time < 0) {
			this.setInfiniteBurningTime();
		}
		
		if (this.remainingBurningTime > 0) {
			if (time == 0) {
				// A timed fire dropping to 0 consumes its fuel, while an eternal fire dropping to
				// 0 keeps it.
				this.extinguish(true);
			}
		}
		else if (this.remainingBurningTime < 0) {
			if (time == 0) {
				this.extinguish(false);
			}
		}
		
		// Stored last, so the checks above compare against the value before this call.
		this.remainingBurningTime = time;
	}
	
	/**
	 * Set the fuel of the given item. The fuel will then burn during the given time.
	 * If burning time <= 0, simply sets it up as a fuel supply that never ends.
	 */
	public void setFuel(ItemStack stack, int burningtime) {
		if (burningtime > 0) {
			this.setMaxBurningTime(burningtime);
			this.setBurningTime(burningtime);
		}
		else {
			this.setInfiniteBurningTime();
		}
		// Stored as a one-item copy, so the caller's stack is left unchanged.
		this.setDisplayedFuel(stack);
	}
	
	/**
	 * Extinguish the forge, keeping or removing the item.
	 * @param removefuel true to remove the burning item if any, false to keep the item.
	 */
	public void extinguish(boolean removefuel) {
		BlockState state = this.m_58900_();
		
		if (removefuel) {
			this.setDisplayedFuel(ItemStack.f_41583_);
		}
		
		if (state.m_60734_() instanceof IBSFueledForgeBlock) {
			((IBSFueledForgeBlock) state.m_60734_()).extinguish(state, this.f_58857_, this.f_58858_, removefuel);
		}
	}
	
	/**
	 * @return true if the forge is burning, no matter how long. In case the forge does not uses fuel, always return false.
	 */
	public boolean isBurning() {
		BlockState state = this.m_58900_();
		
		if (state.m_60734_() instanceof IBSFueledForgeBlock) {
			return ((IBSFueledForgeBlock) state.m_60734_()).isLit(state);
		}
		
		return false;
	}
	
	private void setDisplayedFuel(ItemStack stack) {
		// Copying and setting count 1 keeps the display apart from the real fuel stack.
		this.displayedFuel = stack.m_41777_();
		this.displayedFuel.m_41764_(1);
		
		// Each change is pushed to every player in the level.
		this.sendToAll(this.m_7033_());
	}
	
	/**
	 * Tries to insert a heating Material
	 * @param stack The stack to be inserted
	 * @return The remaining stack of items not inserted
	 */
	public ItemStack insertItem(ItemStack stack) {
		return this.insertItem(stack, false);
	}
	
	/**
	 * Tries to insert a heating material
	 * @param stack The stack to be inserted
	 * @return The remaining stack of items not inserted
	 */
	public ItemStack insertItem(ItemStack stack, boolean simulate) {
		return this.inventory.insertItem(0, stack, simulate);
	}
	
	/**
	 * Tries to Extract a heating material
	 * @return The extracting stack of items
	 */
	public ItemStack extractItem() {
		return this.extractItem(false);
	}
	
	/**
	 * Tries to Extract a heating material
	 * @return The extracting stack of items
	 */
	public ItemStack extractItem(boolean simulate) {
		// Slot limit is 1, so at most one item is ever extracted.
		return this.inventory.extractItem(0, 1, simulate);
	}
	
	public ItemStack getItem() {
		return this.inventory.getStackInSlot(0);
	}
	
	/**
	 * @return The inventory stack handler
	 */
	public ForgeItemStackHandler getInventory() {
		return this.inventory;
	}
	
	public float getRandomAngle() {
		Random rand = new Random();
		return rand.nextFloat() * 360;
	}
	
	public float getItemAngle() {
		return this.itemangle;
	}

	/**
	 * @return A single copy of the fuel item displayed. If no fuel is set, the stack is empty.
	 */
	public ItemStack getDisplayedFuel() {
		return this.displayedFuel;
	}
	
	@Override
	public CompoundTag m_6945_(CompoundTag compound) {
		compound.m_128405_("RemainingBurningTime", this.remainingBurningTime);
		compound.m_128365_("Inventory", this.inventory.serializeNBT());
		compound.m_128405_("BurningTime", this.burningTime);
		compound.m_128365_("DisplayedFuel", this.displayedFuel.m_41739_(new CompoundTag()));
		
		// The vanilla data is written last onto the same tag, so these keys must not collide with
		// its keys.
		return super.m_6945_(compound);
	}
	
	@Override
	public void m_142466_(CompoundTag nbt) {
		super.m_142466_(nbt);
		// Remaining time is restored before the max; setMaxBurningTime then clips it, and a 0
		// value can extinguish the forge while loading.
		this.setBurningTime(nbt.m_128451_("RemainingBurningTime"));
		this.setMaxBurningTime(nbt.m_128451_("BurningTime"));
		this.inventory.deserializeNBT(nbt.m_128469_("Inventory"));
		// Rewritten here, this also resends the update packet when running on the server.
		this.setDisplayedFuel(ItemStack.m_41712_(nbt.m_128469_("DisplayedFuel")));
		// Only an update tag (a client loading the chunk) carries the angle; saved data keeps the rolled one.
		if (nbt.m_128441_("ItemAngle")) this.itemangle = nbt.m_128457_("ItemAngle");
	}
	
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
			return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.orEmpty(cap, LazyOptional.of(() -> this.inventory));
		}
		return super.getCapability(cap, side);
	}
	
	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
		this.m_142466_(pkt.m_131708_());
		// The angle travels only in update packets, not in saved data.
		this.itemangle = pkt.m_131708_().m_128457_("ItemAngle");
	}
	
	@Override
	public ClientboundBlockEntityDataPacket m_7033_() {
		// 13 is the update type number sent with this position.
		return new ClientboundBlockEntityDataPacket(this.m_58899_(), 13, this.m_5995_());
	}

	@Override
	public CompoundTag m_5995_() {
		CompoundTag data = new CompoundTag();
		data.m_128350_("ItemAngle", this.itemangle);
        // The angle is written first and the full saved data is merged onto the same tag.
        return this.m_6945_(data);
	}
	
	  // Sync with the client
	  private void sendToAll(Packet<?> packet) {
	    if (!isServerSide()) return;

	    this.f_58857_.m_6907_().forEach(p -> {
	      if (p instanceof ServerPlayer)
	        ((ServerPlayer) p).f_8906_.m_141995_(packet);
	    });
	  }
	  
	  private boolean isServerSide() {
	    // A block entity not yet placed in a level has no level and counts as not server side.
	    return this.f_58857_ != null && !this.f_58857_.f_46443_;
	  }

	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
		return new ForgeMenu(id, inventory, ContainerLevelAccess.m_39289_(this.m_58904_(), this.m_58899_()), this.getInventory(), data);
	}

	@Override
	public Component m_5446_() {
		return TextComponent.f_131282_;
	}
}
