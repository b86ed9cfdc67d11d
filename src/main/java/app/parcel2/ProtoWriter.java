/*
 * Writes objects as protocol-buffer wire format to an OutputStream. encodeValue chooses the wire
 * form from the runtime type, handling strings, bytes, numbers, booleans, collections and maps
 * itself and otherwise trying an exact-class Encoder, then a scalar encoder, then Sized and Enum,
 * then fallbackEncoder. Each FieldSpec's EncodedMessage property supplies the tag and integer
 * form. Nested messages are encoded twice, first into a counting stream to learn the length, so
 * out is swapped during that pass and every nested encoder must write the same bytes both times.
 */
package app.parcel2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoWriter implements encoding.EncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Map entries are nested messages with key as field 1 and value as field 2; MapEntryEncoder
     * writes through these two specs.
     */
    public static final encoding.FieldSpec KEY_FIELD;
    public static final encoding.FieldSpec VALUE_FIELD;
    public static final MapEntryEncoder ENTRY_ENCODER;
    public final codec.ValueContext valueWriter = new codec.ValueContext(this, 1);
    /**
     * Not final: encodeLengthDelimited points it at a counting stream while measuring, then
     * restores it.
     */
    public OutputStream out;
    /**
     * Both maps are looked up by obj.getClass(), so a subclass finds no entry registered for its
     * parent.
     */
    public final HashMap encoders;
    public final HashMap valueEncoders;
    public final encoding.Encoder fallbackEncoder;

    static {
        Policy policy = Policy.DEFAULT;
        IntKeyedAnnotation keyTag = new IntKeyedAnnotation(1, policy);
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(EncodedMessage.class, keyTag);
        KEY_FIELD = new encoding.FieldSpec("key", app.bridge.CodecUtil.freeze(keyProperties));
        IntKeyedAnnotation valueTag = new IntKeyedAnnotation(2, policy);
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(EncodedMessage.class, valueTag);
        VALUE_FIELD = new encoding.FieldSpec("value", app.bridge.CodecUtil.freeze(valueProperties));
        ENTRY_ENCODER = MapEntryEncoder.ENTRY_INSTANCE;
    }

    public ProtoWriter(ByteArrayOutputStream out, HashMap encoders, HashMap valueEncoders, encoding.Encoder fallbackEncoder) {
        this.out = out;
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * A field without an EncodedMessage property throws EncodingFailure rather than being written
     * without a tag.
     */
    public static int fieldNumber(encoding.FieldSpec field) {
        EncodedMessage encodedMessage = (EncodedMessage) field.getProperty(EncodedMessage.class);
        if (encodedMessage != null) {
            return encodedMessage.tag();
        }
        throw new encoding.EncodingFailure("Field has no @Protobuf config");
    }

    @Override
    public final encoding.EncoderContext addInt(encoding.FieldSpec field, int value) throws IOException {
        encodeInt32(field, value, true);
        return this;
    }

    @Override
    public final encoding.EncoderContext addLong(encoding.FieldSpec field, long value) throws IOException {
        encodeInt64(field, value, true);
        return this;
    }

    /**
     * skipDefault drops empty strings and byte arrays, zeros and false; null is always dropped,
     * whatever the flag.
     */
    public final void encodeValue(encoding.FieldSpec field, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // Wire type 2 is length-delimited: for field 3 the tag byte is 3<<3|2 = 26, followed
            // by the UTF-8 byte count and the bytes.
            writeVarint32(fieldNumber(field) << 3 | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            // Elements use skipDefault false, so a zero or empty element keeps its place; each one
            // is tagged separately, not packed.
            for (Object element : (Collection) obj) {
                encodeValue(field, element, false);
            }
            return;
        }
        if (obj instanceof Map) {
            // Each entry becomes a nested key and value message; false keeps entries whose key and
            // value are both defaults.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encodeLengthDelimited(ENTRY_ENCODER, field, entry, false);
            }
            return;
        }
        if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (skipDefault && doubleValue == 0.0d) {
                return;
            }
            // Wire type 1 is fixed 64-bit, followed by the double as eight little-endian bytes.
            writeVarint32(fieldNumber(field) << 3 | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (skipDefault && floatValue == 0.0f) {
                return;
            }
            // Wire type 5 is fixed 32-bit, followed by the float as four little-endian bytes.
            writeVarint32((fieldNumber(field) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        // Double and Float are tested first because they are Numbers too; every other Number goes
        // out through longValue as a 64-bit integer.
        if (obj instanceof Number) {
            encodeInt64(field, ((Number) obj).longValue(), skipDefault);
            return;
        }
        if (obj instanceof Boolean) {
            encodeInt32(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32(fieldNumber(field) << 3 | 2);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        encoding.Encoder objectEncoder = (encoding.Encoder) this.encoders.get(obj.getClass());
        if (objectEncoder != null) {
            encodeLengthDelimited(objectEncoder, field, obj, skipDefault);
            return;
        }
        encoding.BasicEncoder valueEncoder = (encoding.ScalarEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // The scalar encoder writes through valueWriter with no length prefix; its field,
            // skipDefault and encoded flag are set before the call.
            codec.ValueContext context = this.valueWriter;
            context.encoded = false;
            context.field = field;
            context.skipDefault = skipDefault;
            valueEncoder.encode(obj, context);
            return;
        }
        if (obj instanceof Sized) {
            // Sized values write their size and enums their ordinal, both with skipDefault true
            // whatever the caller passed, so size 0 or the first constant writes nothing.
            encodeInt32(field, ((Sized) obj).size(), true);
        } else if (obj instanceof Enum) {
            encodeInt32(field, ((Enum) obj).ordinal(), true);
        } else {
            encodeLengthDelimited(this.fallbackEncoder, field, obj, skipDefault);
        }
    }

    public final void encodeInt32(encoding.FieldSpec field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        EncodedMessage encodedMessage = (EncodedMessage) field.getProperty(EncodedMessage.class);
        if (encodedMessage == null) {
            throw new encoding.EncodingFailure("Field has no @Protobuf config");
        }
        // The ordinal picks the form: 0 plain varint, 1 zigzag varint, 2 fixed 32-bit; any other
        // ordinal writes nothing, not even the tag.
        int ordinal = encodedMessage.intEncoding().ordinal();
        if (ordinal == 0) {
            writeVarint32(encodedMessage.tag() << 3);
            // A negative value goes through the unsigned shift in writeVarint32, so -1 writes ff
            // ff ff ff 0f.
            writeVarint32(value);
            return;
        }
        if (ordinal == 1) {
            // ZigZag encoding for signed values
            writeVarint32(encodedMessage.tag() << 3);
            // value + value doubles the value and value >> 31 is all ones only for negatives, so
            // -1 maps to 1, 1 to 2 and -2 to 3.
            writeVarint32((value >> 31) ^ (value + value));
        } else {
            if (ordinal != 2) {
                return;
            }
            // For tag 2 the fixed form writes 2<<3|5 = 21, then four little-endian bytes.
            writeVarint32((encodedMessage.tag() << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
        }
    }

    @Override
    public final encoding.EncoderContext add(encoding.FieldSpec field, Object obj) throws IOException {
        encodeValue(field, obj, true);
        return this;
    }

    /**
     * Same forms as encodeInt32 at 64 bits, with writeVarint64 for the varint forms and wire type
     * 1 with eight bytes for the fixed form.
     */
    public final void encodeInt64(encoding.FieldSpec field, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        EncodedMessage encodedMessage = (EncodedMessage) field.getProperty(EncodedMessage.class);
        if (encodedMessage == null) {
            throw new encoding.EncodingFailure("Field has no @Protobuf config");
        }
        int ordinal = encodedMessage.intEncoding().ordinal();
        if (ordinal == 0) {
            writeVarint32(encodedMessage.tag() << 3);
            writeVarint64(value);
            return;
        }
        if (ordinal == 1) {
            // ZigZag encoding for signed values
            writeVarint32(encodedMessage.tag() << 3);
            writeVarint64((value >> 63) ^ (value + value));
        } else {
            if (ordinal != 2) {
                return;
            }
            writeVarint32((encodedMessage.tag() << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
        }
    }

    // Encodes once into a counting stream to learn the length, then writes tag, length and payload
    public final void encodeLengthDelimited(encoding.Encoder encoder, encoding.FieldSpec field, Object obj, boolean skipDefault) throws IOException {
        codec.CountingStream counter = new codec.CountingStream(1);
        counter.count = 0L;
        long length;
        try {
            OutputStream outputStream = this.out;
            this.out = counter;
            try {
                encoder.encode(obj, this);
            } finally {
                this.out = outputStream;
            }
            length = counter.count;
        } catch (Throwable error) {
            // On failure the counter is closed and any close error is attached to the original as
            // suppressed before the original is rethrown.
            try {
                counter.close();
            } catch (Throwable closeError) {
                try {
                    Object[] arguments = {closeError};
                    Class[] parameterTypes = {Throwable.class};
                    Throwable.class.getDeclaredMethod("addSuppressed", parameterTypes).invoke(error, arguments);
                } catch (Exception ignored) {
                }
            }
            throw error;
        }
        counter.close();
        // An empty nested message is skipped only under skipDefault; otherwise a tag and a zero
        // length are still written.
        if (skipDefault && length == 0) {
            return;
        }
        writeVarint32((fieldNumber(field) << 3) | 2);
        writeVarint64(length);
        // The second pass writes the real payload after tag and length; a 300-byte payload gets
        // length bytes ac 02.
        encoder.encode(obj, this);
    }

    // Base-128 varint, low 7 bits first
    public final void writeVarint32(int value) throws IOException {
        // The -128 mask tests for bits above the low seven; 150 writes 96 then 01, and a negative
        // int ends after five bytes.
        while ((value & (-128)) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    // Base-128 varint, low 7 bits first
    public final void writeVarint64(long value) throws IOException {
        // A negative long ends after ten bytes, as the unsigned shift empties all 64 bits.
        while (((-128) & value) != 0) {
            this.out.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.out.write(((int) value) & 127);
    }
}
