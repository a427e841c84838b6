// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): opens menus (server menu, client copy, screen), passes the player's clicks, records drawing.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

/**
 * Plays the server and client sides of opening a menu in one call: the server menu, a client copy
 * made by the menu type's factory and a screen sized 427x240. It then passes clicks and keeps
 * drawn lines for later reading.
 */
public final class Menus {
    public static final List<String> DRAWN = new ArrayList<>();
    public static ServerPlayer player;
    public static AbstractContainerMenu clientMenu;
    public static Screen screen;
    private static int containerCounter;

    public static OptionalInt open(ServerPlayer p, MenuProvider provider, Consumer<FriendlyByteBuf> extra) {
        if (p.containerMenu != null) close(p);
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, p.m_150109_(), p);
        if (menu == null) return OptionalInt.empty();
        player = p;
        p.containerMenu = menu;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(p, menu));
        if (p.containerMenu != menu) return OptionalInt.of(menu.f_38840_);
        FriendlyByteBuf buf = null;
        if (extra != null) {
            buf = new FriendlyByteBuf();
            extra.accept(buf);
        }
        // The client copy is built here at once, where the game sends an open-screen packet to the
        // client.
        clientMenu = menu.m_6772_().create(menu.f_38840_, p.m_150109_(), buf);
        screen = screenFor(menu.m_6772_(), clientMenu, p, provider);
        screen.init(Minecraft.m_91087_(), 427, 240);
        menu.broadcastChanges();
        return OptionalInt.of(menu.f_38840_);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Screen screenFor(MenuType type, AbstractContainerMenu menu, ServerPlayer p, MenuProvider provider) {
        MenuScreens.ScreenConstructor factory = MenuScreens.getConstructor(type);
        if (factory == null) throw new IllegalStateException("no screen registered for menu type " + type.getRegistryName());
        return factory.create(menu, p.m_150109_(), provider.m_5446_());
    }

    public static void close(Player p) {
        AbstractContainerMenu menu = p.containerMenu;
        if (menu != null) menu.m_6877_(p);
        if (clientMenu != null) clientMenu.m_6877_(p);
        // The game leaves the player's inventory menu open after a close; here no menu stays open.
        p.containerMenu = null;
        clientMenu = null;
        screen = null;
    }

    // A server tick for the player's menu: closed when no longer valid, else its changes go to the client copy.
    public static void tick() {
        if (player == null || player.containerMenu == null) return;
        if (!player.containerMenu.m_6875_(player)) close(player);
        else player.containerMenu.broadcastChanges();
    }

    public static AbstractContainerMenu serverMenu(int containerId) {
        return player != null && player.containerMenu != null && player.containerMenu.f_38840_ == containerId ? player.containerMenu : null;
    }

    public static AbstractContainerMenu remoteOf(AbstractContainerMenu menu) {
        return player != null && menu == player.containerMenu ? clientMenu : null;
    }

    public static boolean isClientCopy(AbstractContainerMenu menu) {
        return menu == clientMenu;
    }

    // The client copy as the screen sees it: its synced values and its filled slots.
    public static String describe() {
        if (clientMenu == null) return "no menu open";
        StringBuilder out = new StringBuilder(clientMenu.getClass().getSimpleName() + " data " + clientMenu.syncedData());
        clientMenu.f_38839_.forEach(s -> { if (s.m_6657_()) out.append("\n slot ").append(s.index).append(": ").append(Host.describe(s.m_7993_())); });
        return out.toString();
    }

    public static boolean click(double x, double y, int button) {
        return screen.m_6375_(x, y, button);
    }

    public static boolean scroll(double x, double y, double delta) {
        return screen.m_6050_(x, y, delta);
    }

    public static void shiftClick(int slot) {
        Minecraft.m_91087_().f_91072_.handleInventoryMouseClick(clientMenu.f_38840_, slot, 0, ClickType.QUICK_MOVE, player);
    }

    public static void button(int id) {
        Minecraft.m_91087_().f_91072_.m_105208_(clientMenu.f_38840_, id);
    }

    // Draws the open screen for a mouse position; gives what this frame drew.
    public static List<String> render(int mouseX, int mouseY) {
        int from = DRAWN.size();
        screen.m_6305_(new PoseStack(), mouseX, mouseY, 0);
        return new ArrayList<>(DRAWN.subList(from, DRAWN.size()));
    }

    // Draws one block entity with its registered renderer; gives what it drew.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> renderBlockEntity(BlockEntity be) {
        int from = DRAWN.size();
        BlockEntityRenderer r = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).get(be.getType());
        if (r != null) r.m_6922_(be, 0, new PoseStack(), new MultiBufferSource() {}, 0xF000F0, 0xA0000);
        return new ArrayList<>(DRAWN.subList(from, DRAWN.size()));
    }

    public static void draw(String line) {
        DRAWN.add(line);
    }

    public static String name(ItemStack stack) {
        return (stack.m_41613_() != 1 ? stack.m_41613_() + "x " : "") + stack.m_41720_().getRegistryName();
    }
}
