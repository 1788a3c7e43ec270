// Stands in for Minecraft's DataComponents.
package net.minecraft.core.component;

public class DataComponents {
    public static final String CUSTOM_NAME = "custom_name";
}
