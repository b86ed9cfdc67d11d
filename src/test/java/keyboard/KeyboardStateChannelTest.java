package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.HostBridge;
import channel.DefaultMethodCodec;
import channel.MethodChannel;
import dispatch.DispatcherMessenger;
import holder.ValueHolder;
import systemchannels.HandlerSlot;

@RunWith(RobolectricTestRunner.class)
public class KeyboardStateChannelTest {

    /** F5: the keyboard-state channel answers the pressed keys, or the last answer while no handler is set. */
    @Test
    public void answersPressedKeys() {
        DefaultMethodCodec codec = DefaultMethodCodec.INSTANCE;
        HandlerSlot slot = new HandlerSlot();
        DispatcherMessenger messenger = new DispatcherMessenger();
        new MethodChannel(messenger, "flutter/keyboard", codec).setMethodCallHandler(new HostBridge(slot));
        assertEquals(Arrays.asList(Map.of()), messenger.call("flutter/keyboard", codec, "getKeyboardState", null));

        KeyboardState state = new KeyboardState();
        state.pressedKeys.put(0x70004L, 0x61L);
        ValueHolder handler = new ValueHolder();
        handler.value = new KeyResponder[] {state};
        slot.handler = handler;
        assertEquals(Arrays.asList(Map.of(0x70004L, 0x61L)), messenger.call("flutter/keyboard", codec, "getKeyboardState", null));
        assertNull(messenger.call("flutter/keyboard", codec, "setKeyboardState", null));

        // Without a handler the stored view answers, and it follows later changes to the pressed keys.
        state.pressedKeys.put(0x70005L, 0x62L);
        slot.handler = null;
        assertEquals(Arrays.asList(Map.of(0x70004L, 0x61L, 0x70005L, 0x62L)),
                messenger.call("flutter/keyboard", codec, "getKeyboardState", null));
    }
}
