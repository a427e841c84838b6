// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): making shapes.
package net.minecraft.world.phys.shapes;

import java.util.*;

public final class Shapes {
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new double[] {x1, y1, z1, x2, y2, z2}));
    }

    public static VoxelShape block() { return box(0, 0, 0, 1, 1, 1); }

    /**
     * Concatenates the box lists and keeps overlaps; vanilla computes a true union.
     */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        List<double[]> boxes = new ArrayList<>(first.boxes);
        for (VoxelShape s : others) boxes.addAll(s.boxes);
        return new VoxelShape(boxes);
    }
}
