/*
 * Fills an ExtendedRecord with every nested parcel type, round-trips it through its CREATOR and
 * reads the copy through a TypedDelegate seen as a CodeSource. The getters turn the parcel types
 * into detection types: corner points into a bounding Rect, IntStringParcel into a phone number,
 * the contact's arrays into lists and the range start into a TaggedValue. The assertions pin which
 * constructor position of each parcel feeds which getter field.
 */
package app.instanceid

import android.graphics.Point
import android.graphics.Rect
import app.parcel.ParcelTestUtil.roundTrip
import app.parcel2.AddressBook
import app.parcel2.ChoiceList
import app.parcel2.ContentPair
import app.parcel2.Endpoint
import app.parcel2.ExtendedRecord
import app.parcel2.GeoPoint
import app.parcel2.GroupRecord
import app.parcel2.IntStringParcel
import app.parcel2.KeyValue
import app.parcel2.RangeSpec
import app.parcel2.SevenStringParcel
import app.parcel2.Slot
import app.parcel2.Tag
import codes.AddressInfo
import codes.EmailInfo
import codes.PhoneNumber
import detection.CodeSource
import holders.TaggedValue
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import records.FieldBundle

@RunWith(RobolectricTestRunner::class)
class CodeSourceGettersTest {

  /** An ExtendedRecord round-trips (ParcelCreator kind 12) and TypedDelegate's getters read it. */
  @Test
  fun extendedRecordReadThroughCodeSource() {
    // The phone and address arrays start with null and the email array ends with one, so null
    // entries are checked at both ends of an array.
    val contact = GroupRecord(
      SevenStringParcel("Dr Ann Lee Jr", "an lee", "Dr", "Ann", "M", "Lee", "Jr"), "Org", "Boss",
      arrayOf(null, IntStringParcel("555-1", 2)), arrayOf(Tag(1, "a@b.c", "hello", "text"), null),
      arrayOf("https://a.example"), arrayOf(null, ChoiceList(1, arrayOf("1 Main St", "Town")))
    )
    // Its last argument is the raw string that the calendar getter hands back.
    val start = RangeSpec(2024, 1, 2, 3, 4, 5, false, "20240102T030405")
    val record = ExtendedRecord(
      7, "raw", "display", byteArrayOf(1, 2), arrayOf(Point(10, 20), Point(30, 5)), 4,
      Tag(2, "x@y.z", "s", "b"), IntStringParcel("555-2", 1), KeyValue("hi", "555-3"), Slot(3, "net", "pw"),
      Endpoint("Title", "https://u.example"), GeoPoint(1.5, -2.5),
      ContentPair("sum", "desc", "loc", "org", "busy", start, null), contact,
      AddressBook("DL", "Ann", "M", "Lee", "F", "1 Main", "Town", "ST", "12345", "L1", "2020", "2030", "1990", "US")
    )
    // roundTrip also asserts that the read stopped where the write did, so the getters run on a
    // completely read copy.
    val source: CodeSource = TypedDelegate(0, roundTrip<ExtendedRecord>(record, ExtendedRecord.CREATOR))

    // format and valueType are the record's first and sixth constructor arguments.
    assertEquals(listOf<Any?>(7, 4, "raw", "display"),
      listOf(source.format, source.valueType, source.rawValue, source.displayValue))
    assertArrayEquals(byteArrayOf(1, 2), source.rawBytes)
    // Points (10, 20) and (30, 5) give left 10 and right 30 from the x values, and top 5 and
    // bottom 20 from the y values.
    assertEquals(Rect(10, 5, 30, 20), source.boundingBox)

    assertEquals("555-2" to 1, source.size.let { it.number to it.type })
    val email = source.email
    assertEquals(listOf<Any?>(2, "x@y.z", "s", "b"), listOf(email.type, email.address, email.subject, email.body))
    // Endpoint is given only two strings, and the url's third field reads false.
    assertEquals(listOf<Any?>("Title", "https://u.example", false), source.url.let { listOf(it.first, it.second, it.flag) })
    assertEquals(listOf<Any?>("hi", "555-3"), source.sms.let { listOf(it.first, it.second) })
    assertEquals(listOf<Any?>(3, "net", "pw"), source.wifi.let { listOf(it.type, it.ssid, it.password) })
    assertEquals(1.5 to -2.5, source.geoPoint.let { it.latitude to it.longitude })
    val license = source.license
    // Of the fourteen license strings, these are the first, second, fourth, ninth and last.
    assertEquals(listOf("DL", "Ann", "Lee", "12345", "US"),
      listOf(license.documentType, license.firstName, license.lastName, license.addressZip, license.issuingCountry))

    // Calendar dates come back as their raw values; a missing end stays null.
    val event = source.calendarEvent
    assertEquals("sum" to "busy", event.first to event.fifth)
    // The start becomes a TaggedValue of kind 13 that carries the raw string.
    assertEquals(13 to "20240102T030405", (event.sixth as TaggedValue).let { it.kind to it.value })
    assertNull(event.seventh)

    // Null entries of the contact's arrays are skipped.
    val info = source.contactInfo
    val name = info.first as FieldBundle
    assertEquals("Dr Ann Lee Jr" to "Jr", name.first to name.seventh)
    // Only the non-null IntStringParcel remains, as a PhoneNumber that keeps its number and type.
    assertEquals(listOf("555-1" to 2), (info.fourth as List<*>).map { (it as PhoneNumber).number to it.type })
    assertEquals(listOf("a@b.c"), (info.fifth as List<*>).map { (it as EmailInfo).address })
    // The address lines keep their order.
    assertEquals(listOf(listOf("1 Main St", "Town")),
      (info.seventh as List<*>).map { (it as AddressInfo).addressLines.toList() })
  }
}
