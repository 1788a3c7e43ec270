// Stands in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record Particles(String type, double x, double y, double z, int count) {
    }

    public final List<Particles> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public void sendParticles(String type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        // Only logs type, position and count; sends no packets.
        particles.add(new Particles(type, x, y, z, count));
    }
}
