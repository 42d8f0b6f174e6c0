// Stand-in for the voice chat mod's plugin annotation.
package de.maxhenkel.voicechat.api;

public @interface ForgeVoicechatPlugin {
}
