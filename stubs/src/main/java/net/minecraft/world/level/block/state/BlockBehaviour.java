// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): block behaviour with the vanilla defaults, its properties and the state base.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.function.ToIntFunction;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    protected final Properties properties;

    public BlockBehaviour(Properties properties) { this.properties = properties; }

    public FluidState m_5888_(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public static class Properties implements Cloneable {
        public Material material;
        public float destroyTime, explosionResistance;
        public boolean requiresCorrectToolForDrops, canOcclude = true, isAir;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public Block drops;

        private Properties(Material material) { this.material = material; }

        public static Properties m_60939_(Material material) { return new Properties(material); }

        public static Properties m_60926_(BlockBehaviour block) {
            try {
                Properties p = (Properties) block.properties.clone();
                p.drops = null;
                return p;
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        public Properties m_60916_(Block block) {
            drops = block;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> light) {
            lightEmission = light;
            return this;
        }

        public Properties m_60955_() {
            canOcclude = false;
            return this;
        }

        /**
         * Vanilla clamps the explosion resistance with Math.max(0, resistance); this stub stores a
         * negative resistance unchanged.
         */
        public Properties strength(float hardness, float resistance) {
            destroyTime = hardness;
            explosionResistance = resistance;
            return this;
        }

        public Properties m_60978_(float strength) { return strength(strength, strength); }

        public Properties m_60999_() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties air() {
            isAir = true;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) { super(owner, values); }

        protected abstract BlockState asState();

        public Block m_60734_() { return owner; }

        public boolean m_60713_(Block block) { return owner == block; }

        public boolean m_155947_() { return owner instanceof EntityBlock; }

        public boolean isAir() { return owner.properties.isAir; }

        public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(asState()); }

        public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(asState(), rotation); }

        public BlockState mirror(Mirror mirror) { return owner.m_6943_(asState(), mirror); }

        public FluidState getFluidState() { return owner.m_5888_(asState()); }

        public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.m_6227_(asState(), level, hit.getBlockPos(), player, hand, hit);
        }

        public BlockState updateShape(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
            return owner.m_7417_(asState(), direction, neighbour, level, pos, neighbourPos);
        }

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
            owner.m_6810_(asState(), level, pos, newState, isMoving);
        }

        public MenuProvider getMenuProvider(Level level, BlockPos pos) { return owner.m_7246_(asState(), level, pos); }
    }
}
