package hooks;

/** Marks an object that hosts a platform channel's handling. */
public interface ChannelHost {
}
