package kie.org.voice_interaction_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Drives the plugin as the start does; Steve looks along z. */
class VoiceInteractionPluginTest {
    private final ServerLevel level = new ServerLevel();
    private final Player steve = new Player("Steve", level, new Vec3(0, 64, 0), new Vec3(0, 0, 2));
    private final Consumer<MicrophonePacketEvent> listener = StandInServer.register(new VoiceInteractionPlugin());

    private List<Double> speak(Object entity, int bytes, int packets) {
        level.events.clear();
        for (int i = 0; i < packets; i++) {
            listener.accept(StandInServer.packet(() -> () -> entity, bytes));
        }
        return level.events.stream().map(Vec3::z).toList();
    }

    @Test
    void eachZoneRaisesItsEventsOnItsPacket() {
        // The expected event z values shrink as the packet size drops, and 134-byte packets give
        // no events at all.
        assertEquals(List.of(0.0, 8.0, 16.0, 24.0), speak(steve, 142, 2));
        assertEquals(List.of(0.0, 8.0), speak(steve, 138, 8));
        assertEquals(List.of(0.0, 7.0), speak(steve, 135, 25));
        assertEquals(List.of(), speak(steve, 134, 25));
    }

    @Test
    void ignoresPacketsWithoutAPlayerInAServerWorld() {
        listener.accept(StandInServer.packet(null, 150));
        listener.accept(StandInServer.packet(() -> null, 150));
        speak(null, 150, 1);
        speak(new Player("Alex", new Level() { }, new Vec3(0, 64, 0), new Vec3(1, 0, 0)), 150, 1);
        assertEquals(List.of(), speak(steve, 150, 1));
        // The same packet now yields four events, so whether events fire depends on the packets
        // sent before it.
        assertEquals(4, speak(steve, 150, 1).size());
    }
}
