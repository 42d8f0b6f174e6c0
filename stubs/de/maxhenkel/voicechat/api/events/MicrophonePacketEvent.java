// Stand-in for the voice chat mod's microphone packet event.
package de.maxhenkel.voicechat.api.events;

public interface MicrophonePacketEvent {
    Connection getSenderConnection();

    Packet getPacket();

    interface Connection {
        Sender getPlayer();
    }

    interface Sender {
        Object getEntity();
    }

    interface Packet {
        byte[] getOpusEncodedData();
    }
}
