/*
 * Holds the behavior shared by every forge block: its ForgeType, a ForgeBlockEntity with a
 * server-only ticker, optional waterlogging, and a right-click that either opens the block
 * entity's menu or moves a single item in or out. On removal, the inventory is dropped unless the
 * block is replaced by another forge of the same type. This lets base and fueled variants swap in
 * place while keeping their contents. A static registry maps each ForgeType to its fueled
 * variants; fueled forge constructors fill it, and base forges read it when fuel is offered.
 */
package com.selnevik.blocks;

import com.selnevik.blocks.base.BlockBase;
import com.selnevik.blocks.base.ForgeType;
import com.selnevik.blocks.entity.ForgeBlockEntity;
import com.selnevik.blocks.entity.ForgeItemStackHandler;
import com.selnevik.init.ModBlockEntities;
import com.selnevik.init.ModBlocks;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

public abstract class AbstractForgeBlock extends BlockBase implements IBSForgeBlock, EntityBlock, SimpleWaterloggedBlock {

	/**
	 * Filled from block constructors during registration; the map is a plain HashMap with no
	 * locking.
	 */
	private static final Map<ForgeType, Set<IBSFueledForgeBlock>> FUELED_FORGES = Maps.newHashMap();
	
	/**
	 * Grid coordinates run from 0 to 16. The open shape has four 3-by-3 corner legs up to height 5
	 * and a full slab from 5 to 12. The closed shape has legs up to 3 and a body from 3 to the
	 * top.
	 */
	public static final VoxelShape FORGE_SHAPE = Shapes.m_83124_(m_49796_(0, 0, 0, 3, 5, 3), 
			m_49796_(13, 0, 0, 16, 5, 3), m_49796_(0, 0, 13, 3, 5, 16), m_49796_(13, 0, 13, 16, 5, 16), 
			m_49796_(0, 5, 0, 16, 12, 16));
	public static final VoxelShape CLOSED_FORGE_SHAPE = Shapes.m_83124_(m_49796_(0, 0, 0, 3, 3, 3), 
			m_49796_(13, 0, 0, 16, 3, 3), m_49796_(0, 0, 13, 3, 3, 16), m_49796_(13, 0, 13, 16, 3, 16), 
			m_49796_(0, 3, 0, 16, 16, 16));
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	private ForgeType type;
	
	public AbstractForgeBlock(String name, ForgeType type, BlockBehaviour.Properties properties) {
		super(name, properties);
		this.type = type;
		
		// Both hooks are called from this constructor, before any subclass fields are set.
		// Overrides must therefore return values that do not depend on instance fields.
		if (this.useDefaultForgeEntity())
			ModBlocks.FORGES.add(this);
		
		// Must agree with m_7926_, which adds WATERLOGGED only under the same check; setting the
		// value without the property would fail.
		if (this.hasWaterloggedProperty())
			this.m_49959_(m_49966_().m_61124_(WATERLOGGED, false));
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hitresult) {
		ItemStack stack = player.m_21120_(hand);
		
		// hasMenu() selects the mode: blocks with a menu never take items by hand, and blocks
		// without one never open a screen.
		return hasMenu() ? openMenu(state, world, pos, player)
			: putOrGetItem(stack, world, pos, hand, player);
	}
	
	/**
	 * An empty forge gets a simulated insert first; if the simulated remainder differs from the
	 * held stack, the server does the real insert and puts the simulated remainder in the hand. A
	 * non-empty forge gets a simulated extract; if anything would come out, the server extracts it
	 * and gives it to the player, dropping it when the first call refuses it. The client returns
	 * CONSUME while the server acts, and PASS means nothing could move.
	 */
	private InteractionResult putOrGetItem(ItemStack stack, Level level, BlockPos pos, InteractionHand hand, Player player) {
		BlockEntity blockentity = level.m_7702_(pos);
		if (blockentity instanceof ForgeBlockEntity) {
			ForgeBlockEntity forge = (ForgeBlockEntity) blockentity;
			ItemStack forgestack = forge.getItem();
			if (forgestack.m_41619_()) {
				ItemStack s = forge.insertItem(stack, true);
				if (!s.equals(stack)) {
					if (!level.f_46443_) {
						forge.insertItem(stack);
						player.m_21008_(hand, s);
						return InteractionResult.SUCCESS;
					}
					return InteractionResult.CONSUME;
				}
			}else {
				ItemStack s = forge.extractItem(true);
				if (!s.m_41619_()) {
					if (!level.f_46443_) {
						s = forge.extractItem();
						if (!player.m_36356_(s))
							player.m_36176_(s, false);
						
						return InteractionResult.SUCCESS;
					}
					return InteractionResult.CONSUME;
				}
			}
		}
		return InteractionResult.PASS;
	}
	
