// Plain stand-in for Minecraft's Entity, not the real class: a type and a place.
package net.minecraft.world.entity;

public class Entity {
    private final EntityType<?> type;
    private double x, y, z;
    private float yRot, xRot;

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public void moveTo(double x, double y, double z) {
        moveTo(x, y, z, yRot, xRot);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public String toString() {
        return type + " at (" + x + ", " + y + ", " + z + ")";
    }
}
