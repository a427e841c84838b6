// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a shape, kept as a plain list of boxes {x1, y1, z1, x2, y2, z2}.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.stream.Collectors;

public class VoxelShape {
    public final List<double[]> boxes;

    VoxelShape(List<double[]> boxes) { this.boxes = boxes; }

    public String toString() { return boxes.stream().map(Arrays::toString).collect(Collectors.joining(",", "[", "]")); }
}
