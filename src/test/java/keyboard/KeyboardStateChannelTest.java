/*
 * Checks that a HostBridge over a HandlerSlot answers "getKeyboardState" on flutter/keyboard with
 * the pressed-key map of the KeyResponder in the slot's ValueHolder, and answers null to
 * "setKeyboardState". After the slot is cleared it still answers from that state, including keys
 * pressed since.
 */
package keyboard;

import static channel.MethodChannelRoundTripTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.HostBridge;
import app.instanceid.TypedDelegate;
import channel.DefaultMethodCodec;
import channel.MethodChannel;
import dispatch.MessageDispatcher;
import holder.ValueHolder;
import systemchannels.HandlerSlot;

@RunWith(RobolectricTestRunner.class)
public class KeyboardStateChannelTest {

    /** The keyboard-state channel answers the pressed keys, or the last answer while no handler is set. */
    @Test
    public void answersPressedKeys() {
        DefaultMethodCodec codec = DefaultMethodCodec.INSTANCE;
        HandlerSlot slot = new HandlerSlot();
        TypedDelegate messenger = new TypedDelegate(0, new MessageDispatcher());
        new MethodChannel(messenger, "flutter/keyboard", codec).setMethodCallHandler(new HostBridge(slot));

        KeyboardState state = new KeyboardState();
        // Long literals are needed because the decoded map's keys and values must be Long for
        // equals to hold.
        state.pressedKeys.put(0x70004L, 0x61L);
        ValueHolder handler = new ValueHolder();
        // The slot takes a ValueHolder whose value is an array of responders; here it holds only
        // this state.
        handler.value = new KeyResponder[] {state};
        slot.handler = handler;
        assertEquals(Arrays.asList(Map.of(0x70004L, 0x61L)), call(messenger, "flutter/keyboard", codec, "getKeyboardState", null));
        assertNull(call(messenger, "flutter/keyboard", codec, "setKeyboardState", null));

        // Without a handler the stored view answers, and it follows later changes to the pressed keys.
        state.pressedKeys.put(0x70005L, 0x62L);
        slot.handler = null;
        assertEquals(Arrays.asList(Map.of(0x70004L, 0x61L, 0x70005L, 0x62L)),
                call(messenger, "flutter/keyboard", codec, "getKeyboardState", null));
    }
}
