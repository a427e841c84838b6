/*
 * Declares the mod's common config with Forge's spec builder, and turns its list of heating
 * material strings into registered materials. A static block builds the Common holder and the spec
 * in one configure call, so SPEC and COMMON describe the same values. Common defines two sections.
 * Recipes holds the recipe removal switch and the material list, and Generation holds three kaolin
 * clay numbers. regHeatingMaterials reads the list at call time and hands each line to
 * parseHeatingMaterial, which splits the line into name-value pairs and builds one material from
 * them.
 */
package com.selnevik.config;

import com.selnevik.items.HeatingMaterial;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config
{
    public static final ForgeConfigSpec SPEC;
    public static final Common COMMON;

    static
    {
        // configure passes the builder to the Common constructor and returns the built object
        // together with the finished spec.
        final Pair<Common, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON = pair.getLeft();
        SPEC = pair.getRight();
    }

    public static class Common
    {
        public final ForgeConfigSpec.BooleanValue removeVanillaRecipe;
        public final ForgeConfigSpec.ConfigValue<List<String>> heatingMaterials;
        public final ForgeConfigSpec.ConfigValue<Integer> clayMaxHeight;
        public final ForgeConfigSpec.ConfigValue<Integer> clayCount;
        public final ForgeConfigSpec.ConfigValue<Integer> claySize;

        public Common(final ForgeConfigSpec.Builder builder)
        {
            // Each push opens a named section and each pop closes it, so the keys defined in
            // between belong to that section and the push/pop pairs must stay balanced.
            builder.push("Recipes");
            this.removeVanillaRecipe = builder.comment("Removes recipes for items that can be made at smithing table.").define("RemoveRecipes", true);
            // The default is an empty list, so no custom materials exist until lines are added.
            this.heatingMaterials = builder.comment("List of custom materials that can be heated.", "Parameters:", "> item - item id", "> tag - item tag id", "> minheat - minimum heating value for forging", "> maxheat - maximum heating value for forging", "> fuel_level (Soul soil fuel level = 1, other = 0) #optional", "Example: \"tag = forge:eggs, minheat = 300, maxheat = 1000, fuel_level = 1\"")
                    .define("HeatingMaterials", Lists.newArrayList());
            builder.pop().push("Generation");
            this.clayMaxHeight = builder.comment("Maximum height of kaolin clay generation [default = 80]").define("KaolinClayMaxHeight", 80);
            this.clayCount = builder.comment("Count of kaolin clay in one chunk [default = 6]").define("KaolinClayCount", 6);
            this.claySize = builder.comment("Count of kaolin clay blocks in one place [default = 24]").define("KaolinClaySize", 24);
            builder.pop();
        }

        public void init()
        {
        }

        public void regHeatingMaterials()
        {
            // A line that throws while parsing, such as one with a non-numeric heat value from
            // Integer.valueOf, is printed and skipped, and the following lines are still parsed.
            for (String line : this.heatingMaterials.get())
            {
                try
                {
                    parseHeatingMaterial(line);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    // Parses a comma separated list of "name = value" pairs and registers the described heating material
    private static void parseHeatingMaterial(String input)
    {
        boolean istag = false;
        Tag<Item> tag = null;
        Item item = null;
        int minheat = -1, maxheat = -1;
        int fuellevel = 0;
        int comma = -1;

        // Each pass cuts off the text up to the next comma, and the pass that finds no comma
        // handles the remainder and ends the loop. For "tag = forge:eggs, minheat = 300", the
        // first pass yields name "tag" and value "forge:eggs", and the second yields name
        // "minheat" and value "300".
        do
        {
            comma = input.indexOf(',');
            String token = input;
            if (comma >= 0)
            {
                token = input.substring(0, comma).trim();
                input = input.substring(comma + 1);
            }

            int equalsIndex = token.indexOf('=');
            // A token without '=' gets an empty name, and its value is the whole token, so it
            // matches no case and is ignored, as are unknown names.
            String name = token.substring(0, Math.max(equalsIndex, 0)).trim();
            String value = token.substring(equalsIndex + 1).trim();

            switch (name.toLowerCase(Locale.ROOT))
            {
                case "item":
                    item = Registry.f_122827_.m_6612_(new ResourceLocation(value)).orElse(null);
                    // When a line holds both item and tag, whichever comes last decides which one
                    // the builder uses.
                    istag = false;
                    break;
                case "tag":
                    tag = ItemTags.createOptional(new ResourceLocation(value));
                    istag = true;
                    break;
                case "minheat":
                    minheat = Integer.valueOf(value);
                    break;
                case "maxheat":
                    maxheat = Integer.valueOf(value);
                    break;
                case "fuel_level":
                    fuellevel = Integer.valueOf(value);
                    break;
            }
        }
        while (comma >= 0);

        // Heat bounds stay -1 when the line omits them, and the fuel level stays 0, matching the
        // optional note in the config comment.
        HeatingMaterial.Builder builder = null;
        if (istag)
            builder = HeatingMaterial.Builder.create(tag);
        else
            builder = HeatingMaterial.Builder.create(item);

        builder.heat(minheat, maxheat).fuelLevel(fuellevel).build();
    }
}
