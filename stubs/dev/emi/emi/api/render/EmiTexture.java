// Stand-in for EMI's EmiTexture.
package dev.emi.emi.api.render;

import net.minecraft.resources.ResourceLocation;

public record EmiTexture(ResourceLocation texture, int u, int v, int width, int height) {}
