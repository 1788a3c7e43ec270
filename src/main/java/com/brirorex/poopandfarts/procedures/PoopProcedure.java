package com.brirorex.poopandfarts.procedures;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PoopProcedure {
    /**
     * No side check here, so the caller decides whether this runs on the server.
     */
    public static void execute(Player player) {
        Level level = player.level();
        
        // Create poop item - brown dye
        ItemStack poop = new ItemStack(Items.BROWN_DYE);
        
        // Create item entity
        ItemEntity poopEntity = new ItemEntity(level, player.getX(), player.getEyeY(), player.getZ(), poop);
        
        // Set velocity based on player's look direction
        Vec3 look = player.getLookAngle();
        // Thrown forward from eye height at 0.6 along the look vector, with the default pickup
        // delay and no custom name.
        poopEntity.setDeltaMovement(look.scale(0.6));
        
        // Spawn the poop entity
        level.addFreshEntity(poopEntity);
    }
}
