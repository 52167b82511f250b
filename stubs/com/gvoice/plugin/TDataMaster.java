package com.gvoice.plugin;

/**
 * Stand-in for the GVoice SDK's TDataMaster plugin, which can't be had here. GVoiceUtils finds it by name
 * and forwards the activity's lifecycle to it; each call is only logged.
 */
public class TDataMaster extends PluginStandIn {
}
