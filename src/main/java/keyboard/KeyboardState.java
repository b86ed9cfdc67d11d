package keyboard;

import java.util.HashMap;

/** The key responder that tracks which keys are down. */
public class KeyboardState implements KeyResponder {
    public final HashMap<Object, Object> pressedKeys = new HashMap<>();
}
