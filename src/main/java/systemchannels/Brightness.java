package systemchannels;

/** Icon brightness of a system-chrome style; the encoded value is the constant's name. */
public enum Brightness {
    LIGHT,
    DARK;

    public static Brightness fromValue(String value) throws NoSuchFieldException {
        for (Brightness brightness : values()) {
            if (brightness.name().equals(value)) {
                return brightness;
            }
        }
        throw new NoSuchFieldException("No such Brightness: " + value);
    }
}
