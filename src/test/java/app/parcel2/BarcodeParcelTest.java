/*
 * Round-trips a BarcodeResult that carries every nested type through ParcelCreator. It reads
 * parcels of one type with the creator of another to show that fields are matched by number and
 * unlisted fields are skipped. It checks the CalendarEvent fallback for an unknown kind and the
 * rejection of an object that runs past its stated size. It also calls
 * BarcodeDetectorProxy.initDetector against a binder service in this process. In each round trip,
 * roundTrip asserts that the read ends exactly where the write did.
 */
package app.parcel2;

import static app.parcel.ParcelTestUtil.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;
import app.stubs.BarcodeDetectorService;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BarcodeResult and its nested types through ParcelCreator, and initDetector. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeParcelTest {

    @Test
    public void barcodeResultWithEveryNestedTypeRoundTrips() {
        // One field is set on each nested object, so each nested reader runs at least once while
        // the other fields keep their defaults.
        BarcodeResult result = new BarcodeResult();
        result.format = 256;
        result.rawValue = "raw";
        result.valueType = 12;
        result.isInverted = true;
        result.score = 0.75;
        result.contactInfo = new ContactInfo();
        result.contactInfo.name = "Ann";
        result.email = new Email();
        result.email.kind = 1;
        result.phone = new Phone();
        result.phone.type = "work";
        result.sms = new Sms();
        result.sms.phoneNumber = "456";
        result.url = new Url();
        result.url.title = "Example";
        result.geoPoint = new Coordinates();
        result.geoPoint.longitude = -2.25;
        result.wifi = new WifiInfo();
        result.wifi.hidden = "false";
        result.wifi.tx = new Metrics();
        result.wifi.tx.width = 640;
        DriverLicense license = new DriverLicense();
        license.contactDetails = new ContactDetails();
        license.contactDetails.jobTitle = "Pilot";
        // The license's emails reuse result.email and end with a null entry.
        license.emails = new Email[] {result.email, null};
        // A string array inside an object array inside the license checks two levels of array
        // nesting.
        license.lists = new ListRecord[] {new ListRecord()};
        license.lists[0].items = new String[] {"one"};
        result.driverLicense = license;
        result.calendarEvent = new CalendarEvent();
        result.calendarEvent.summary = "Meeting";

        BarcodeResult read = roundTrip(result, BarcodeResult.CREATOR);

        // The top-level fields cover int, string, boolean and double values.
        assertEquals(Arrays.asList(256, "raw", 12, true, 0.75),
                Arrays.asList(read.format, read.rawValue, read.valueType, read.isInverted, read.score));
        assertEquals(Arrays.asList("Ann", 1, "work", "456", "Example", -2.25, "false", 640, "Meeting"),
                Arrays.asList(read.contactInfo.name, read.email.kind, read.phone.type, read.sms.phoneNumber,
                        read.url.title, read.geoPoint.longitude, read.wifi.hidden, read.wifi.tx.width,
                        read.calendarEvent.summary));
        assertEquals("Pilot", read.driverLicense.contactDetails.jobTitle);
        // A null array entry stays null.
        assertEquals(1, read.driverLicense.emails[0].kind);
        assertNull(read.driverLicense.emails[1]);
        assertArrayEquals(new String[] {"one"}, read.driverLicense.lists[0].items);
    }

    @Test
    public void unknownKindsAndFieldsAndOverreads() {
        // Any kind outside 0 to 26 reads and makes arrays of CalendarEvent.
        CalendarEvent event = new CalendarEvent();
        event.location = "Room 1";
        // 27 is the first kind past the range.
        ParcelCreator unknown = new ParcelCreator(27);
        CalendarEvent read = roundTrip(event, unknown);
        assertEquals("Room 1", read.location);
        // newArray falls back too, even for length 0.
        assertSame(CalendarEvent[].class, unknown.newArray(0).getClass());

        // Fields a branch does not list are skipped, in the long form (strings) and in the short one (an int).
        ContactInfo contact = new ContactInfo();
        contact.name = "Ann";
        contact.address = "1 Main St";
        // ContactInfo's name is read into Email's address, since the two share a field number. The
        // address string is stepped over whole, because otherwise roundTrip's end check would
        // fail.
        assertEquals("Ann", ((Email) roundTrip(contact, Email.CREATOR)).address);
        Sms sms = new Sms();
        sms.phoneNumber = "456";
        sms.kind = 3;
        // Sms's phone number lands in Phone's type the same way, and the int kind is stepped over.
        assertEquals("456", ((Phone) roundTrip(sms, Phone.CREATOR)).type);

        // An object that claims 4 bytes but holds a whole double field overreads, and checkEnd rejects it.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(4);
        // Field 2's header and its eight-byte double together already go past the 4 bytes the
        // object states.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(1.5);
        parcel.setDataPosition(0);
        // The overread surfaces as a BadParcelableException from createFromParcel, not as a wrong
        // value.
        assertThrows(BadParcelableException.class, () -> Coordinates.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void initDetectorSendsOptionsAndWrapsTheDetector() throws Exception {
        // The proxy talks to the service binder in this process under its descriptor.
        BarcodeDetectorProxy proxy = new BarcodeDetectorProxy(new BarcodeDetectorService(), BarcodeDetectorService.DESCRIPTOR, 0);
        BarcodeDetectorOptions options = new BarcodeDetectorOptions();
        options.format = 256;
        options.inverted = true;
        Binder wrapper = new Binder();

        // In this process, asBinder gives the service's own Detector, so the test can read what
        // that Detector received.
        BarcodeDetectorService.Detector detector = (BarcodeDetectorService.Detector) proxy.initDetector(wrapper, options).asBinder();
        assertEquals(256, detector.format);
        assertTrue(detector.inverted);
        // The wrapper reaches the service as the same object.
        assertSame(wrapper, detector.objectWrapper);
        // Without a wrapper the service answers no detector, and the proxy gives null.
        assertNull(proxy.initDetector(null, options));
    }
}
