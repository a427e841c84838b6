/*
 * Builds a single block entity type for ForgeBlockEntity under the key "forge" and registers it
 * when the mod event bus fires the block-entity-type registry event. The type is created while
 * this class initializes, using the blocks held in ModBlocks.FORGES at that moment.
 */
package com.selnevik.init;

import com.selnevik.blocks.entity.ForgeBlockEntity;
import com.mojang.datafixers.types.Type;

import net.minecraft.Util;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBlockEntities {

    /**
     * toArray copies FORGES now, so only blocks already in the set can use this type; reading
     * FORGES first finishes ModBlocks' static initialization.
     */
    public static final BlockEntityType<ForgeBlockEntity> FORGE = register("forge",
            BlockEntityType.Builder.m_155273_(ForgeBlockEntity::new, ModBlocks.FORGES.toArray(new Block[0])));

    private static <T extends BlockEntity> BlockEntityType<T> register(String key, BlockEntityType.Builder<T> builder) {
        // The type returned for the block-entity reference and this key is handed to the builder
        // to build the BlockEntityType.
        Type<?> type = Util.m_137456_(References.f_16781_, key);
        BlockEntityType<T> result = builder.m_58966_(type);
        // The cast is needed because setRegistryName returns Forge's general registry entry type,
        // not BlockEntityType<T>.
        return (BlockEntityType<T>) result.setRegistryName(key);
    }

    @SubscribeEvent
    public static void register(final RegistryEvent.Register<BlockEntityType<?>> e) {
        e.getRegistry().registerAll(
                FORGE
        );
    }

}
