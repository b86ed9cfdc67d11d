package detection;

import android.graphics.Point;
import android.graphics.Rect;

import boxes.ValueBox;
import codes.EmailInfo;
import codes.GeoInfo;
import codes.LicenseInfo;
import codes.PhoneNumber;
import records.FieldBundle;
import texts.TextPair;

/** A detected code's values, each null when the code does not carry it. */
public interface CodeSource {
    Rect getBoundingBox();

    FieldBundle getCalendarEvent();

    FieldBundle getContactInfo();

    Point[] getCornerPoints();

    String getDisplayValue();

    LicenseInfo getLicense();

    EmailInfo getEmail();

    int getFormat();

    GeoInfo getGeoPoint();

    /** The phone number. */
    PhoneNumber getSize();

    byte[] getRawBytes();

    String getRawValue();

    TextPair getSms();

    TextPair getUrl();

    int getValueType();

    ValueBox getWifi();
}
