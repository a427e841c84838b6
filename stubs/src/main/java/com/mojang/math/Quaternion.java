// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a rotation.
package com.mojang.math;

public final class Quaternion {
    public final float i, j, k, r;
    private final String text;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        double half = (degrees ? Math.toRadians(angle) : angle) / 2;
        float s = (float) Math.sin(half);
        i = axis.x * s;
        j = axis.y * s;
        k = axis.z * s;
        r = (float) Math.cos(half);
        text = "rotate " + axis + " " + (degrees ? angle : (float) Math.toDegrees(angle));
    }

    /**
     * Gives the rotate text that PoseStack logs, unlike the real class, which lists the
     * components.
     */
    public String toString() {
        return text;
    }
}
