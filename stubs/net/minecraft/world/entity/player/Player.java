// Stands in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    public boolean shiftKeyDown;
    public Vec3 lookAngle;
    private final UUID uuid = UUID.randomUUID();

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Reads the key directly; Minecraft goes by the crouching pose.
     */
    public boolean isCrouching() {
        return shiftKeyDown;
    }

    public Vec3 getLookAngle() {
        return lookAngle;
    }

    public double getEyeY() {
        return getY() + (shiftKeyDown ? 1.27 : 1.62);
    }
}
