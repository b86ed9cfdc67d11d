/*
 * Encodes a LogEvent as three tagged fields by passing each value to the encoder context under a
 * field spec. The specs are built once at class load and shared through the static instance.
 * encode only reads them.
 */
package app.parcel2;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceEventEncoder implements encoding.Encoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final encoding.FieldSpec LOG_EVENT_KEY;
    public static final encoding.FieldSpec EVENT_COUNT;
    public static final encoding.FieldSpec INFERENCE_DURATION_STATS;

    static {
        // Each spec pairs a field name with frozen properties holding tag 1, 2 or 3 and the
        // default policy.
        HashMap logEventKeyProperties = app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT));
        LOG_EVENT_KEY = new encoding.FieldSpec("logEventKey", app.bridge.CodecUtil.freeze(logEventKeyProperties));
        HashMap eventCountProperties = app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(2, Policy.DEFAULT));
        EVENT_COUNT = new encoding.FieldSpec("eventCount", app.bridge.CodecUtil.freeze(eventCountProperties));
        HashMap durationStatsProperties = app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(3, Policy.DEFAULT));
        INFERENCE_DURATION_STATS = new encoding.FieldSpec("inferenceDurationStats", app.bridge.CodecUtil.freeze(durationStatsProperties));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // obj must be a LogEvent and context an EncoderContext, else these casts throw ClassCastException.
        LogEvent logEvent = (LogEvent) obj;
        // The casts throw ClassCastException unless obj is a LogEvent and context an
        // EncoderContext.
        encoding.EncoderContext encoderContext = (encoding.EncoderContext) context;
        // Fields are added in tag order, and values are passed as read with no null check here.
        encoderContext.add(LOG_EVENT_KEY, logEvent.logEventKey);
        encoderContext.add(EVENT_COUNT, logEvent.eventCount);
        encoderContext.add(INFERENCE_DURATION_STATS, logEvent.inferenceDurationStats);
    }
}
