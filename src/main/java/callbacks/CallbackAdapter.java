package callbacks;

import android.graphics.Typeface;
import android.provider.FontsContract;

import java.util.Locale;

import channel.MethodCall;
import channel.MethodCallHandler;
import channel.Result;

/**
 * Kind 28 is the localization channel's handler (target is the bridge that installed it): every call
 * answers the default Locale's language tag. As a font callback, target is the
 * FontsContract.FontRequestCallback that gets the typeface or the failure reason.
 */
public class CallbackAdapter implements MethodCallHandler {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        result.success(Locale.getDefault().toLanguageTag());
    }

    public void onTypefaceRetrieved(Typeface typeface) {
        ((FontsContract.FontRequestCallback) target).onTypefaceRetrieved(typeface);
    }

    public void onTypefaceRequestFailed(int reason) {
        ((FontsContract.FontRequestCallback) target).onTypefaceRequestFailed(reason);
    }
}
