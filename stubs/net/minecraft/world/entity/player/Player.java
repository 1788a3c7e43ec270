// Stands in for Minecraft's Player: the host sets its crouch and its look.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    private final UUID uuid = UUID.randomUUID();
    private boolean shiftKeyDown;
    private Vec3 lookAngle;

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public UUID getUUID() {
        return uuid;
    }

    public boolean isCrouching() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public Vec3 getLookAngle() {
        return lookAngle;
    }

    public void setLookAngle(Vec3 lookAngle) {
        this.lookAngle = lookAngle;
    }

    public double getEyeY() {
        return getY() + (shiftKeyDown ? 1.27 : 1.62);
    }
}
