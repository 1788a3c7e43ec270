package com.brirorex.poopandfarts.events;

import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Holds flight state per player UUID across ticks; works alongside PoopEvent, so a new crouch both
 * drops an item and starts this timer.
 */
@EventBusSubscriber(modid = "poopandfarts")
public class CrouchFlightEvent {
    
    // Track how long each player has been crouching
    private static final WeakHashMap<UUID, Integer> crouchTimerTracker = new WeakHashMap<>();
    // Track if player is currently in flight mode
    private static final WeakHashMap<UUID, Boolean> isFlyingTracker = new WeakHashMap<>();
    
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Level level = player.level();
        
        if (level.isClientSide()) return;
        
        UUID playerId = player.getUUID();
        boolean isCrouching = player.isCrouching();
        // Read before the timer update, so flight started this tick is applied via the local copy
        // set below.
        boolean currentlyFlying = isFlyingTracker.getOrDefault(playerId, false);
        
        // Handle crouch timer
        if (isCrouching) {
            int ticksCrouched = crouchTimerTracker.getOrDefault(playerId, 0) + 1;
            crouchTimerTracker.put(playerId, ticksCrouched);
            
            // After 50 ticks (2.5 seconds), enable flight mode
            if (ticksCrouched >= 50 && !currentlyFlying) {
                isFlyingTracker.put(playerId, true);
                // Setting the local too lets flight start on this same tick, though the multiplier
                // is 0 at tick 50.
                currentlyFlying = true;
            }
        } else {
            // Reset crouch timer when standing up
            crouchTimerTracker.put(playerId, 0);
            // Disable flight when standing up
            if (currentlyFlying) {
                isFlyingTracker.put(playerId, false);
            }
        }
        
        // Apply flight if player is in flight mode AND is actively crouching
        if (currentlyFlying) {
            // If player stood up, immediately stop the boost
            if (!isCrouching) {
                isFlyingTracker.put(playerId, false);
                return;
            }
            
            // The timer was stored earlier this tick while crouching, so the default is not
            // reached here.
            int ticksCrouched = crouchTimerTracker.getOrDefault(playerId, 100);
            
            // Ticks crouched relative to 100 (negative before that point)
            int flightTicks = ticksCrouched - 100;
            // Multiplier grows by 0.02 per tick
            double accelerationMultiplier = 1.0 + Math.min(flightTicks * 0.02, 3.0); // Cap at 4x speed
            
            Vec3 look = player.getLookAngle();
            // Base boost scaled by the acceleration multiplier
            double forwardBoost = 0.15 * accelerationMultiplier;
            Vec3 boost = look.scale(forwardBoost);
            
            // Add the boost to the current movement
            player.setDeltaMovement(player.getDeltaMovement().add(boost));
            // Without this the server's new velocity is not pushed to the client, which predicts
            // the player's own motion.
            player.hurtMarked = true;
            
            // Visual effects
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, 
                    player.getX(), player.getY() + 1.0, player.getZ(), 
                    5, 0.3, 0.3, 0.3, 0.0);
            }
            
            // A flight lands without fall damage
            player.fallDistance = 0;
        }
    }
}
