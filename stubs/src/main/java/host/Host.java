// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the harness the start and the tests drive: one level, one player and its actions.
package host;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public final class Host {
    public static ServerLevel level;
    public static ServerPlayer player;
    private static boolean loaded;
    private static RuntimeException failure;

    private Host() {
    }

    public static void load() {
        load(Path.of("").toAbsolutePath());
    }

    public static synchronized void load(Path gameDir) {
        if (failure != null) throw failure;
        if (loaded) return;
        try {
            Loader.load(gameDir);
        } catch (RuntimeException e) {
            failure = e;
            throw e;
        }
        level = new ServerLevel();
        player = new ServerPlayer(level);
        player.setPos(0.5, 64, 0.5);
        loaded = true;
    }

    public static String reload() throws Exception {
        return Loader.reload();
    }

    public static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new IllegalArgumentException("no item " + id);
        return item;
    }

    public static ItemStack hold(Item item) {
        return hold(new ItemStack(item));
    }

    public static ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item);
        stack.m_41764_(count);
        return hold(stack);
    }

    public static ItemStack hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    public static ItemStack held() {
        return player.m_21205_();
    }

    private static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), Direction.UP, pos, false);
    }

    public static InteractionResult place(BlockPos pos) {
        ItemStack stack = held();
        if (!(stack.m_41720_() instanceof BlockItem item)) return InteractionResult.FAIL;
        // The block is set at pos itself from a hit on its top face, without BlockItem.place's
        // replaceable check, setPlacedBy call or place sound; in the game that hit targets the
        // block above.
        BlockState state = item.getBlock().m_5573_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, stack, hit(pos)));
        if (state == null) return InteractionResult.FAIL;
        level.m_7731_(pos, state, 3);
        if (!player.m_7500_()) stack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    public static InteractionResult use(BlockPos pos) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit(pos));
        // After an uncancelled event only the block's use runs, while the game also tries the held
        // item's onItemUseFirst and useOn.
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit(pos));
    }

    public static void breakBlock(BlockPos pos) {
        // Sets air directly, with no BreakEvent, drops, experience or playerWillDestroy as when a
        // player mines a block.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public static void tick(int times) {
        for (int i = 0; i < times; i++) {
            level.tick();
            Menus.tick();
        }
    }

    public static boolean pourWater(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof LiquidBlockContainer block) return block.m_7361_(level, pos, state, Fluids.f_76193_.m_76068_(false));
        level.setWater(pos, true);
        return true;
    }

    public static void cauldron(BlockPos pos, int fill) { level.m_7731_(pos, Blocks.f_152476_.m_49966_().m_61124_(net.minecraft.world.level.block.LayeredCauldronBlock.f_153514_, fill), 3); }

    public static ItemEntity drop(double x, double y, double z) {
        ItemEntity entity = new ItemEntity(level, x, y, z, held().m_41777_());
        hold(ItemStack.f_41583_);
        level.addFreshEntity(entity);
        return entity;
    }

    public static String show(BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        StringBuilder out = new StringBuilder().append(level.m_8055_(pos)).append(level.m_8055_(pos).getLightEmission() > 0 ? " light " + level.m_8055_(pos).getLightEmission() : "")
                .append(be == null ? "" : " " + be.m_6945_(new CompoundTag()))
                .append(level.m_6425_(pos).m_76152_() == Fluids.f_76193_ ? " (water)" : "");
        level.m_142646_().m_142690_(EntityType.f_20461_, e -> {
            if (e.blockPosition().equals(pos)) out.append("\n").append(e);
        });
        return out.toString();
    }

    public static List<Component> tooltipComponents() {
        ItemStack stack = held();
        List<Component> lines = new ArrayList<>();
        lines.add(stack.getHoverName());
        // Only the hover name and event listeners fill this list, with null flags; the game's
        // getTooltipLines also adds the item's appendHoverText lines and enchantments before
        // posting the event.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines, null));
        return lines;
    }

    public static List<String> tooltip() {
        return tooltipComponents().stream().map(Component::getString).toList();
    }

    public static List<String> inventory() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < player.m_150109_().items.size(); i++) describe(out, i + (i == player.m_150109_().selected ? "*" : ""), player.m_150109_().items.get(i));
        describe(out, "offhand", player.m_150109_().offhand.get(0));
        return out;
    }

    private static void describe(List<String> out, String slot, ItemStack stack) {
        if (!stack.m_41619_()) out.add(slot + ": " + describe(stack));
    }

    public static String describe(ItemStack stack) {
        return stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + (stack.m_41782_() ? " " + stack.m_41783_() : "");
    }

    public static boolean click(double x, double y, int button) {
        return Menus.click(x, y, button);
    }

    public static String menu() {
        return Menus.describe();
    }

    public static boolean scroll(double x, double y, double delta) {
        return Menus.scroll(x, y, delta);
    }

    public static void button(int id) {
        Menus.button(id);
    }

    public static List<String> frame(int mouseX, int mouseY) {
        return Menus.render(mouseX, mouseY);
    }

    public static void shiftClick(int slot) {
        Menus.shiftClick(slot);
    }

    public static void close() {
        Menus.close(player);
    }

    public static ItemStack pick(BlockPos pos) {
        // Takes the block's item directly, where pick-block in the game asks the block's
        // getCloneItemStack.
        return new ItemStack(level.m_8055_(pos).m_60734_().m_5456_());
    }

    public static void displayTick(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // One animateTick call, while the client calls it on random blocks near the player every
        // tick.
        state.m_60734_().m_7100_(state, level, pos, level.f_46441_);
    }

    public static List<String> render(BlockPos pos) {
        return Menus.renderBlockEntity(level.m_7702_(pos));
    }

    public static List<String> drawn() {
        return take(Menus.DRAWN);
    }

    public static List<String> sent() {
        List<String> out = new ArrayList<>();
        player.f_8906_.sent.forEach(p -> out.add(String.valueOf(p)));
        player.f_8906_.sent.clear();
        return out;
    }

    public static List<String> played() {
        List<String> out = new ArrayList<>();
        out.addAll(take(level.sounds));
        out.addAll(take(level.particles));
        out.addAll(take(level.levelEvents));
        return out;
    }

    private static List<String> take(List<String> list) {
        List<String> out = new ArrayList<>(list);
        list.clear();
        return out;
    }

    public static List<String> registered() {
        List<String> out = new ArrayList<>();
        add(out, "blocks", ForgeRegistries.BLOCKS);
        add(out, "items", ForgeRegistries.ITEMS);
        add(out, "block entity types", ForgeRegistries.BLOCK_ENTITIES);
        add(out, "menu types", ForgeRegistries.CONTAINERS);
        add(out, "enchantments", ForgeRegistries.ENCHANTMENTS);
        return out;
    }

    private static void add(List<String> out, String what, IForgeRegistry<?> registry) {
        List<String> ids = Loader.ids(registry);
        out.add(ids.size() + " " + what + ": " + String.join(", ", ids));
    }
}
