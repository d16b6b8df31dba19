// Plain stand-in for Minecraft's Entity, not the real class: a type and a place (facing is not kept).
package net.minecraft.world.entity;

public class Entity {
    private final EntityType<?> type;
    private double x, y, z;

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public void moveTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        moveTo(x, y, z);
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
