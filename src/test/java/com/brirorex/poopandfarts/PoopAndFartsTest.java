/*
 * Drives the mod through a NeoForge event bus that ExampleServer.load fills once, then checks the
 * items, particles and velocities that its handlers leave in a stub level. The bus and its
 * handlers are shared by all tests, so isolation comes from JUnit building a new instance, and so
 * a new level and player with a random UUID, for every test method. Each tick posts
 * PlayerTickEvent.Post exactly as the game would after a player's tick, while the throw test calls
 * PoopProcedure directly without the bus.
 */
package com.brirorex.poopandfarts;

import static org.junit.jupiter.api.Assertions.*;

import com.brirorex.poopandfarts.procedures.PoopProcedure;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PoopAndFartsTest {
    static final IEventBus bus = BusBuilder.builder().build();
    /**
     * LOOK has length 1 (0.36 + 0.64), so each expected velocity is simply LOOK scaled by a
     * factor.
     */
    static final Vec3 LOOK = new Vec3(0.6, 0, 0.8), STILL = new Vec3(0, 0, 0);
    // New for each test, since the mod keeps its state per UUID.
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level, 0, 64, 0);
    {
        player.lookAngle = LOOK;
    }

    @BeforeAll
    static void load() throws Exception {
        ExampleServer.load(bus);
    }

    // Runs the ticks from a standstill and returns the velocity they gave.
    Vec3 tick(boolean crouching, int ticks) {
        player.shiftKeyDown = crouching;
        // Clearing velocity first means a result of STILL shows the ticks pushed nothing.
        player.setDeltaMovement(STILL);
        for (int i = 0; i < ticks; i++) {
            bus.post(new PlayerTickEvent.Post(player));
        }
        return player.getDeltaMovement();
    }

    @Test
    void eachNewCrouchDropsOnePoopBehind() {
        tick(true, 3);
        ItemEntity poop = (ItemEntity) level.entities.get(0);
        assertEquals("brown_dye", poop.item.item);
        assertEquals("Poop", ((Component) poop.item.get(DataComponents.CUSTOM_NAME)).getString());
        // 64 + 0.3, meaning the item drops from just above the feet rather than from eye height.
        assertEquals(64.3, poop.getY(), 1e-9);
        // (-0.18, 0.1, -0.24): the item moves backwards from the look direction and slightly
        // upwards.
        assertEquals(LOOK.scale(-0.3).add(0, 0.1, 0), poop.getDeltaMovement());
        assertEquals(15, poop.pickUpDelay);
        assertTrue(poop.hasImpulse);
        // Standing for one tick makes the next crouch count as new, which adds the second item;
        // the first three crouched ticks gave only one.
        tick(false, 1);
        tick(true, 1);
        assertEquals(2, level.entities.size());
    }

    @Test
    void crouchingFiftyTicksStartsFlightUntilStandingUp() {
        assertEquals(STILL, tick(true, 50));
        assertEquals(new ServerLevel.Particles("happy_villager", 0, 65, 0, 5), level.particles.get(0));
        assertTrue(player.hurtMarked);
        // Ticks 51 to 100 of the same crouch. At tick 100 the push is 0.15 × LOOK = (0.09, 0,
        // 0.12), and the fall distance is cleared.
        tick(true, 49);
        player.fallDistance = 5;
        assertEquals(LOOK.scale(0.15), tick(true, 1));
        assertEquals(0, player.fallDistance);
        // At crouched tick 300 the push reaches 0.6 × LOOK = (0.36, 0, 0.48).
        tick(true, 199);
        assertEquals(LOOK.scale(0.6), tick(true, 1));

        assertEquals(STILL, tick(false, 1));
        assertEquals(STILL, tick(true, 50));
        // 251 from ticks 50 to 300, then one at the new crouch's 50th tick.
        assertEquals(252, level.particles.size());
    }

    @Test
    void executeThrowsPlainDyeFromEyeHeight() {
        PoopProcedure.execute(player);
        ItemEntity poop = (ItemEntity) level.entities.get(0);
        assertEquals("brown_dye", poop.item.item);
        assertNull(poop.item.get(DataComponents.CUSTOM_NAME));
        // 64 + 1.62, the standing eye height, because shiftKeyDown is still false.
        assertEquals(65.62, poop.getY(), 1e-9);
        assertEquals(LOOK.scale(0.6), poop.getDeltaMovement());
    }

    @Test
    void clientSideLevelIsLeftAlone() {
        // The public field swaps in a client-side level. Sixty crouched ticks pass the fifty at
        // which a server level shows flight, yet nothing happens.
        Level client = player.level = new Level(true);
        assertEquals(STILL, tick(true, 60));
        assertTrue(client.entities.isEmpty());
        assertFalse(player.hurtMarked);
    }
}
