/*
 * Declares the mod's blocks as static constants, each built and passed through reg() as the class
 * initializes, and registers the contents of BLOCKS on the mod bus. Three forge families (open,
 * closed and nether) each have an unfueled base block and three fueled variants for coal,
 * netherrack and soul soil. Each variant's properties are taken from its family's base block.
 * Since static initializers run top to bottom, each base constant must come before its variants,
 * and the sets before all of them.
 */
package com.selnevik.init;

import com.selnevik.blocks.ClosedForgeBlock;
import com.selnevik.blocks.ClosedFueledForgeBlock;
import com.selnevik.blocks.ForgeBlock;
import com.selnevik.blocks.FueledForgeBlock;
import com.selnevik.blocks.base.BlockBase;
import com.selnevik.blocks.base.ForgeFuel;
import com.selnevik.blocks.base.ForgeType;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.function.ToIntFunction;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBlocks {

    /**
     * Hash sets keep no order, so blocks reach the registry, and ModItems' loop over BLOCKS, in no
     * fixed order.
     */
    public static final Set<Block> BLOCKS = Sets.newHashSet();
    public static final Set<Block> FORGES = Sets.newHashSet();

    public static final Block KAOLIN_CLAY = new BlockBase("kaolin_clay",BlockBehaviour.Properties.m_60926_(Blocks.f_50129_)).reg();
    public static final Block FIREBRICKS = new BlockBase("firebricks", BlockBehaviour.Properties.m_60926_(Blocks.f_50076_).m_60999_()).reg();

    // --- Forge ---
    public static final Block FORGE = new ForgeBlock("forge", ForgeType.COMMON, BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(3.0f).m_60999_().m_60955_()).reg();
    /**
     * The fueled variants pass FORGE to m_60926_ and m_60916_, so FORGE must be declared above
     * them; the light function is lit(13).
     */
    public static final Block FORGE_WITH_COAL = new FueledForgeBlock("forge_with_coal", ForgeFuel.COAL, BlockBehaviour.Properties.m_60926_(FORGE).m_60916_(FORGE).m_60953_(lit(13))).reg();
    public static final Block FORGE_WITH_NETHERRACK = new FueledForgeBlock("forge_with_netherrack", ForgeFuel.NETHERRACK, BlockBehaviour.Properties.m_60926_(FORGE).m_60916_(FORGE).m_60953_(lit(13))).reg();
    /**
     * Only the soul soil variants call setFlame with f_123745_; the coal and netherrack variants
     * do not.
     */
    public static final Block FORGE_WITH_SOUL_SOIL = new FueledForgeBlock("forge_with_soul_soil", ForgeFuel.SOUL_FIRE_BASE, BlockBehaviour.Properties.m_60926_(FORGE).m_60916_(FORGE).m_60953_(lit(13))).setFlame(ParticleTypes.f_123745_).reg();

    // --- Closed Forge ---
    public static final Block CLOSED_FORGE = new ClosedForgeBlock("closed_forge", ForgeType.CLOSED, BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(3.0f).m_60999_().m_60955_()).reg();
    /**
     * The boolean argument is false for each closed variant and true for each nether variant
     * below.
     */
    public static final Block CLOSED_FORGE_WITH_COAL = new ClosedFueledForgeBlock("closed_forge_with_coal", ForgeType.CLOSED, ForgeFuel.COAL, false, BlockBehaviour.Properties.m_60926_(CLOSED_FORGE).m_60916_(CLOSED_FORGE).m_60953_(lit(13))).reg();
    public static final Block CLOSED_FORGE_WITH_NETHERRACK = new ClosedFueledForgeBlock("closed_forge_with_netherrack", ForgeType.CLOSED, ForgeFuel.NETHERRACK, false, BlockBehaviour.Properties.m_60926_(CLOSED_FORGE).m_60916_(CLOSED_FORGE).m_60953_(lit(13))).reg();
    public static final Block CLOSED_FORGE_WITH_SOUL_SOIL = new ClosedFueledForgeBlock("closed_forge_with_soul_soil", ForgeType.CLOSED, ForgeFuel.SOUL_FIRE_BASE, false, BlockBehaviour.Properties.m_60926_(CLOSED_FORGE).m_60916_(CLOSED_FORGE).m_60953_(lit(13))).setFlame(ParticleTypes.f_123745_).reg();

    // --- Nether Forge ---
    public static final Block NETHER_FORGE = new ClosedForgeBlock("nether_forge", ForgeType.NETHER, BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(10.0f).m_60999_().m_60955_()).reg();

    /**
     * Same pattern as the closed family, but properties come from NETHER_FORGE, whose base block
     * uses 10.0f where the other bases use 3.0f.
     */
    public static final Block NETHER_FORGE_WITH_COAL = new ClosedFueledForgeBlock("nether_forge_with_coal",ForgeType.NETHER, ForgeFuel.COAL, true, BlockBehaviour.Properties.m_60926_(NETHER_FORGE).m_60916_(NETHER_FORGE).m_60953_(lit(13))).reg();
    public static final Block NETHER_FORGE_WITH_NETHERRACK = new ClosedFueledForgeBlock("nether_forge_with_netherrack", ForgeType.NETHER, ForgeFuel.NETHERRACK, true, BlockBehaviour.Properties.m_60926_(NETHER_FORGE).m_60916_(NETHER_FORGE).m_60953_(lit(13))).reg();
    public static final Block NETHER_FORGE_WITH_SOUL_SOIL = new ClosedFueledForgeBlock("nether_forge_with_soul_soil", ForgeType.NETHER, ForgeFuel.SOUL_FIRE_BASE, true, BlockBehaviour.Properties.m_60926_(NETHER_FORGE).m_60916_(NETHER_FORGE).m_60953_(lit(13))).setFlame(ParticleTypes.f_123745_).reg();

    /**
     * Returns a function of the block state: the given value when the state's f_61443_ property is
     * true, else 0. For example, lit(13) yields 13 for a state where it is true and 0 where it is
     * false.
     */
    private static ToIntFunction<BlockState> lit(int light) {
        return state -> state.m_61143_(BlockStateProperties.f_61443_) ? light : 0;
    }

    @SubscribeEvent
    public static void reg(final RegistryEvent.Register<Block> e) {
        // This handler is a static method of this class, so the class is fully initialized before
        // it runs, and BLOCKS holds every constant added by reg().
        e.getRegistry().registerAll(BLOCKS.toArray(new Block[0]));
    }

}
