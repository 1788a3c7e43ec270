// Stands in for the NeoForge loader and a Minecraft server: loads the mod and ticks one player.
package com.brirorex.poopandfarts;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.brirorex.poopandfarts.procedures.PoopProcedure;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ExampleServer {
    public static void load(IEventBus bus) throws Exception {
        ClassLoader loader = ExampleServer.class.getClassLoader();
        // Path.of on the resource URI needs the classes to sit in a directory rather than a jar.
        // The walk root is two levels above the toml, which is the classpath directory that holds
        // META-INF.
        Path toml = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()), root = toml.getParent().getParent();
        // The lazy, dot-all pattern swallows the whole file and keeps only the first quoted modId
        // value. If no modId line exists, the whole file text is kept and is compared against each
        // annotation's modid instead.
        String modId = Files.readString(toml).replaceAll("(?s).*?modId\\s*=\\s*\"(.+?)\".*", "$1");
        try (Stream<Path> files = Files.walk(root)) {
            // Iterating the stream through a method reference, rather than forEach, lets the loop
            // body throw Class.forName's checked exception out of load.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // For example, com/brirorex/poopandfarts/Foo.class becomes
                // com.brirorex.poopandfarts.Foo. Passing false loads the class without running its
                // static initializers, so scanning alone has no side effects.
                Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // Only classes annotated with this mod's id are registered; unannotated classes
                // and those for other mod ids are skipped. Registering the Class object hooks its
                // static handlers.
                if (subscriber != null && subscriber.modid().equals(modId)) {
                    bus.register(type);
                    System.out.println("registered " + type.getName());
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        IEventBus bus = BusBuilder.builder().build();
        load(bus);
        Player player = new Player(new ServerLevel(), 0, 64, 0);
        // The stub's lookAngle stays null until it is set, so it is fixed here along +z before any
        // handler can read it.
        player.lookAngle = new Vec3(0, 0, 1);
        // Tick numbers keep counting across commands, so "crouch 2 stand 1" prints ticks 1, 2 and
        // 3.
        int tick = 0;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "crouch", "stand" -> {
                    player.shiftKeyDown = args[i].equals("crouch");
                    // The count is consumed via ++i. A missing count throws
                    // ArrayIndexOutOfBoundsException, and a non-number throws
                    // NumberFormatException.
                    for (int n = Integer.parseInt(args[++i]); n > 0; n--) {
                        report("tick " + ++tick, player, () -> bus.post(new PlayerTickEvent.Post(player)));
                    }
                }
                // The throw calls the procedure directly and does not go through the bus.
                case "throw" -> report("throw", player, () -> PoopProcedure.execute(player));
                // An unknown word prints the usage and ends the run. Output from earlier commands
                // has already been printed.
                default -> {
                    System.out.println("usage: [crouch N | stand N | throw]...");
                    return;
                }
            }
        }
    }

    /**
     * Records the list sizes before the action so that only the entities and particles it adds are
     * reported. A step that adds nothing prints nothing.
     */
    private static void report(String step, Player player, Runnable action) {
        ServerLevel level = (ServerLevel) player.level();
        int gained = level.entities.size(), sent = level.particles.size();
        action.run();
        String line = "";
        for (Object entity : level.entities.subList(gained, level.entities.size())) {
            // The cast assumes every new entity is an ItemEntity; any other kind throws
            // ClassCastException.
            ItemEntity item = (ItemEntity) entity;
            Component name = (Component) item.item.get(DataComponents.CUSTOM_NAME);
            line += " + " + item.item.item + (name == null ? " none" : " \"" + name.getString() + '"')
                    + " at " + xyz(new Vec3(item.getX(), item.getY(), item.getZ()))
                    + " v " + xyz(item.getDeltaMovement()) + " delay " + item.pickUpDelay;
        }
        for (ServerLevel.Particles particles : level.particles.subList(sent, level.particles.size())) {
            // The player's velocity and fall distance are read after the whole action, so every
            // particle batch in one step shows the same values.
            line += " player v " + xyz(player.getDeltaMovement()) + " " + particles.type() + " x" + particles.count()
                    + String.format(" fall %.3f", player.fallDistance);
        }
        if (!line.isEmpty()) {
            System.out.println(step + ":" + line);
        }
    }

    private static String xyz(Vec3 v) {
        return String.format("(%.3f, %.3f, %.3f)", v.x(), v.y(), v.z());
    }
}
