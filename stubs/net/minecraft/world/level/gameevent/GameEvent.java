// Stand-in for Minecraft's game events.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.player.Player;

public record GameEvent(String name) {
    public static final GameEvent ELYTRA_GLIDE = new GameEvent("elytra_glide");

    /**
     * Unlike Minecraft's Context, this one holds no affected block state.
     */
    public record Context(Player sourceEntity) {
        public static Context of(Player sourceEntity) {
            return new Context(sourceEntity);
        }
    }
}
