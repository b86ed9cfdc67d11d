package plugins;

/** The host that plugins attach to; HostBridge(PluginHost, HandlerSlot) keeps it. */
public class PluginHost {
}
