// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the vanilla blocks the mod and the host's data need, registered when this class loads.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only the blocks listed here exist in this stub, and any other vanilla block is absent.
 */
public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.m_60939_(Material.AIR).air()));
    public static final Block f_50076_ = reg("bricks", new Block(Properties.m_60939_(Material.STONE).m_60999_().strength(2.0F, 6.0F)));
    public static final Block f_50129_ = reg("clay", new Block(Properties.m_60939_(Material.CLAY).m_60978_(0.6F)));
    public static final Block f_50625_ = reg("smithing_table", new SmithingTableBlock(Properties.m_60939_(Material.WOOD).m_60978_(2.5F)));
    public static final Block CAULDRON = reg("cauldron", new Block(Properties.m_60939_(Material.f_76279_).m_60999_().m_60978_(2.0F).m_60955_()));
    public static final Block f_152476_ = reg("water_cauldron", new LayeredCauldronBlock(Properties.m_60926_(CAULDRON)));
    public static final Block COAL_BLOCK = reg("coal_block", new Block(Properties.m_60939_(Material.STONE).m_60999_().strength(5.0F, 6.0F)));
    public static final Block NETHERRACK = reg("netherrack", new Block(Properties.m_60939_(Material.STONE).m_60999_().m_60978_(0.4F)));
    public static final Block SOUL_SAND = reg("soul_sand", new Block(Properties.m_60939_(Material.SAND).m_60978_(0.5F)));
    public static final Block SOUL_SOIL = reg("soul_soil", new Block(Properties.m_60939_(Material.DIRT).m_60978_(0.5F)));

    private static Block reg(String name, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation("minecraft", name)));
        return block;
    }
}
