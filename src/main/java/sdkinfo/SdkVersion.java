/*
 * The device API level, read at class load into a non-final, reassignable field.
 */
package sdkinfo;

import android.os.Build;

public abstract class SdkVersion {
    public static Integer sdkInt = Build.VERSION.SDK_INT;
}
