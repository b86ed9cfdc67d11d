package keyboard;

/** Something that responds to key events; HandlerSlot's keyboard handler holds them in a KeyResponder[]. */
public interface KeyResponder {
}
