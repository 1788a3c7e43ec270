// Stands in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final String BROWN_DYE = "brown_dye";
}
