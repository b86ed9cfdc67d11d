package systemchannels;

/** One settings message sent to the other side, pending until acknowledged. */
public class SettingsConfiguration {
    public final int generation;

    public SettingsConfiguration(int generation) {
        this.generation = generation;
    }
}
