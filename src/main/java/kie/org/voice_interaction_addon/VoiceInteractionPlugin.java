/*
 * Turns players' microphone packets into game events in the world. The encoded size of each packet
 * picks a loudness band. Each band sets how many packets must arrive before events fire, and how
 * far along the look direction they reach. A per-player count in a shared map throttles firing;
 * when it reaches the band's interval it is cleared, and the emission is handed to the server
 * executor. Each firing emits ELYTRA_GLIDE at the player's position, plus one or more points
 * ahead.
 */
package kie.org.voice_interaction_addon;

import de.maxhenkel.voicechat.api.ForgeVoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@ForgeVoicechatPlugin
public class VoiceInteractionPlugin implements VoicechatPlugin {

    /**
     * Packets counted per player UUID since that player's last firing; packets below 135 bytes
     * return before they are counted.
     */
    private final Map<UUID, Integer> packetCounters = new HashMap<>(); // 降频计数器

    @Override
    public String getPluginId() {
        // The plugin id reuses the mod id.
        return Voice_interaction_addon.MODID;
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        registration.registerEvent(MicrophonePacketEvent.class, event -> {
            if (event.getSenderConnection() == null || event.getSenderConnection().getPlayer() == null) return;

            Player player = (Player) event.getSenderConnection().getPlayer().getEntity();
            if (player == null) return;

            Level level = player.level();
            if (!(level instanceof ServerLevel serverLevel)) return;

            // The byte length of the Opus data is the only loudness measure used; longer packets
            // count as louder speech.
            int length = event.getPacket().getOpusEncodedData().length;
            int packetInterval;
            float scanRange;
            boolean useFocusedLine = false; // 是否只发射单一声源 (用于轻声)

            // ==========================================
            // 按 Opus 包长度划分音量区域，下限卡在 135
            // ==========================================
            if (length >= 142) {
                // 【大声区域】
                packetInterval = 2;
                // With range 26, the loop below emits at 8, 16 and 24 blocks, then stops because
                // 32 exceeds 26.
                scanRange = 26.0f;
            } else if (length >= 138) {
                // 【中等区域】
                packetInterval = 8;
                // Range 10 gives one extra event at 8 blocks, since 16 exceeds 10.
                scanRange = 10.0f;
            } else if (length >= 135) {
                // 【轻声区域】
                packetInterval = 25;
                // The single extra event lands 7 blocks along the look direction.
                scanRange = 7.0f;
                useFocusedLine = true;
            } else {
                // 【静默】：低于 135 字节的包直接丢弃
                return;
            }

            // merge starts a new player at 1 and adds 1 for each packet; in the loud band the
            // second packet reaches 2 and fires.
            int packetCounter = packetCounters.merge(player.getUUID(), 1, Integer::sum);
            if (packetCounter < packetInterval) return;
            // The count is shared across bands, so packets counted while loud still count toward
            // the quiet interval of 25.
            packetCounters.remove(player.getUUID());

            // The lambda can only capture effectively final locals, and useFocusedLine is assigned
            // more than once.
            final boolean finalUseFocusedLine = useFocusedLine;

            // Position, look angle and the events are read and emitted inside the task queued on
            // the server executor.
            serverLevel.getServer().execute(() -> {
                Vec3 startPos = player.position();
                Vec3 direction = player.getLookAngle().normalize();

                GameEvent.Context context = GameEvent.Context.of(player);

                // 1. 在玩家所在位置发出事件
                serverLevel.gameEvent(GameEvent.ELYTRA_GLIDE, startPos, context);

                // 2. 沿视线方向发出额外事件
                if (finalUseFocusedLine) {
                    // 【针对轻声】：只在视线方向按 scanRange 偏移处发出单一事件
                    Vec3 targetPos = startPos.add(direction.scale(scanRange));
                    serverLevel.gameEvent(GameEvent.ELYTRA_GLIDE, targetPos, context);
                } else {
                    // 【针对大声/中声】：沿视线方向每隔 8 格发出一次事件
                    for (float dist = 8.0f; dist <= scanRange; dist += 8.0f) {
                        Vec3 targetPos = startPos.add(direction.scale(dist));
                        serverLevel.gameEvent(GameEvent.ELYTRA_GLIDE, targetPos, context);
                    }
                }
            });

        });
    }
}
