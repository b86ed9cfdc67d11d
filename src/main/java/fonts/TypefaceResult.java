package fonts;

import android.graphics.Typeface;

/** The outcome of loading a font: result 0 carries typeface, any other result is a failure code. */
public class TypefaceResult {
    public final int result;
    public final Typeface typeface;

    public TypefaceResult(int result, Typeface typeface) {
        this.result = result;
        this.typeface = typeface;
    }
}
