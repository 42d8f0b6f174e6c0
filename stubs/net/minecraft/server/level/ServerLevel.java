// Stand-in for Minecraft's server world; it prints and keeps its game events.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public final List<Vec3> events = new ArrayList<>();

    public Executor getServer() {
        return Runnable::run;
    }

    /**
     * This stub only prints and records the position, where Minecraft's gameEvent notifies nearby
     * listeners.
     */
    public void gameEvent(GameEvent event, Vec3 position, GameEvent.Context context) {
        System.out.println(event.name() + " at " + position + " by " + context.sourceEntity().name());
        events.add(position);
    }
}
