// Stands in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public final ItemStack item;
    public int pickUpDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        // Velocity starts at zero, unlike Minecraft's small random toss.
        super(level, x, y, z);
        this.item = item;
    }

    public void setPickUpDelay(int pickUpDelay) {
        this.pickUpDelay = pickUpDelay;
    }
}
