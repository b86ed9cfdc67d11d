package app.parcel2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs B1 and B3: BarcodeResult and its nested types through ParcelCreator. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeParcelTest {

    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        // Every object ends exactly where its writer stopped.
        assertEquals(end, parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    private static Metrics metrics(int width, String label) {
        Metrics metrics = new Metrics();
        metrics.width = width;
        metrics.bottom = -3;
        metrics.visible = true;
        metrics.label = label;
        return metrics;
    }

    @Test
    public void barcodeResultWithEveryNestedTypeRoundTrips() {
        BarcodeResult result = new BarcodeResult();
        result.format = 256;
        result.rawValue = "raw";
        result.displayValue = "shown";
        result.valueType = 12;
        result.cornerPoints = new Point[] {new Point(1, 2), new Point(30, 40)};
        result.rawBytes = new byte[] {7, 0, -1};
        result.isInverted = true;
        result.score = 0.75;
        result.contactInfo = new ContactInfo();
        result.contactInfo.kind = 2;
        result.contactInfo.name = "Ann";
        result.contactInfo.phone = "555";
        result.email = new Email();
        result.email.kind = 1;
        result.email.address = "a@example.org";
        result.phone = new Phone();
        result.phone.number = "123";
        result.phone.type = "work";
        result.sms = new Sms();
        result.sms.message = "hi";
        result.sms.phoneNumber = "456";
        result.sms.kind = 3;
        result.url = new Url();
        result.url.url = "https://example.org";
        result.url.title = "Example";
        result.geoPoint = new Coordinates();
        result.geoPoint.latitude = 48.5;
        result.geoPoint.longitude = -2.25;
        result.wifi = new WifiInfo();
        result.wifi.ssid = "net";
        result.wifi.hidden = "false";
        result.wifi.tx = metrics(640, "tx");
        result.wifi.rx = metrics(480, null);
        DriverLicense license = new DriverLicense();
        license.contactDetails = new ContactDetails();
        license.contactDetails.firstName = "Ann";
        license.contactDetails.jobTitle = "Pilot";
        license.title = "Licence";
        license.emails = new Email[] {result.email, null};
        license.contactInfos = new ContactInfo[] {result.contactInfo};
        license.labels = new String[] {"x", "y"};
        license.lists = new ListRecord[] {new ListRecord()};
        license.lists[0].id = 9;
        license.lists[0].items = new String[] {"one"};
        result.driverLicense = license;
        result.calendarEvent = new CalendarEvent();
        result.calendarEvent.summary = "Meeting";
        result.calendarEvent.zone = "UTC";

        BarcodeResult read = (BarcodeResult) roundTrip(result, BarcodeResult.CREATOR);

        assertEquals(256, read.format);
        assertEquals("raw", read.rawValue);
        assertEquals("shown", read.displayValue);
        assertEquals(12, read.valueType);
        assertArrayEquals(result.cornerPoints, read.cornerPoints);
        assertArrayEquals(result.rawBytes, read.rawBytes);
        assertTrue(read.isInverted);
        assertEquals(0.75, read.score, 0.0);
        assertEquals("Ann", read.contactInfo.name);
        assertEquals(2, read.contactInfo.kind);
        assertNull(read.contactInfo.address);
        assertEquals("a@example.org", read.email.address);
        assertEquals("work", read.phone.type);
        assertEquals(3, read.sms.kind);
        assertEquals("456", read.sms.phoneNumber);
        assertEquals("Example", read.url.title);
        assertEquals(-2.25, read.geoPoint.longitude, 0.0);
        assertEquals("false", read.wifi.hidden);
        assertEquals(640, read.wifi.tx.width);
        assertEquals(-3, read.wifi.tx.bottom);
        assertEquals("tx", read.wifi.tx.label);
        assertNull(read.wifi.rx.label);
        assertTrue(read.wifi.rx.visible);
        assertEquals("Pilot", read.driverLicense.contactDetails.jobTitle);
        assertEquals(2, read.driverLicense.emails.length);
        assertEquals(1, read.driverLicense.emails[0].kind);
        // A null array entry stays null; typed arrays come back with their element type.
        assertNull(read.driverLicense.emails[1]);
        assertSame(ContactInfo[].class, read.driverLicense.contactInfos.getClass());
        assertArrayEquals(new String[] {"x", "y"}, read.driverLicense.labels);
        assertArrayEquals(new String[] {"one"}, read.driverLicense.lists[0].items);
        assertNull(read.driverLicense.subtitle);
        assertEquals("Meeting", read.calendarEvent.summary);
        assertEquals("UTC", read.calendarEvent.zone);
    }

    @Test
    public void unknownKindsAndFieldsAndOverreads() {
        // Any kind outside 0 to 26 reads and makes arrays of CalendarEvent.
        CalendarEvent event = new CalendarEvent();
        event.location = "Room 1";
        event.lastModified = "today";
        for (int kind : new int[] {27, 99, -1}) {
            CalendarEvent read = (CalendarEvent) roundTrip(event, new ParcelCreator(kind));
            assertEquals("Room 1", read.location);
            assertEquals("today", read.lastModified);
            assertSame(CalendarEvent[].class, new ParcelCreator(kind).newArray(0).getClass());
        }

        // Fields a branch does not list are skipped, in the short and in the long form.
        Parcel parcel = Parcel.obtain();
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(42);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(1.5);
        ParcelWriter.writeString(parcel, 7, "extra");
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeDouble(-4.0);
        ParcelWriter.finishObject(parcel, header);
        parcel.setDataPosition(0);
        Coordinates coordinates = Coordinates.CREATOR.createFromParcel(parcel);
        assertEquals(1.5, coordinates.latitude, 0.0);
        assertEquals(-4.0, coordinates.longitude, 0.0);

        // An object that claims 4 bytes but holds a whole double field: the read runs past its end
        // and checkEnd rejects it.
        parcel.setDataSize(0);
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(4);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(1.5);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> Coordinates.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
