package com.brirorex.poopandfarts.events;

import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "poopandfarts")
public class PoopEvent {
    
    // Track crouching state for each player to detect new crouches
    private static final WeakHashMap<UUID, Boolean> crouchingTracker = new WeakHashMap<>();
    
    // Handle crouch poop activation - automatically check state every tick
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        
        // Only process on server side
        if (player.level().isClientSide()) return;
        
        UUID playerId = player.getUUID();
        boolean isCrouching = player.isCrouching();
        // Unknown players default to not crouching, so one already crouching on their first
        // tracked tick still triggers a drop.
        boolean wasCrouching = crouchingTracker.getOrDefault(playerId, false);
        
        // If player is crouching now but wasn't crouching before, execute poop
        if (isCrouching && !wasCrouching) {
            executePoop(player);
        }
        
        // Update crouch tracker for next tick
        crouchingTracker.put(playerId, isCrouching);
    }
    
    private static void executePoop(Player player) {
        // Only reached on the server, because the tick handler returns early on the client.
        Level level = player.level();
        
        // Create poop item - brown dye named "Poop"
        ItemStack poop = new ItemStack(Items.BROWN_DYE);
        // The custom name is an item component, so this stack only merges with other stacks that
        // have the same name.
        poop.set(DataComponents.CUSTOM_NAME, Component.literal("Poop"));
        
        // Create item entity at player's position
        ItemEntity poopEntity = new ItemEntity(level, 
            player.getX(), 
            player.getY() + 0.3, // Just above ground
            player.getZ(), 
            poop);
        
        // Short pickup delay - 15 ticks
        poopEntity.setPickUpDelay(15);
        
        // Set velocity - opposite the look direction, slightly upward
        Vec3 look = player.getLookAngle();
        // Looking due south (0,0,1) gives (0, 0.1, -0.3): back and slightly up.
        Vec3 shootVelocity = look.scale(-0.3).add(0, 0.1, 0);
        poopEntity.setDeltaMovement(shootVelocity);
        // Marks the entity so the velocity set above is sent to clients.
        poopEntity.hasImpulse = true;
        
        // Spawn the poop entity
        level.addFreshEntity(poopEntity);
    }
}
