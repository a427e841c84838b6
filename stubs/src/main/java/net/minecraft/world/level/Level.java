// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a level: block states (air by default), block entities, water, entities; sounds, particles and level events are kept in lists.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * Keeps the whole level in memory maps, with water as a flag on air positions rather than a water
 * block, and it records sounds, particles, level events and scheduled liquid ticks as strings in
 * public lists instead of sending them to players, unlike Minecraft.
 */
public abstract class Level implements LevelAccessor {
    public final Random f_46441_ = new Random();
    public final boolean f_46443_;
    public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>(), levelEvents = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Set<BlockPos> water = new HashSet<>();
    /** Positions of block entities changed since the level was last saved (the host saves no chunks). */
    public final Set<BlockPos> unsaved = new HashSet<>();
    private final List<Entity> entities = new ArrayList<>();
    private final TickList<Fluid> liquidTicks = (pos, fluid, delay) -> levelEvents.add("scheduled tick " + fluid + " at " + pos + " in " + delay);

    protected Level(boolean isClientSide) { f_46443_ = isClientSide; }

    public boolean m_5776_() { return f_46443_; }

    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public FluidState m_6425_(BlockPos pos) {
        BlockState state = m_8055_(pos);
        return !state.isAir() || !water.contains(pos) ? state.getFluidState() : Fluids.f_76193_.m_76068_(false);
    }

    public void setWater(BlockPos pos, boolean on) {
        if (on) water.add(pos);
        else water.remove(pos);
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.isAir()) states.remove(pos);
        else states.put(pos, state);
        old.onRemove(this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (!state.m_155947_()) {
            if (be != null) m_46747_(pos);
        } else if (be != null) {
            be.setBlockState(state);
        } else {
            be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
            if (be != null) setBlockEntity(be);
        }
        // Only shape updates reach the six neighbours; flag 1 makes no neighbour-changed calls and
        // flag 2 sends nothing to clients, unlike Minecraft.
        if ((flags & 16) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos next = pos.relative(d);
                BlockState near = m_8055_(next);
                BlockState updated = near.updateShape(d.m_122424_(), state, this, next, pos);
                if (updated != near) m_7731_(next, updated, flags & ~(1 | 32)); // no further neighbour updates from here
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        blockEntities.put(be.m_58899_(), be);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    protected LevelEntityGetter<Entity> m_142646_() {
        return new LevelEntityGetter<>() {
            public <U extends Entity> void m_142690_(EntityTypeTest<Entity, U> test, Consumer<U> consumer) {
                for (Entity e : List.copyOf(entities)) {
                    U u = test.tryCast(e);
                    if (u != null && e.m_6084_()) consumer.accept(u);
                }
            }

            public Iterable<Entity> getAll() { return entities; }
        };
    }

    public RecipeManager m_7465_() { return host.Data.RECIPES; }

    public TickList<Fluid> m_6217_() { return liquidTicks; }

    protected static String at(double x, double y, double z) { return String.format(Locale.ROOT, " at %.2f,%.2f,%.2f", x, y, z); }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound + at(x, y, z));
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound + " at " + pos);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) {
        sounds.add("local " + sound + at(x, y, z));
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle.writeToString() + at(x, y, z));
    }

    public void levelEvent(Player except, int type, BlockPos pos, int data) { levelEvents.add("level event " + type + " at " + pos); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        // Only block entities tick here, while entities are never ticked and are just dropped once
        // dead; the tick events always name the server side, even on a client level.
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = be.m_58900_();
            if (be.isRemoved() || !(state.m_60734_() instanceof EntityBlock block)) continue;
            BlockEntityTicker ticker = block.m_142354_(this, state, be.getType());
            if (ticker != null) ticker.tick(this, be.m_58899_(), state, be);
        }
        entities.removeIf(e -> !e.m_6084_());
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }
}
