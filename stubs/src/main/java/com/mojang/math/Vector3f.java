// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a float 3-vector (rotation axes).
package com.mojang.math;

public class Vector3f {
    public static final Vector3f f_122222_ = new Vector3f(-1.0F, 0.0F, 0.0F);
    public static final Vector3f f_122226_ = new Vector3f(0.0F, 0.0F, -1.0F);
    final float x, y, z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternion m_122240_(float degrees) {
        return new Quaternion(this, degrees, true);
    }

    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
