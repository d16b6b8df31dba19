// Plain stand-in for Minecraft's ParticleTypes, not the real class: a particle type is its id.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final ResourceLocation FIREWORK = ResourceLocation.withDefaultNamespace("firework");
}
