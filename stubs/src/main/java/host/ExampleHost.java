// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the example start: loads the mod, then runs a player's actions read from standard input.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.StringJoiner;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class ExampleHost {
    private static final String HELP = """
            hold <item id> [count] | place x y z | use x y z | break x y z | tick [n] | water x y z | cauldron x y z level | drop x y z
            show x y z | tooltip | inventory | frame [mouseX mouseY] | click x y [button] | scroll x y delta | button id | shift slot | menu | close
            pick x y z | display x y z | render x y z | drawn | sent | played | registered | help""";

    public static void main(String[] args) throws Exception {
        Host.load(Path.of("").toAbsolutePath());
        Loader.steps.forEach((step, result) -> System.out.println(step + ": " + result));
        System.out.println("heating materials: " + heatingMaterials());
        System.out.println("player at 0.5 64 0.5; type help for the commands");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                System.out.println(run(line.trim().split("\\s+")));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static Object run(String[] a) {
        return switch (a[0]) {
            case "hold" -> Host.describe(Host.hold(Host.item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "place" -> Host.place(pos(a));
            case "use" -> Host.use(pos(a));
            case "break" -> { Host.breakBlock(pos(a)); yield "broken"; }
            case "tick" -> { Host.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1); yield "ticked"; }
            case "water" -> Host.pourWater(pos(a));
            case "cauldron" -> { Host.cauldron(pos(a), Integer.parseInt(a[4])); yield Host.show(pos(a)); }
            // The whole held stack lands at the given point, where the game throws one item (or
            // the stack, with Ctrl) from the player's eyes.
            case "drop" -> Host.drop(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "show" -> Host.show(pos(a));
            case "tooltip" -> String.join("\n", Host.tooltip());
            case "inventory", "inv" -> String.join("\n", Host.inventory());
            case "click" -> Host.click(Double.parseDouble(a[1]), Double.parseDouble(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 0);
            case "scroll" -> Host.scroll(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "menu" -> Host.menu();
            case "frame" -> String.join("\n", Host.frame(a.length > 2 ? Integer.parseInt(a[1]) : 0, a.length > 2 ? Integer.parseInt(a[2]) : 0));
            case "button" -> { Host.button(Integer.parseInt(a[1])); yield "pressed"; }
            case "shift" -> { Host.shiftClick(Integer.parseInt(a[1])); yield "moved"; }
            case "close" -> { Host.close(); yield "closed"; }
            case "pick" -> Host.describe(Host.pick(pos(a)));
            case "display" -> { Host.displayTick(pos(a)); yield String.join("\n", Host.played()); }
            case "render" -> String.join("\n", Host.render(pos(a)));
            case "drawn" -> String.join("\n", Host.drawn());
            case "sent" -> String.join("\n", Host.sent());
            case "played" -> String.join("\n", Host.played());
            case "registered" -> String.join("\n", Host.registered());
            case "help" -> HELP;
            default -> "unknown command; " + HELP;
        };
    }

    // the mod's heating-material table as common setup and the config left it, read through its public HeatingMaterial.get
    private static String heatingMaterials() throws Exception {
        Method get = Class.forName("com.selnevik.items.HeatingMaterial").getMethod("get", Item.class);
        StringJoiner out = new StringJoiner(", ");
        for (var id : ForgeRegistries.ITEMS.getKeys().stream().sorted(Comparator.comparing(Object::toString)).toList()) {
            Object m = get.invoke(null, ForgeRegistries.ITEMS.getValue(id));
            if (m != null) out.add(id + " " + m.getClass().getMethod("getMinHeat").invoke(m) + "-" + m.getClass().getMethod("getMaxHeat").invoke(m));
        }
        return out.toString();
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }
}
