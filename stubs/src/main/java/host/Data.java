// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): loads the data on the classpath: item tags and recipes.
package host;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerResources;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.UpgradeRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class Data {
    public static RecipeManager RECIPES = new RecipeManager();
    public static ServerResources RESOURCES = new ServerResources(RECIPES);
    private static final Map<String, RecipeType<?>> TYPES = new HashMap<>(Map.of("smithing", RecipeType.f_44113_));

    /** Reads data/<ns>/tags/items/**.json into the item tags and data/<ns>/recipes/**.json into RECIPES. */
    public static void load() {
        Map<String, String> files = new LinkedHashMap<>();
        Set<File> seen = new HashSet<>();
        try {
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) visit(new File(entry), seen, files);
            if (Data.class.getClassLoader() instanceof java.net.URLClassLoader loader)
                for (java.net.URL url : loader.getURLs()) visit(new File(url.toURI()), seen, files);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the data on the classpath", e);
        }
        Map<ResourceLocation, List<String>> tags = new LinkedHashMap<>();
        Map<ResourceLocation, JsonObject> recipes = new LinkedHashMap<>();
        files.forEach((path, text) -> {
            String[] p = path.split("/", 4);
            if (p.length < 4) return;
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            if (p[2].equals("tags") && p[3].startsWith("items/")) {
                List<String> values = tags.computeIfAbsent(id(p[1], p[3].substring(6)), k -> new ArrayList<>());
                if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                // Object entries keep only their id, and their required flag is ignored here.
                for (JsonElement v : json.getAsJsonArray("values")) values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString());
            } else if (p[2].equals("recipes")) {
                recipes.put(id(p[1], p[3]), json);
            }
        });
        Map<ResourceLocation, Set<Item>> resolved = new LinkedHashMap<>();
        for (ResourceLocation id : tags.keySet()) resolve(id, tags, resolved);
        ItemTags.HELPER.bind(resolved);

        Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> byType = new LinkedHashMap<>();
        recipes.forEach((id, json) -> {
            try {
                Recipe<?> recipe = recipe(id, json);
                byType.computeIfAbsent(recipe.getType(), t -> new LinkedHashMap<>()).put(id, recipe);
            } catch (RuntimeException e) {
                System.err.println("recipe " + id + " skipped: " + e.getMessage());
            }
        });
        Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> immutable = new LinkedHashMap<>();
        byType.forEach((t, m) -> immutable.put(t, ImmutableMap.copyOf(m)));
        RECIPES.f_44007_ = ImmutableMap.copyOf(immutable);
    }

    private static ResourceLocation id(String namespace, String file) {
        return new ResourceLocation(namespace, file.substring(0, file.length() - ".json".length()));
    }

    private static void visit(File root, Set<File> seen, Map<String, String> files) throws Exception {
        if (!root.exists() || !seen.add(root.getCanonicalFile())) return;
        if (root.isDirectory()) {
            Path base = root.toPath();
            if (!Files.isDirectory(base.resolve("data"))) return;
            try (Stream<Path> walk = Files.walk(base.resolve("data"))) {
                for (Path p : (Iterable<Path>) walk.filter(p -> p.toString().endsWith(".json")).sorted()::iterator)
                    files.put(base.relativize(p).toString().replace(File.separatorChar, '/'), Files.readString(p));
            }
            return;
        }
        try (JarFile jar = new JarFile(root)) {
            List<JarEntry> entries = Collections.list(jar.entries());
            entries.sort((a, b) -> a.getName().compareTo(b.getName()));
            for (JarEntry e : entries) {
                if (e.getName().startsWith("data/") && e.getName().endsWith(".json"))
                    files.put(e.getName(), new String(jar.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            }
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
            if (classPath != null) {
                for (String entry : classPath.trim().split("\\s+")) visit(new File(new URL(root.toURI().toURL(), entry).toURI()), seen, files);
            }
        } catch (IOException e) {
            // not a jar: nothing to read
        }
    }

    private static Set<Item> resolve(ResourceLocation id, Map<ResourceLocation, List<String>> tags, Map<ResourceLocation, Set<Item>> resolved) {
        Set<Item> items = resolved.get(id);
        if (items != null) return items;
        items = new LinkedHashSet<>();
        resolved.put(id, items);
        for (String value : tags.getOrDefault(id, List.of())) {
            if (value.startsWith("#")) {
                items.addAll(resolve(new ResourceLocation(value.substring(1)), tags, resolved));
            } else {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(value));
                // Unknown item ids are dropped silently, while the game refuses to load a tag that
                // has a missing required entry.
                if (item != null) items.add(item);
            }
        }
        return items;
    }

    private static Recipe<?> recipe(ResourceLocation id, JsonObject json) {
        String type = new ResourceLocation(json.get("type").getAsString()).getPath();
        if (type.equals("smithing"))
            return new UpgradeRecipe(id, ingredient(json.getAsJsonObject("base")), ingredient(json.getAsJsonObject("addition")), stack(json.getAsJsonObject("result")));
        // Only smithing recipes are built in full here. Every other type becomes a Plain entry,
        // while the game parses each type through its own serializer.
        return new Plain(id, TYPES.computeIfAbsent(type.startsWith("crafting_") ? "crafting" : type, t -> t.equals("crafting") ? RecipeType.CRAFTING : RecipeType.register(t)));
    }

    private static Ingredient ingredient(JsonObject json) {
        return json.has("tag") ? Ingredient.of(ItemTags.createOptional(new ResourceLocation(json.get("tag").getAsString()))) : Ingredient.of(item(json));
    }

    private static ItemStack stack(JsonObject json) {
        return new ItemStack(item(json), json.has("count") ? json.get("count").getAsInt() : 1);
    }

    private static Item item(JsonObject json) {
        String name = json.get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        if (item == null) throw new IllegalArgumentException("no item " + name);
        return item;
    }

    /** A recipe of a type the host does not run: kept by id and type only. */
    record Plain(ResourceLocation getId, RecipeType<?> getType) implements Recipe<Container> {
        /**
         * Plain recipes never match and always yield an empty stack, so crafting and the other
         * non-smithing types cannot be carried out here as they are in the game.
         */
        public boolean m_5818_(Container container, Level level) {
            return false;
        }

        public ItemStack m_5874_(Container container) {
            return ItemStack.f_41583_;
        }

        public ItemStack m_8043_() {
            return ItemStack.f_41583_;
        }
    }
}