	/**
	 * The menu opens only on the server, and only for a ServerPlayer when the block entity is a
	 * MenuProvider. The block position is written into the opening packet so the client side can
	 * locate the same block entity.
	 */
	private InteractionResult openMenu(BlockState state, Level level, BlockPos pos, Player player){
		if (!level.f_46443_) {
			MenuProvider provider = m_7246_(state,level, pos);
			if (provider != null && player instanceof ServerPlayer) {
				NetworkHooks.openGui((ServerPlayer)player, provider,(packet) -> {
					packet.m_130064_(pos);
				});
			}
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}
	
	@Override
	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
		BlockEntity blockentity = level.m_7702_(pos);
		return blockentity instanceof MenuProvider ? (MenuProvider) blockentity : null;
	}
	
	@Override
	public ForgeType getType() {
		return type;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public RenderType getRenderType() {
		return RenderType.m_110463_();
	}
	
	protected boolean useDefaultForgeEntity() {
		return true;
	}
	
	protected boolean hasWaterloggedProperty() {
		return true;
	}
	
	protected boolean isWaterlogged(BlockState state) {
		if (this.hasWaterloggedProperty()) {
			return state.m_61143_(WATERLOGGED);
		}
		return false;
	}
	
	@SuppressWarnings("deprecation")
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newstate, boolean isMoving) {
		// Contents are dropped and the block entity removed only if the old state had an entity
		// and the new state either is a different forge type or has none. For example, a base
		// forge turning into its fueled variant of the same type keeps its inventory.
		if (state.m_155947_() && (!compare(state, newstate) || !newstate.m_155947_())) {
			BlockEntity blockentity = level.m_7702_(pos);
			if (blockentity instanceof ForgeBlockEntity) {
				ForgeItemStackHandler inv = ((ForgeBlockEntity) blockentity).getInventory();
				// Each slot is dropped at the block's position, including slots that may be empty.
				for (int i=0; i < inv.getSlots(); i++)
					Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), inv.getStackInSlot(i));
			}
			level.m_46747_(pos);
		}
	}
	
	/**
	 * True for the same block, or for two forge blocks whose ForgeType values are the same
	 * instance. This is what lets a base forge and its fueled variant count as equal.
	 */
	private boolean compare(BlockState state1, BlockState state2) {
		if (state1.m_60713_(state2.m_60734_()))
			return true;
		if (state1.m_60734_() instanceof IBSForgeBlock && state2.m_60734_() instanceof IBSForgeBlock) {
			ForgeType type1 = ((IBSForgeBlock)state1.m_60734_()).getType();
			ForgeType type2 = ((IBSForgeBlock)state2.m_60734_()).getType();
			return type1 == type2;
		}
		
		return false;
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		if (this.hasWaterloggedProperty()) {
			builder.m_61104_(WATERLOGGED);
		}
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ForgeBlockEntity(pos, state);
	}
	
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// Clients get no ticker, so all forge ticking runs on the server through
		// ForgeBlockEntity.serverTick.
		return level.f_46443_ ? null : createTickerHelper(type, ModBlockEntities.FORGE
				, (blockLevel, blockPos, blockState, entity) ->ForgeBlockEntity.serverTick(blockLevel, blockPos, blockState, (ForgeBlockEntity) entity));
	}
	
	@SuppressWarnings("unused")
	private <T extends BlockEntity> BlockEntityTicker<T> get(int index, BlockEntityTicker<T> ticker){
		return ticker;
	}
	
	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		// The placed state is waterlogged only when the fluid type at the target position is
		// exactly Fluids.f_76193_.
		if (this.hasWaterloggedProperty()) {
			FluidState fluidstate = ctx.m_43725_().m_6425_(ctx.m_8083_());
			boolean waterlogged = fluidstate.m_76152_() == Fluids.f_76193_;
			return super.m_5573_(ctx).m_61124_(WATERLOGGED, waterlogged);
		}
		return super.m_5573_(ctx);
	}
	
	@Override
	public BlockState m_7417_(BlockState state, Direction direction,
			BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// Waterlogged forges schedule a water tick at their own position so their water keeps spreading.
		if (isWaterlogged(state)) 
			level.m_6217_().m_5945_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
		
		return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
	}
	@Override
	public FluidState m_5888_(BlockState state) {
		// Blocks without the property never report a fluid, because isWaterlogged returns false
		// for them.
		return isWaterlogged(state) ? Fluids.f_76193_.m_76068_(false) 
				: super.m_5888_(state);
	}
	
	/**
	 * Entries with a null type or null fuel are skipped. The per-type set is created on first use,
	 * and adding the same block twice has no effect.
	 */
	public static void addFueled(IBSFueledForgeBlock fueledforge) {
		ForgeType type = fueledforge.getType();
		if (type != null && fueledforge.getFuel() != null) {
			Set<IBSFueledForgeBlock> set = Sets.newHashSet();
			if (FUELED_FORGES.containsKey(type))
				set = FUELED_FORGES.get(type);
			else
				FUELED_FORGES.put(type, set);
			
			set.add(fueledforge);
		}
	}
	
	/**
	 * Unknown types get a new empty set, but known types get the live registry set, so changes a
	 * caller makes to it change the registry.
	 */
	public static Set<IBSFueledForgeBlock> getFueled(ForgeType type){
		if (FUELED_FORGES.containsKey(type)) 
			return FUELED_FORGES.get(type);
		return Sets.newHashSet();
	}
}
