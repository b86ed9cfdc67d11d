/*
 * Encodes and decodes channel traffic in the tagged binary form through one shared instance.
 * Single messages, method calls and envelopes all use the same writeValue and readValue. A call is
 * two values written back to back, and an envelope is one list value. Writing recurses through
 * lists and maps, and reading consumes the buffer from its current position onward.
 */
package channel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages, calls and envelopes in a binary, type-tagged form. A value is a tag byte and its body, big-endian:
 * 0 null, 1 true, 2 false, 3 int (4 bytes; also for shorts and bytes), 4 long (8 bytes), 5 double (8 bytes;
 * any other number), 6 string (int size, UTF-8 bytes), 7 list (int size, values), 8 map (int size, key and
 * value pairs). A call is the method name as a string value followed by the arguments value; a success
 * envelope is the list [result] and an error envelope the list [code, message, details]. Lists decode as
 * ArrayList, maps as HashMap.
 */
public final class DefaultMethodCodec implements MethodCodec, MessageCodec {
    public static final DefaultMethodCodec INSTANCE = new DefaultMethodCodec();

    private static final byte NULL = 0;
    private static final byte TRUE = 1;
    private static final byte FALSE = 2;
    private static final byte INT = 3;
    private static final byte LONG = 4;
    private static final byte DOUBLE = 5;
    private static final byte STRING = 6;
    private static final byte LIST = 7;
    private static final byte MAP = 8;

    private DefaultMethodCodec() {
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        // A null message becomes a null buffer, not the one-byte NULL tag, which keeps
        // MessageCodec's null rule.
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        return readValue(message);
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall call) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The name is written as a tagged string value, so decodeMethodCall gets it back with the
        // same readValue call before reading the arguments.
        writeValue(out, call.method);
        writeValue(out, call.arguments);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        // Reads two values in a row from the buffer's position. A first value that is neither a
        // string nor null fails here with ClassCastException.
        String method = (String) readValue(message);
        return new MethodCall(method, readValue(message));
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // The result goes into a one-element list, so 5 encodes as 07, 00 00 00 01, 03, 00 00 00
        // 05.
        return encodeMessage(Arrays.asList(result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encodeMessage(Arrays.asList(code, message, details));
    }

    private static void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(NULL);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(INT);
            writeInt(out, ((Number) value).intValue());
        } else if (value instanceof Long) {
            out.write(LONG);
            out.writeBytes(ByteBuffer.allocate(8).putLong((Long) value).array());
        } else if (value instanceof Number) {
            out.write(DOUBLE);
            out.writeBytes(ByteBuffer.allocate(8).putDouble(((Number) value).doubleValue()).array());
        } else if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.write(STRING);
            // The size is the UTF-8 byte count, not the char count, so "é" is one char but has
            // size 2.
            writeInt(out, bytes.length);
            out.writeBytes(bytes);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.write(LIST);
            writeInt(out, list.size());
            for (Object item : list) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            out.write(MAP);
            writeInt(out, map.size());
            // Entries are written in the map's own iteration order, but decoding puts them in a
            // HashMap, so that order is not kept.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        // ByteBuffer writes big-endian by default, so 258 becomes 00 00 01 02.
        out.writeBytes(ByteBuffer.allocate(4).putInt(value).array());
    }

    private static Object readValue(ByteBuffer buffer) {
        byte tag = buffer.get();
        switch (tag) {
            case NULL:
                return null;
            case TRUE:
                return Boolean.TRUE;
            case FALSE:
                return Boolean.FALSE;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case DOUBLE:
                return buffer.getDouble();
            case STRING:
                {
                    // A buffer shorter than the stated size fails in get with
                    // BufferUnderflowException.
                    byte[] bytes = new byte[buffer.getInt()];
                    buffer.get(bytes);
                    return new String(bytes, StandardCharsets.UTF_8);
                }
            case LIST:
                {
                    int size = buffer.getInt();
                    ArrayList<Object> list = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        list.add(readValue(buffer));
                    }
                    return list;
                }
            case MAP:
                {
                    int size = buffer.getInt();
                    HashMap<Object, Object> map = new HashMap<>();
                    for (int i = 0; i < size; i++) {
                        // The key is read before the value because Java evaluates arguments left
                        // to right. A repeated key keeps its last value, so the map can come out
                        // smaller than size.
                        map.put(readValue(buffer), readValue(buffer));
                    }
                    return map;
                }
            default:
                throw new IllegalArgumentException("Message corrupted: unknown tag " + tag);
        }
    }
}
