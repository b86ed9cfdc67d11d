package params;

import android.hardware.camera2.params.InputConfiguration;

/** The input of a reprocessable session. */
public final class InputConfig {
    public final InputConfigImpl impl;

    public InputConfig(InputConfiguration inputConfiguration) {
        impl = new InputConfigImpl(inputConfiguration);
    }
}
