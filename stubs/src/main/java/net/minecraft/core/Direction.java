// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the six directions.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    public int m_122429_() { return x; }

    public int getStepY() { return y; }

    public int m_122431_() { return z; }

    public Axis m_122434_() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("no horizontal turn for " + this);
        };
    }

    public Direction getCounterClockWise() { return getClockWise().m_122424_(); }

    public String getName() { return name().toLowerCase(Locale.ROOT); }

    public String toString() { return getName(); }

    /**
     * Only the three constants are given here, without the methods that Minecraft's Axis has.
     */
    public enum Axis {
        X, Y, Z
    }
}
