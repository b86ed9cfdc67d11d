/*
 * Keeps the platform InputConfiguration an InputConfig wraps, fixed at construction.
 */
package params;

import android.hardware.camera2.params.InputConfiguration;

/** The value of an InputConfig. */
public final class InputConfigImpl {
    public final InputConfiguration inputConfiguration;

    public InputConfigImpl(InputConfiguration inputConfiguration) {
        this.inputConfiguration = inputConfiguration;
    }
}
