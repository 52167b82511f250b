package com.gvoice.plugin;

/**
 * Stand-in for the GVoice SDK's GVoice plugin, which can't be had here. GVoiceUtils finds it by name
 * and forwards the activity's lifecycle to it; each call is only logged.
 */
public class GVoice extends PluginStandIn {
}
