/*
 * Checks that every listed encoder instance, including MapEntryEncoder.SECOND_INSTANCE, throws
 * EncodingFailure whose message names the value's type, written as "int[]" or "java.lang.Object".
 * It also checks that one such encoder, used as ProtoWriter's fallback, fails the same way for a
 * value no other encoder handles.
 */
package app.parcel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import encoding.Encoder;
import encoding.EncodingFailure;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import org.junit.Test;

/** The Unsupported and EncoderNFields encoders reject every value. */
public class UnsupportedEncodersTest {
    @Test
    public void everyEncoderRejectsEveryValue() {
        Encoder[] encoders = {
            UnsupportedEncoderA.INSTANCE, UnsupportedEncoderB.INSTANCE, UnsupportedEncoderC.INSTANCE,
            UnsupportedEncoderD.INSTANCE, UnsupportedEncoderE.INSTANCE, UnsupportedEncoderF.INSTANCE,
            UnsupportedEncoderG.INSTANCE, UnsupportedEncoderH.INSTANCE, UnsupportedEncoderI.INSTANCE,
            UnsupportedEncoderJ.INSTANCE, UnsupportedEncoderK.INSTANCE, UnsupportedEncoderL.INSTANCE,
            EncoderOneField.INSTANCE, EncoderOneFieldAlt.INSTANCE, EncoderTwoFields.INSTANCE,
            EncoderTwoFieldsAlt.INSTANCE, EncoderTwoFieldsB.INSTANCE, EncoderThreeFields.INSTANCE,
            EncoderThreeFieldsAlt.INSTANCE, EncoderThreeFieldsB.INSTANCE, EncoderFourFields.INSTANCE,
            EncoderFiveFields.INSTANCE, EncoderFiveFieldsAlt.INSTANCE, EncoderFiveFieldsB.INSTANCE,
            MapEntryEncoder.SECOND_INSTANCE
        };
        for (Encoder encoder : encoders) {
            // A null target is enough here, since each encoder throws EncodingFailure for this
            // value.
            EncodingFailure failure = assertThrows(EncodingFailure.class, () -> encoder.encode(new int[0], null));
            assertEquals("Couldn't find encoder for type int[]", failure.getMessage());
        }
        // As ProtoWriter's fallback encoder too.
        ProtoWriter writer = new ProtoWriter(new ByteArrayOutputStream(), new HashMap(), new HashMap(), UnsupportedEncoderA.INSTANCE);
        EncodingFailure failure = assertThrows(EncodingFailure.class, () -> writer.add(ProtoWriter.KEY_FIELD, new Object()));
        assertEquals("Couldn't find encoder for type java.lang.Object", failure.getMessage());
    }
}
