/*
 * Declares the NeoForge mod entry under the id that the voice chat plugin reuses as its plugin id;
 * the constructor only logs a loading message.
 */
package kie.org.voice_interaction_addon;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(Voice_interaction_addon.MODID)
public class Voice_interaction_addon {
    public static final String MODID = "voice_interaction_addon";

    private static final Logger LOGGER = LogUtils.getLogger();

    public Voice_interaction_addon(IEventBus modEventBus) {
        LOGGER.info("Voice Interaction Addon is loading!");
    }
}
