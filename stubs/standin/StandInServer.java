// Stand-in for NeoForge and the voice chat mod: it loads the mod and feeds its plugin packets.
package standin;

import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import java.util.Scanner;
import java.util.function.Consumer;
import kie.org.voice_interaction_addon.VoiceInteractionPlugin;
import kie.org.voice_interaction_addon.Voice_interaction_addon;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;

public final class StandInServer implements EventRegistration {
    private Consumer<MicrophonePacketEvent> listener;

    public static void main(String[] args) {
        new Voice_interaction_addon(BusBuilder.builder().build());
        Consumer<MicrophonePacketEvent> listener = register(new VoiceInteractionPlugin());
        ServerLevel level = new ServerLevel();
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            Player player = new Player(in.next(), level, new Vec3(in.nextDouble(), in.nextDouble(), in.nextDouble()),
                    new Vec3(in.nextDouble(), in.nextDouble(), in.nextDouble()));
            listener.accept(packet(() -> () -> player, in.nextInt()));
        }
    }

    public static Consumer<MicrophonePacketEvent> register(VoicechatPlugin plugin) {
        StandInServer server = new StandInServer();
        plugin.registerEvents(server);
        System.out.println("Registered plugin " + plugin.getPluginId());
        return server.listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void registerEvent(Class<T> eventClass, Consumer<T> listener) {
        // This stub ignores the event class and keeps only the last listener, where the voice chat
        // mod keeps listeners per event type.
        this.listener = (Consumer<MicrophonePacketEvent>) listener;
    }

    public static MicrophonePacketEvent packet(MicrophonePacketEvent.Connection connection, int bytes) {
        return new MicrophonePacketEvent() {
            @Override
            public Connection getSenderConnection() {
                return connection;
            }

            @Override
            public Packet getPacket() {
                // The Opus data is all zero bytes of the requested length, so only its size means
                // anything.
                return () -> new byte[bytes];
            }
        };
    }
}
