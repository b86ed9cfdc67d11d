/*
 * Builds a BarcodeResult with an email, a url, a geo point and two corner points, and writes it to
 * a Parcel. It rewinds the Parcel, reads it back through CREATOR, recycles the Parcel and prints
 * each field. It asserts nothing: the test fails only if the write or the read throws.
 */
package app.example;

import android.graphics.Point;
import android.os.Parcel;

import app.parcel2.BarcodeResult;
import app.parcel2.Coordinates;
import app.parcel2.Email;
import app.parcel2.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: builds a BarcodeResult with a few nested values, passes it through a
 * Parcel and its CREATOR, and prints what came back. Run it with
 * {@code mvn -B test -Dtest=BarcodeExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeExample {
    @Test
    public void run() {
        BarcodeResult result = new BarcodeResult();
        result.format = 256;
        result.rawValue = "mailto:ada@example.org";
        result.displayValue = "ada@example.org";
        result.cornerPoints = new Point[] {new Point(1, 2), new Point(30, 40)};
        result.email = new Email();
        result.email.kind = 1;
        result.email.address = "ada@example.org";
        result.url = new Url();
        result.url.title = "Home";
        result.url.url = "https://example.org";
        result.geoPoint = new Coordinates();
        result.geoPoint.latitude = 51.5;
        result.geoPoint.longitude = -0.12;

        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, createFromParcel would start reading after the
        // written data.
        parcel.setDataPosition(0);
        BarcodeResult back = BarcodeResult.CREATOR.createFromParcel(parcel);
        // The Parcel goes back to the pool only after reading, so back is read in full before it
        // is recycled.
        parcel.recycle();

        System.out.println("format:  " + back.format);
        System.out.println("raw:     " + back.rawValue);
        System.out.println("display: " + back.displayValue);
        // Each corner is printed with Point's toString, showing both coordinates.
        System.out.println("corners: " + back.cornerPoints[0] + " " + back.cornerPoints[1]);
        System.out.println("email:   " + back.email.address + " (kind " + back.email.kind + ")");
        System.out.println("url:     " + back.url.title + " " + back.url.url);
        System.out.println("geo:     " + back.geoPoint.latitude + ", " + back.geoPoint.longitude);
    }
}
