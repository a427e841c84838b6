// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a stack of affine transforms, with a readable log of what was applied.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /**
     * A pose here is a 3x4 double matrix plus a log of applied operations, whereas the real Pose
     * holds a float Matrix4f and a normal Matrix3f; no normal matrix is kept here.
     */
    private record Pose(double[] m, String log) {
    }

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new Pose(new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0}, ""));
    }

    private void apply(double[] m, String op) {
        poses.add(new Pose(m, (poses.removeLast().log + " " + op).trim()));
    }

    public void m_85836_() {
        Pose p = poses.getLast();
        poses.add(new Pose(p.m.clone(), p.log));
    }

    public void m_85849_() {
        poses.removeLast();
    }

    public void m_85837_(double x, double y, double z) {
        double[] m = poses.getLast().m.clone();
        for (int r = 0; r < 3; r++) m[r * 4 + 3] += m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z;
        apply(m, "translate " + x + "," + y + "," + z);
    }

    public void m_85841_(float x, float y, float z) {
        double[] m = poses.getLast().m.clone();
        for (int r = 0; r < 3; r++) {
            m[r * 4] *= x;
            m[r * 4 + 1] *= y;
            m[r * 4 + 2] *= z;
        }
        apply(m, "scale " + x + "," + y + "," + z);
    }

    public void m_85845_(Quaternion q) {
        double i = q.i, j = q.j, k = q.k, w = q.r;
        double[] rot = {1 - 2 * (j * j + k * k), 2 * (i * j - k * w), 2 * (i * k + j * w),
                2 * (i * j + k * w), 1 - 2 * (i * i + k * k), 2 * (j * k - i * w),
                2 * (i * k - j * w), 2 * (j * k + i * w), 1 - 2 * (i * i + j * j)};
        double[] m = poses.getLast().m.clone(), old = m.clone();
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++) m[r * 4 + c] = old[r * 4] * rot[c] + old[r * 4 + 1] * rot[3 + c] + old[r * 4 + 2] * rot[6 + c];
        apply(m, q.toString());
    }

    // Where a point lands under the current transform.
    public double[] transform(double x, double y, double z) {
        double[] m = poses.getLast().m;
        double[] out = new double[3];
        for (int r = 0; r < 3; r++) out[r] = m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z + m[r * 4 + 3];
        return out;
    }

    public double scaleX() {
        return poses.getLast().m[0];
    }

    public String toString() {
        return poses.getLast().log;
    }
}
