/*
 * Encodes a Map.Entry as a nested message by adding its key under ProtoWriter.KEY_FIELD and its
 * value under VALUE_FIELD to the target context. ProtoWriter uses ENTRY_INSTANCE for each entry of
 * a map field.
 */
package app.parcel2;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements encoding.Encoder {
    public static final MapEntryEncoder ENTRY_INSTANCE = new MapEntryEncoder(0);
    public static final MapEntryEncoder SECOND_INSTANCE = new MapEntryEncoder(1);

    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) value;
                encoding.EncoderContext context = (encoding.EncoderContext) target;
                context.add(ProtoWriter.KEY_FIELD, entry.getKey());
                context.add(ProtoWriter.VALUE_FIELD, entry.getValue());
                return;
            // Every kind but 0, SECOND_INSTANCE included, throws with the value's class name.
            default:
                throw new encoding.EncodingFailure("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
        }
    }
}
