// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): loads the mod as FML does and keeps what each step gave.
package host;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public final class Loader {
    public record TransferHandler(Class<?> menu, ResourceLocation category, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {}

    public record ClickArea(Class<?> screen, int x, int y, int width, int height, List<ResourceLocation> categories) {}

    public static String modId;
    public static final Set<String> loadedMods = new LinkedHashSet<>(List.of("minecraft", "forge"));
    public static Object mod;
    public static Path configFile;
    public static final Map<String, String> steps = new LinkedHashMap<>();
    public static final List<Class<?>> subscribers = new ArrayList<>();
    public static final Map<ResourceLocation, Set<ResourceLocation>> sprites = new LinkedHashMap<>();
    public static final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
    public static final Map<ResourceLocation, BiomeLoadingEvent> biomes = new LinkedHashMap<>();
    public static final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> trades = new LinkedHashMap<>();
    public static final List<IModPlugin> jeiPlugins = new ArrayList<>();
    public static final List<TransferHandler> transferHandlers = new ArrayList<>();
    public static final List<ClickArea> clickAreas = new ArrayList<>();

    private Loader() {
    }

    private interface Step {
        String run() throws Exception;
    }

    private static void step(String name, Step body) {
        try {
            steps.put(name, body.run());
        } catch (Throwable t) {
            Throwable cause = t instanceof InvocationTargetException i ? i.getCause() : t;
            throw new IllegalStateException("loading failed at " + name + ": " + cause, cause);
        }
    }

    static void load(Path gameDir) {
        ClassLoader cl = Loader.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus(), forgeBus = MinecraftForge.EVENT_BUS;
        step("scan", () -> {
            URL toml = cl.getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("no META-INF/mods.toml on the classpath");
            try (Reader r = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
                List<Config> mods = new TomlParser().parse(r).get("mods");
                modId = mods.get(0).get("modId");
                for (Config m : mods) loadedMods.add(m.get("modId"));
            }
            for (String name : classNames(toml)) classes.add(Class.forName(name, false, cl));
            ModLoadingContext.get().setActiveNamespace(modId);
            return "mod " + modId + ", " + classes.size() + " classes in " + toml;
        });
        step("construct", () -> {
            // Only the first mods.toml entry is constructed, while FML constructs each listed mod.
            Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
            mod = main.getDeclaredConstructor().newInstance();
            return main.getName();
        });
        step("subscribers", () -> {
            StringJoiner out = new StringJoiner(", ");
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The Dist filter of EventBusSubscriber is not checked, so client-only subscribers
                // are registered too, unlike FML.
                if (s == null || !s.modid().isEmpty() && !s.modid().equals(modId)) continue;
                s.bus().bus().get().register(c);
                subscribers.add(c);
                out.add(c.getSimpleName() + " (" + s.bus() + ")");
            }
            return out.toString();
        });
        step("registries", () -> {
            Objects.requireNonNull(Blocks.f_50016_);
            Objects.requireNonNull(Items.f_42616_);
            // Register events fire only for these five registries, whereas Forge fires one for
            // every registry, including entities, sounds and others.
            return register(modBus, Block.class, ForgeRegistries.BLOCKS, "blocks") + ", " + register(modBus, Item.class, ForgeRegistries.ITEMS, "items")
                    + ", " + register(modBus, BlockEntityType.class, ForgeRegistries.BLOCK_ENTITIES, "block entity types")
                    + ", " + register(modBus, MenuType.class, ForgeRegistries.CONTAINERS, "menu types")
                    + ", " + register(modBus, Enchantment.class, ForgeRegistries.ENCHANTMENTS, "enchantments");
        });
        step("config", () -> {
            StringJoiner out = new StringJoiner("; ");
            for (ModConfig c : ModLoadingContext.get().configs)
                if (c.getType() == ModConfig.Type.COMMON) out.add(loadConfig(gameDir, c));
            return out.toString();
        });
        step("common setup", () -> {
            // FML dispatches setup events to mods in parallel, but here they run on this thread
            // one after the other.
            modBus.post(new FMLCommonSetupEvent());
            return "done";
        });
        step("client setup", () -> {
            modBus.post(new FMLClientSetupEvent());
            return ItemBlockRenderTypes.TYPE_BY_BLOCK.size() + " blocks given render layers, screens for "
                    + ForgeRegistries.CONTAINERS.getValues().stream().filter(t -> MenuScreens.getConstructor(t) != null).map(ForgeRegistries.CONTAINERS::getKey).toList()
                    + ", renderers for " + BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).keySet().stream().map(ForgeRegistries.BLOCK_ENTITIES::getKey).toList();
        });
        step("texture stitch", () -> {
            // Only the block and particle atlases are stitched, while the client has further
            // atlases, such as those for signs, chests and beds.
            for (ResourceLocation atlas : List.of(TextureAtlas.f_118259_, new ResourceLocation("minecraft", "textures/atlas/particles.png"))) {
                Set<ResourceLocation> added = new LinkedHashSet<>();
                modBus.post(new TextureStitchEvent.Pre(new TextureAtlas(atlas), added));
                sprites.put(atlas, added);
            }
            return sprites.toString();
        });
        step("data reload", Loader::reload);
        step("biomes", () -> {
            for (Object[] b : new Object[][] {{"plains", Biome.BiomeCategory.PLAINS}, {"forest", Biome.BiomeCategory.FOREST},
                    {"nether_wastes", Biome.BiomeCategory.NETHER}, {"the_end", Biome.BiomeCategory.THEEND}}) {
                BiomeLoadingEvent event = new BiomeLoadingEvent(new ResourceLocation("minecraft", (String) b[0]), (Biome.BiomeCategory) b[1], new BiomeGenerationSettingsBuilder());
                forgeBus.post(event);
                biomes.put(event.getName(), event);
            }
            return biomes.values().stream().map(e -> e.getName() + " " + e.getGeneration().features).collect(Collectors.joining(", "));
        });
        step("villager trades", () -> {
            StringJoiner out = new StringJoiner(", ");
            for (VillagerProfession p : VillagerProfession.ALL) {
                Int2ObjectMap<List<VillagerTrades.ItemListing>> map = new Int2ObjectOpenHashMap<>();
                for (int level = 1; level <= 5; level++) map.put(level, new ArrayList<>());
                forgeBus.post(new VillagerTradesEvent(map, p));
                trades.put(p, map);
                map.int2ObjectEntrySet().stream().filter(e -> !e.getValue().isEmpty()).forEach(e -> out.add(p + " level " + e.getIntKey() + ": " + e.getValue().stream()
                        .map(l -> l.m_5670_(null, new Random())).map(o -> Host.describe(o.getBaseCostA()) + " + " + Host.describe(o.getCostB()) + " -> " + Host.describe(o.getResult())
                                + ", " + o.getMaxUses() + " uses, " + o.getXp() + " xp, price multiplier " + o.getPriceMultiplier()).toList()));
            }
            return out.toString();
        });
        step("jei", () -> {
            for (Class<?> c : classes) {
                if (!c.isAnnotationPresent(JeiPlugin.class)) continue;
                IModPlugin plugin = (IModPlugin) c.getDeclaredConstructor().newInstance();
                plugin.getPluginUid();
                // JEI also calls further hooks such as registerCategories and registerRecipes, but
                // only transfer handlers and GUI click areas are collected here.
                plugin.registerRecipeTransferHandlers(new IRecipeTransferRegistration() {
                    @Override
                    public <C extends AbstractContainerMenu> void addRecipeTransferHandler(Class<C> menu, ResourceLocation uid, int recipeStart, int recipeCount, int invStart, int invCount) {
                        transferHandlers.add(new TransferHandler(menu, uid, recipeStart, recipeCount, invStart, invCount));
                    }
                });
                plugin.registerGuiHandlers(new IGuiHandlerRegistration() {
                    @Override
                    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> screen, int x, int y, int w, int h, ResourceLocation... uids) {
                        clickAreas.add(new ClickArea(screen, x, y, w, h, List.of(uids)));
                    }
                });
                jeiPlugins.add(plugin);
            }
            return jeiPlugins.stream().map(p -> p.getPluginUid().toString()).collect(Collectors.joining(", ")) + ": " + transferHandlers + " " + clickAreas;
        });
        // not loading steps: what the enchanting table / anvil checks and the creative screen show
        step("enchantments", () -> ids(ForgeRegistries.ENCHANTMENTS).stream().map(id -> ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(id))).map(e -> e.getRegistryName()
                + " (" + e.category + "): fits " + ForgeRegistries.ITEMS.getValues().stream().filter(i -> e.canEnchant(new ItemStack(i))).map(ForgeRegistries.ITEMS::getKey).toList()
                + ", max level " + e.m_6586_() + (e.m_6591_() ? ", treasure" : "") + ", cost at level 1: " + e.m_6183_(1) + "-" + e.m_6175_(1)).collect(Collectors.joining("; ")));
        step("creative tabs", () -> CreativeModeTab.TABS.stream().map(t -> {
            NonNullList<ItemStack> items = NonNullList.create();
            t.fillItemList(items);
            return t.label + " (icon " + Host.describe(t.getIconItem()) + "): " + items.stream().map(Host::describe).toList();
        }).collect(Collectors.joining("; ")));
    }

    static String reload() throws Exception {
        Data.load();
        Set<ResourceLocation> before = recipeIds();
        AddReloadListenerEvent event = new AddReloadListenerEvent(Data.RESOURCES);
        MinecraftForge.EVENT_BUS.post(event);
        reloadListeners.clear();
        reloadListeners.addAll(event.getListeners());
        CompletableFuture<Void> all = new CompletableFuture<>();
        AtomicInteger waiting = new AtomicInteger(reloadListeners.size());
        PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
            @Override
            public <T> CompletableFuture<T> m_6769_(T value) {
                if (waiting.decrementAndGet() == 0) all.complete(null);
                return all.thenApply(v -> value);
            }
        };
        // Listeners get null for the resource manager and both profilers, and their apply work
        // runs inline, while the game passes real ones and applies on the main thread.
        CompletableFuture.allOf(reloadListeners.stream().map(l -> l.m_5540_(barrier, null, null, null, ForkJoinPool.commonPool(), Runnable::run))
                .toArray(CompletableFuture[]::new)).get(30, TimeUnit.SECONDS);
        Set<ResourceLocation> removed = new TreeSet<>(Comparator.comparing(ResourceLocation::toString));
        removed.addAll(before);
        removed.removeAll(recipeIds());
        return reloadListeners.size() + " listeners, recipes " + before.size() + " -> " + recipeIds().size() + ", removed " + removed;
    }

    private static List<String> classNames(URL toml) throws Exception {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = new JarFile(Path.of(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI()).toFile())) {
                jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        } else {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        }
        names.removeIf(n -> n.endsWith("module-info.class") || n.endsWith("package-info.class"));
        return names.stream().map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().toList();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String register(IEventBus bus, Class<?> type, IForgeRegistry<?> registry, String what) {
        bus.post(new RegistryEvent.Register(type, registry));
        return ids(registry).size() + " " + what;
    }

    static List<String> ids(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().map(String::valueOf).filter(id -> id.startsWith(modId + ":")).sorted().toList();
    }

    private static String loadConfig(Path gameDir, ModConfig config) throws Exception {
        configFile = gameDir.resolve("config").resolve(config.getFileName());
        Config.setInsertionOrderPreserved(true);
        boolean exists = Files.exists(configFile);
        // The file is read and corrected once, while FML also watches it for changes and reloads
        // it.
        CommentedConfig data = exists ? new TomlParser().parse(configFile, FileNotFoundAction.THROW_ERROR) : TomlFormat.newConfig();
        IConfigSpec<?> spec = config.getSpec();
        if (spec.correct(data)) {
            Files.createDirectories(configFile.getParent());
            new TomlWriter().write(data, configFile, WritingMode.REPLACE);
        }
        spec.acceptConfig(data);
        return configFile + (exists ? " read: " : " written with defaults: ")
                + ((ForgeConfigSpec) spec).values.stream().map(v -> String.join(".", v.path) + " = " + v.get()).collect(Collectors.joining(", "));
    }

    private static Set<ResourceLocation> recipeIds() {
        return Data.RECIPES.f_44007_.values().stream().flatMap(m -> m.keySet().stream()).collect(Collectors.toSet());
    }
}
