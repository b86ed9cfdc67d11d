/*
 * Checks ProtoWriter's output against the protobuf wire format by running each write on a fresh
 * writer over a byte buffer and comparing the hex dump. The bytes helper sets up several encoders:
 * one for LogEvent, scalar encoders for Locale and UUID, and a fallback that writes
 * String.valueOf(value) as field 1. Together these reach each dispatch path: scalars, collections,
 * maps, nested messages, scalar encoders, Sized values, enums and the fallback. Fields are built
 * from a tag and a Policy, and the Policy picks plain varint, zigzag or fixed-width integer forms.
 */
package app.parcel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.bridge.CodecUtil;
import codec.ValueContext;
import encoding.Encoder;
import encoding.EncoderContext;
import encoding.EncodingFailure;
import encoding.FieldSpec;
import encoding.ScalarEncoder;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import org.junit.Test;

/** ProtoWriter's protobuf wire form, checked byte by byte. */
public class ProtoWriterEncodingTest {
    /**
     * Lets a test hand bytes a sequence of writer calls that may throw IOException.
     */
    interface Write {
        void to(ProtoWriter writer) throws IOException;
    }

    /**
     * The spec's property map carries an int-keyed annotation holding the tag and policy, which is
     * where ProtoWriter finds them; a spec without it fails, as fieldWithoutTagFails shows.
     */
    static FieldSpec field(int tag, Policy policy) {
        return new FieldSpec("f" + tag, CodecUtil.freeze(CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(tag, policy))));
    }

    static final FieldSpec F1 = field(1, Policy.DEFAULT);
    /**
     * Writes the value's String.valueOf form as string field 1, so a File named "x" becomes field
     * 1 holding "x".
     */
    static final Encoder FALLBACK = (value, target) -> ((EncoderContext) target).add(F1, String.valueOf(value));

    /**
     * Builds a new writer for each call, so no state carries between assertions; the result is
     * lowercase hex pairs joined by spaces, or the empty string when nothing was written.
     */
    static String bytes(Write write) throws IOException {
        HashMap encoders = new HashMap();
        encoders.put(LogEvent.class, InferenceEventEncoder.INSTANCE);
        HashMap valueEncoders = new HashMap();
        valueEncoders.put(Locale.class, (ScalarEncoder) (value, target) -> ((ValueContext) target).add(((Locale) value).toLanguageTag()));
        valueEncoders.put(UUID.class, (ScalarEncoder) (value, target) -> ((ValueContext) target).add("a").add("b"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write.to(new ProtoWriter(out, encoders, valueEncoders, FALLBACK));
        return HexFormat.ofDelimiter(" ").formatHex(out.toByteArray());
    }

    @Test
    public void scalarsTakeTheirWireForms() throws IOException {
        // Key 0a is field 1 with wire type 2 (1<<3|2), then length 02 and "hi"; add skips the
        // empty string, while the two-byte array gives 0a 02 01 02.
        assertEquals("0a 02 68 69 0a 02 01 02", bytes(w -> w.add(F1, "hi").add(F1, "").add(F1, new byte[] {1, 2})));
        // With skipDefault false the empty string is kept: key 1a is field 3, type 2, with length
        // 0.
        assertEquals("1a 00", bytes(w -> w.encodeValue(field(3, Policy.DEFAULT), "", false)));
        // 150 becomes varint 96 01 (low seven bits 0x16 with the continuation bit, then 1); int -1
        // is written as five bytes ending 0f, its 32-bit unsigned value, not ten.
        assertEquals("08 96 01 08 ff ff ff ff 0f", bytes(w -> w.addInt(F1, 150).addInt(F1, -1)));
        // SIGNED applies zigzag, so -1 becomes 1 and 2 becomes 4; key 10 is field 2 as a varint.
        assertEquals("10 01 10 04", bytes(w -> w.addInt(field(2, Policy.SIGNED), -1).addInt(field(2, Policy.SIGNED), 2)));
        // FIXED uses wire type 5 (key 15 = 2<<3|5) followed by four little-endian bytes.
        assertEquals("15 01 00 00 00", bytes(w -> w.addInt(field(2, Policy.FIXED), 1)));
        // A long -1 takes the full ten-byte varint.
        assertEquals("08 ff ff ff ff ff ff ff ff ff 01", bytes(w -> w.addLong(F1, -1L)));
        // A signed long -1 zigzags to 1; a fixed long uses wire type 1 (key 09) and eight
        // little-endian bytes.
        assertEquals("08 01 09 01 00 00 00 00 00 00 00", bytes(w -> w.addLong(field(1, Policy.SIGNED), -1L).addLong(field(1, Policy.FIXED), 1L)));
        assertEquals("08 05 08 01", bytes(w -> w.add(F1, (short) 5).add(F1, true)));
        // The double is wire type 1 with its eight IEEE 754 bytes little-endian, the float wire
        // type 5 with four.
        assertEquals("09 00 00 00 00 00 00 f0 3f 0d 00 00 80 3f", bytes(w -> w.add(F1, 1.0d).add(F1, 1.0f)));
        // skipDefault drops zeros, false and empty bytes; null is dropped either way.
        assertEquals("", bytes(w -> w.add(F1, 0).add(F1, 0.0d).add(F1, 0.0f).add(F1, false).add(F1, new byte[0]).addInt(F1, 0)));
        // With skipDefault false, false, 0.0 and empty bytes are all written; null still writes
        // nothing.
        assertEquals("08 00 09 00 00 00 00 00 00 00 00 0a 00", bytes(w -> {
            w.encodeValue(F1, false, false);
            w.encodeValue(F1, 0.0d, false);
            w.encodeValue(F1, new byte[0], false);
            w.encodeValue(F1, null, false);
        }));
    }

    @Test
    public void collectionsAndMapsRepeatTheField() throws IOException {
        // Each element becomes its own occurrence of field 1, and the empty element is kept as 0a
        // 00.
        assertEquals("0a 01 61 0a 00", bytes(w -> w.add(F1, Arrays.asList("a", ""))));
        // The TreeMap sorts "" before "k", so the ("", 0) entry comes first; inside it both key
        // and value are defaults and are dropped, giving the empty message 12 00.
        Map map = new TreeMap<>(Map.of("k", 1, "", 0));
        // Each entry is a nested message: key as field 1, value as field 2.
        assertEquals("12 00 12 05 0a 01 6b 10 01", bytes(w -> w.add(field(2, Policy.DEFAULT), map)));
    }

    @Test
    public void nestedAndTypedValuesUseTheirEncoders() throws IOException {
        LogEvent event = new LogEvent("key", 3, new LogEvent(null, 2, null));
        // The inner event has a null key, which is skipped, so it nests as field 3 holding only 10
        // 02; the outer message is 0b (11) bytes long.
        assertEquals("0a 0b 0a 03 6b 65 79 10 03 1a 02 10 02", bytes(w -> w.add(F1, event)));
        LogEvent empty = new LogEvent(null, 0, null);
        // An event whose fields are all defaults encodes to nothing, so add drops the whole field.
        assertEquals("", bytes(w -> w.add(F1, empty)));
        // With skipDefault false the empty message still appears with length 0.
        assertEquals("0a 00", bytes(w -> w.encodeValue(F1, empty, false)));
        // A scalar encoder writes one value, without a length prefix.
        assertEquals("22 02 65 6e", bytes(w -> w.add(field(4, Policy.DEFAULT), Locale.ENGLISH)));
        // The UUID scalar encoder adds two values to one slot, and the writer answers with
        // EncodingFailure.
        assertThrows(EncodingFailure.class, () -> bytes(w -> w.add(F1, new UUID(1, 2))));
        // Sized writes its size and an enum its ordinal, always skipping 0.
        assertEquals("08 03 08 02", bytes(w -> w.add(F1, (Sized) () -> 3).add(F1, Policy.FIXED)));
        assertEquals("", bytes(w -> {
            w.encodeValue(F1, (Sized) () -> 0, false);
            w.encodeValue(F1, Policy.DEFAULT, false);
        }));
        // Anything else goes to the fallback encoder.
        assertEquals("2a 03 0a 01 78", bytes(w -> w.add(field(5, Policy.DEFAULT), new File("x"))));
    }

    @Test
    public void fieldWithoutTagFails() {
        // An empty property map carries no tag, so both add and addLong throw.
        FieldSpec untagged = new FieldSpec("untagged", Collections.emptyMap());
        EncodingFailure failure = assertThrows(EncodingFailure.class, () -> bytes(w -> w.add(untagged, "x")));
        assertEquals("Field has no @Protobuf config", failure.getMessage());
        assertThrows(EncodingFailure.class, () -> bytes(w -> w.addLong(untagged, 7L)));
    }
}
