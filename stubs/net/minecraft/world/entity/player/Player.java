// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import java.util.UUID;

public record Player(String name, Level level, Vec3 position, Vec3 lookAngle) {
    public Vec3 getLookAngle() {
        return lookAngle;
    }

    public UUID getUUID() {
        // Here the UUID comes from the name alone, where Minecraft takes it from the player's
        // profile.
        return UUID.nameUUIDFromBytes(name.getBytes());
    }
}
