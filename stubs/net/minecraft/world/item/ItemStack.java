// Stands in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/**
 * Name and components only, without a count.
 */
public class ItemStack {
    public final String item;
    private final Map<String, Object> components = new HashMap<>();

    public ItemStack(String item) {
        this.item = item;
    }

    public void set(String component, Object value) {
        components.put(component, value);
    }

    public Object get(String component) {
        return components.get(component);
    }
}
