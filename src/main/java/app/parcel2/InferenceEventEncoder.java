package app.parcel2;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceEventEncoder implements p4.d_2 {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final p4.c_2 LOG_EVENT_KEY;
    public static final p4.c_2 EVENT_COUNT;
    public static final p4.c_2 INFERENCE_DURATION_STATS;

    static {
        // Descriptors are built once at class load, tagged 1 to 3 in the same order the fields are
        // written.
        HashMap logEventKeyProperties = p.d_2.n(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT));
        LOG_EVENT_KEY = new p4.c_2("logEventKey", p.d_2.p(logEventKeyProperties));
        HashMap eventCountProperties = p.d_2.n(EncodedMessage.class, new IntKeyedAnnotation(2, Policy.DEFAULT));
        EVENT_COUNT = new p4.c_2("eventCount", p.d_2.p(eventCountProperties));
        HashMap durationStatsProperties = p.d_2.n(EncodedMessage.class, new IntKeyedAnnotation(3, Policy.DEFAULT));
        INFERENCE_DURATION_STATS = new p4.c_2("inferenceDurationStats", p.d_2.p(durationStatsProperties));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        // obj must be a LogEvent and context a p4.e_2, else these casts throw ClassCastException.
        LogEvent logEvent = (LogEvent) obj;
        p4.e_2 encoderContext = (p4.e_2) context;
        encoderContext.e(LOG_EVENT_KEY, logEvent.logEventKey);
        encoderContext.e(EVENT_COUNT, logEvent.eventCount);
        encoderContext.e(INFERENCE_DURATION_STATS, logEvent.inferenceDurationStats);
    }
}
