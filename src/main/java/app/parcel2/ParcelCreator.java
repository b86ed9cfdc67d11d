/*
 * Rebuilds one of several value types from an Android Parcel and makes typed arrays of the same
 * type, with the choice fixed by the integer kind given at construction. Every createFromParcel
 * branch follows the same steps. ParcelReader.readHeader yields an end position. A loop then reads
 * one int header per field, dispatches on its low 16 bits and hands ids with no case to
 * ParcelReader.skipUnknownField. ParcelReader.checkEnd runs with that same end position before the
 * object is built. Some branches pass another type's CREATOR to readParcelableValue or
 * readTypedArrayValue, so nested objects are read inside the outer loop. The kind-to-type mapping
 * must match in createFromParcel and newArray.
 */
package app.parcel2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Creator class serves every type, and the final kind field picks the branch in both methods.
 * Because kind cannot change after construction, each type needs its own instance.
 */
public final class ParcelCreator implements Parcelable.Creator {

  /** Selects which type this creator reads from a parcel and builds arrays of. */
  public final int kind;

  /**
   * kind is stored without a range check. Values 0 to 26 each select a specific type. Any other
   * value, including a negative one, falls to the default branches, which read and allocate
   * CalendarEvent.
   */
  public ParcelCreator(int kind) {
    this.kind = kind;
  }

  /**
   * Reads one object starting at the parcel's current data position. Fields may arrive in any
   * order, and any id may be absent. A repeated id overwrites the earlier value, because every
   * case assigns plainly with no check for a value already set. Callers that read several objects
   * in a row depend on each branch consuming only its own bytes.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Every case ends in a return, so control never falls through from one type's branch into
    // another.
    switch (this.kind) {
      case 0: {
        // The header is read before any field. Its returned end position is the bound for the
        // field loop and is also the value later handed to checkEnd, so the two must stay the same
        // variable.
        int endPosition = ParcelReader.readHeader(parcel);
        // Locals start at Java defaults and keep them when the matching id never arrives. A parcel
        // with no fields therefore yields a ContactInfo with kind 0 and all three strings null.
        int kind = 0;
        String name = null;
        String address = null;
        String phone = null;
        // The loop runs while the data position is below endPosition. Each pass consumes one
        // header int plus whatever the chosen reader call consumes, and only reaching the bound
        // ends the loop.
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          // Casting the int header to char keeps only its low 16 bits as the field id. For
          // example, a header of 0x00080003 selects case 3. The reader calls still receive the
          // full header, upper bits included.
          switch ((char) fieldHeader) {
            case 2:
              kind = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 3:
              name = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              address = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 5:
              phone = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              // Any id without a case, including id 1 here, goes to skipUnknownField with the full
              // header. The loop then continues rather than stopping at the unrecognised field.
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        // checkEnd gets the same endPosition the loop used and runs after all fields are handled.
        // If it throws, no ContactInfo is created.
        ParcelReader.checkEnd(parcel, endPosition);
        // ContactInfo is built with its no-argument constructor and filled by direct assignment.
        // Every field, including any whose id was never sent, takes the local's value.
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.kind = kind;
        contactInfo.name = name;
        contactInfo.address = address;
        contactInfo.phone = phone;
        return contactInfo;
      }
      // Coordinates reads two doubles at ids 2 and 3. A parcel lacking one leaves that coordinate
      // at 0.0, which cannot be told apart from a 0.0 that was actually sent.
      case 1: {
        int endPosition = ParcelReader.readHeader(parcel);
        double latitude = 0.0d;
        double longitude = 0.0d;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              latitude = ParcelReader.readDoubleValue(parcel, fieldHeader);
              break;
            case 3:
              longitude = ParcelReader.readDoubleValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        Coordinates latLng = new Coordinates();
        latLng.latitude = latitude;
        latLng.longitude = longitude;
        return latLng;
      }
      // ContactDetails takes seven strings at ids 2 through 8, matched one by one in whatever
      // order they arrive. Ids 1 and 9 upward have no case and go to skipUnknownField.
      case 2: {
        int endPosition = ParcelReader.readHeader(parcel);
        String firstName = null;
        String middleName = null;
        String lastName = null;
        String title = null;
        String organization = null;
        String department = null;
        String jobTitle = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              firstName = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              middleName = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              lastName = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 5:
              title = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 6:
              organization = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 7:
              department = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 8:
              jobTitle = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        // All seven strings are copied across, and a missing id leaves its field null.
        ContactDetails contactDetails = new ContactDetails();
        contactDetails.firstName = firstName;
        contactDetails.middleName = middleName;
        contactDetails.lastName = lastName;
        contactDetails.title = title;
        contactDetails.organization = organization;
        contactDetails.department = department;
        contactDetails.jobTitle = jobTitle;
        return contactDetails;
      }
      // Email reads an int at id 2 and a string at id 3. When they are absent, kind stays 0 and
      // address stays null.
      case 3: {
        int endPosition = ParcelReader.readHeader(parcel);
        int kind2 = 0;
        String address2 = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              kind2 = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 3:
              address2 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        Email email = new Email();
        email.kind = kind2;
        email.address = address2;
        return email;
      }
      // Phone reads both number and type as strings at ids 2 and 3, so the type arrives as text,
      // not as an int code.
      case 4: {
        int endPosition = ParcelReader.readHeader(parcel);
        String number = null;
        String type = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              number = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              type = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        Phone phone2 = new Phone();
        phone2.number = number;
        phone2.type = type;
        return phone2;
      }
      // Url keeps the link at id 2 and the title at id 3, and both default to null.
      case 5: {
        int endPosition = ParcelReader.readHeader(parcel);
        String url = null;
        String title2 = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              url = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              title2 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        Url url2 = new Url();
        url2.url = url;
        url2.title = title2;
        return url2;
      }
      // Sms holds its int kind at id 4, after the two strings at ids 2 and 3. Wire order does not
      // matter, because each id is matched on its own.
      case 6: {
        int endPosition = ParcelReader.readHeader(parcel);
        String message = null;
        String phoneNumber = null;
        int kind3 = 0;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              message = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              phoneNumber = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              kind3 = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        Sms sms = new Sms();
        sms.message = message;
        sms.phoneNumber = phoneNumber;
        sms.kind = kind3;
        return sms;
      }
      // For BarcodeDetectorOptions, format at id 2 defaults to 0 and inverted at id 3 defaults to
      // false when absent.
      case 7: {
        int endPosition = ParcelReader.readHeader(parcel);
        int format = 0;
        boolean inverted = false;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              format = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 3:
              inverted = ParcelReader.readBooleanValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        BarcodeDetectorOptions barcodeDetectorOptions = new BarcodeDetectorOptions();
        barcodeDetectorOptions.format = format;
        barcodeDetectorOptions.inverted = inverted;
        return barcodeDetectorOptions;
      }
      // Ids 2 to 6 feed the AccountAccessorStub constructor in a different order. The long at id 5
      // is passed last and the int at id 6 is passed fourth. For example, id 2 = 1, id 3 = 2, id 4
      // = 3, id 5 = 9L and id 6 = 4 give new AccountAccessorStub(1, 2, 3, 4, 9L).
      case 8: {
        int endPosition = ParcelReader.readHeader(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        long longValue = 0;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              first = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 3:
              second = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 4:
              third = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 5:
              // Id 5 is the only field in this branch read with readLongValue. Every other id here
              // uses readIntValue.
              longValue = ParcelReader.readLongValue(parcel, fieldHeader);
              break;
            case 6:
              fourth = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        return new AccountAccessorStub(first, second, third, fourth, longValue);
      }
      // ListRecord pairs an int at id 2 with a string array at id 3. When id 3 is missing, items
      // stays null.
      case 9: {
        int endPosition = ParcelReader.readHeader(parcel);
        int id = 0;
        String[] items = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              id = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 3:
              items = ParcelReader.readStringArrayValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        ListRecord listRecord = new ListRecord();
        listRecord.id = id;
        listRecord.items = items;
        return listRecord;
      }
      // Kinds 10, 12 to 21, 23 and 24 number their fields from 1, and every other kind starts at
      // 2. Here the int at id 1 and the string array at id 2 go to the ChoiceList constructor in
      // that order.
      case 10: {
        int endPosition = ParcelReader.readHeader(parcel);
        int i = 0;
        String[] values = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              i = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 2:
              values = ParcelReader.readStringArrayValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        ChoiceList choiceList = new ChoiceList(i, values);
        return choiceList;
      }
      // BarcodeResult has the most varied fields. They are scalars, two strings, a byte array, a
      // Point array, and nine nested parcelables at ids 7 to 15, each read with its own type's
      // CREATOR. Every nested value stays null when its id is missing.
      case 11: {
        int endPosition = ParcelReader.readHeader(parcel);
        int format2 = 0;
        String rawValue = null;
        String displayValue = null;
        Point[] cornerPoints = null;
        ContactInfo contactInfo2 = null;
        Email email2 = null;
        Phone phone3 = null;
        Sms sms2 = null;
        Url url3 = null;
        Coordinates latLng2 = null;
        WifiInfo wifiInfo = null;
        DriverLicense driverLicense = null;
        CalendarEvent calendarEvent = null;
        byte[] rawBytes = null;
        boolean inverted2 = false;
        double score = 0.0d;
        // valueType is declared after the other locals but arrives at id 5, between displayValue
        // at id 4 and cornerPoints at id 6.
        int valueType = 0;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              format2 = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 3:
              rawValue = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              displayValue = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 5:
              valueType = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 6:
              // Point.CREATOR is the platform creator for android.graphics.Point, so the corners
              // come back as platform Point objects. The cast to Point[] holds only if
              // readTypedArrayValue returns an array of that runtime type.
              cornerPoints = (Point[]) ParcelReader.readTypedArrayValue(parcel, fieldHeader, Point.CREATOR);
              break;
            case 7:
              // Each nested object is read by passing its type's CREATOR together with the full
              // header to readParcelableValue. The returned Object is then cast to the expected
              // type.
              contactInfo2 = (ContactInfo) ParcelReader.readParcelableValue(parcel, fieldHeader, ContactInfo.CREATOR);
              break;
            case 8:
              email2 = (Email) ParcelReader.readParcelableValue(parcel, fieldHeader, Email.CREATOR);
              break;
            case 9:
              phone3 = (Phone) ParcelReader.readParcelableValue(parcel, fieldHeader, Phone.CREATOR);
              break;
            case 10:
              sms2 = (Sms) ParcelReader.readParcelableValue(parcel, fieldHeader, Sms.CREATOR);
              break;
            case 11:
              url3 = (Url) ParcelReader.readParcelableValue(parcel, fieldHeader, Url.CREATOR);
              break;
            case 12:
              latLng2 = (Coordinates) ParcelReader.readParcelableValue(parcel, fieldHeader, Coordinates.CREATOR);
              break;
            case 13:
              wifiInfo = (WifiInfo) ParcelReader.readParcelableValue(parcel, fieldHeader, WifiInfo.CREATOR);
              break;
            case 14:
              driverLicense = (DriverLicense) ParcelReader.readParcelableValue(parcel, fieldHeader, DriverLicense.CREATOR);
              break;
            case 15:
              calendarEvent = (CalendarEvent) ParcelReader.readParcelableValue(parcel, fieldHeader, CalendarEvent.CREATOR);
              break;
            case 16:
              // The raw bytes arrive at id 16, well after the rawValue string at id 3, and stay
              // null when absent.
              rawBytes = ParcelReader.readByteArrayValue(parcel, fieldHeader);
              break;
            case 17:
              inverted2 = ParcelReader.readBooleanValue(parcel, fieldHeader);
              break;
            case 18:
              score = ParcelReader.readDoubleValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        // GeoPoint is set from the Coordinates read at id 12, and wifi from the WifiInfo read at id 13.
        // Score stays 0.0 unless id 18 is present.
        BarcodeResult barcodeResult = new BarcodeResult();
        // These assignments follow a different order from the wire ids. Each one sets a separate
        // field, so reordering them changes nothing.
        barcodeResult.format = format2;
        barcodeResult.rawValue = rawValue;
        barcodeResult.rawBytes = rawBytes;
        barcodeResult.displayValue = displayValue;
        barcodeResult.valueType = valueType;
        barcodeResult.cornerPoints = cornerPoints;
        barcodeResult.isInverted = inverted2;
        barcodeResult.score = score;
        barcodeResult.contactInfo = contactInfo2;
        barcodeResult.email = email2;
        barcodeResult.phone = phone3;
        barcodeResult.sms = sms2;
        barcodeResult.url = url3;
        barcodeResult.geoPoint = latLng2;
        barcodeResult.wifi = wifiInfo;
        barcodeResult.driverLicense = driverLicense;
        barcodeResult.calendarEvent = calendarEvent;
        return barcodeResult;
      }
      // For ExtendedRecord, ids 1 through 15 map one to one onto the constructor's fifteen
      // arguments in id order. The id value at id 1 comes first and addressBook at id 15 comes
      // last.
      case 12: {
        int endPosition = ParcelReader.readHeader(parcel);
        int id2 = 0;
        String rawValue = null;
        String displayValue = null;
        byte[] bytes = null;
        Point[] points2 = null;
        int value = 0;
        Tag tag = null;
        IntStringParcel token = null;
        KeyValue keyValue = null;
        Slot slot = null;
        Endpoint endpoint = null;
        GeoPoint geoPoint = null;
        ContentPair contentPair = null;
        GroupRecord groupRecord = null;
        AddressBook addressBook = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              id2 = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 2:
              rawValue = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              displayValue = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              bytes = ParcelReader.readByteArrayValue(parcel, fieldHeader);
              break;
            case 5:
              points2 = (Point[]) ParcelReader.readTypedArrayValue(parcel, fieldHeader, Point.CREATOR);
              break;
            case 6:
              value = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 7:
              tag = (Tag) ParcelReader.readParcelableValue(parcel, fieldHeader, Tag.CREATOR);
              break;
            case 8:
              token = (IntStringParcel) ParcelReader.readParcelableValue(parcel, fieldHeader, IntStringParcel.CREATOR);
              break;
            case 9:
              keyValue = (KeyValue) ParcelReader.readParcelableValue(parcel, fieldHeader, KeyValue.CREATOR);
              break;
            case 10:
              slot = (Slot) ParcelReader.readParcelableValue(parcel, fieldHeader, Slot.CREATOR);
              break;
            case 11:
              endpoint = (Endpoint) ParcelReader.readParcelableValue(parcel, fieldHeader, Endpoint.CREATOR);
              break;
            case 12:
              // GeoPoint here is a different type from the Coordinates read at id 12 in kind 11,
              // although both branches that build them read a pair of doubles.
              geoPoint = (GeoPoint) ParcelReader.readParcelableValue(parcel, fieldHeader, GeoPoint.CREATOR);
              break;
            case 13:
              contentPair = (ContentPair) ParcelReader.readParcelableValue(parcel, fieldHeader, ContentPair.CREATOR);
              break;
            case 14:
              groupRecord = (GroupRecord) ParcelReader.readParcelableValue(parcel, fieldHeader, GroupRecord.CREATOR);
              break;
            case 15:
              addressBook = (AddressBook) ParcelReader.readParcelableValue(parcel, fieldHeader, AddressBook.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        return new ExtendedRecord(id2, rawValue, displayValue, bytes, points2, value, tag, token, keyValue, slot, endpoint, geoPoint, contentPair, groupRecord, addressBook);
      }
      // RangeSpec has six ints at ids 1 to 6, a boolean at 7 and a string at 8. The constructor
      // takes them in that id order, so text goes last even though it is declared first here.
      case 13: {
        int endPosition = ParcelReader.readHeader(parcel);
        String text = null;
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        int fifth = 0;
        int sixth = 0;
        boolean value2 = false;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              first = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 2:
              second = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 3:
              third = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 4:
              fourth = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 5:
              fifth = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 6:
              sixth = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 7:
              value2 = ParcelReader.readBooleanValue(parcel, fieldHeader);
              break;
            case 8:
              text = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        RangeSpec rangeSpec = new RangeSpec(first, second, third, fourth, fifth, sixth, value2, text);
        return rangeSpec;
      }
      // ContentPair has five strings at ids 1 to 5 and two RangeSpec values at ids 6 and 7, both
      // read with RangeSpec.CREATOR. The constructor receives all seven in id order.
      case 14: {
        int endPosition = ParcelReader.readHeader(parcel);
        String label = null;
        String action = null;
        String subject = null;
        String body = null;
        String messageId = null;
        RangeSpec startRange = null;
        RangeSpec endRange = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              label = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 2:
              action = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              subject = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              body = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 5:
              messageId = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 6:
              startRange = (RangeSpec) ParcelReader.readParcelableValue(parcel, fieldHeader, RangeSpec.CREATOR);
              break;
            case 7:
              endRange = (RangeSpec) ParcelReader.readParcelableValue(parcel, fieldHeader, RangeSpec.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        return new ContentPair(label, action, subject, body, messageId, startRange, endRange);
      }
      // GroupRecord mixes a nested SevenStringParcel at id 1, two strings, a string array and
      // three typed arrays. Each array local stays null when its id does not appear.
      case 15: {
        int endPosition = ParcelReader.readHeader(parcel);
        SevenStringParcel label2 = null;
        String firstText = null;
        String secondText = null;
        IntStringParcel[] tokens = null;
        Tag[] tags = null;
        String[] labels = null;
        ChoiceList[] listArr = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              label2 = (SevenStringParcel) ParcelReader.readParcelableValue(parcel, fieldHeader, SevenStringParcel.CREATOR);
              break;
            case 2:
              firstText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              secondText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              // Every typed array here uses its element type's CREATOR. The cast to the array type
              // holds only if readTypedArrayValue returns an array of that runtime type.
              tokens = (IntStringParcel[]) ParcelReader.readTypedArrayValue(parcel, fieldHeader, IntStringParcel.CREATOR);
              break;
            case 5:
              tags = (Tag[]) ParcelReader.readTypedArrayValue(parcel, fieldHeader, Tag.CREATOR);
              break;
            case 6:
              labels = ParcelReader.readStringArrayValue(parcel, fieldHeader);
              break;
            case 7:
              listArr = (ChoiceList[]) ParcelReader.readTypedArrayValue(parcel, fieldHeader, ChoiceList.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        return new GroupRecord(label2, firstText, secondText, tokens, tags, labels, listArr);
      }
      // AddressBook has fourteen strings at ids 1 to 14, passed to the constructor strictly in id
      // order. Argument position, not the local's name, decides which constructor parameter each
      // string fills.
      case 16: {
        int endPosition = ParcelReader.readHeader(parcel);
        String prefix = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        String fifthText = null;
        String sixthText = null;
        String person = null;
        String eighthText = null;
        String ninthText = null;
        String tenthText = null;
        String firstName2 = null;
        String lastName2 = null;
        String thirteenthText = null;
        String middleName2 = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              prefix = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 2:
              secondText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              thirdText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              fourthText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 5:
              fifthText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 6:
              sixthText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 7:
              person = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 8:
              eighthText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 9:
              ninthText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 10:
              tenthText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 11:
              firstName2 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 12:
              lastName2 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 13:
              thirteenthText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 14:
              middleName2 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        return new AddressBook(prefix, secondText, thirdText, fourthText, fifthText, sixthText, person, eighthText, ninthText, tenthText, firstName2, lastName2, thirteenthText, middleName2);
      }
      // Tag has an int at id 1 and three strings at ids 2 to 4, handed to the constructor in id
      // order.
      case 17: {
        int endPosition = ParcelReader.readHeader(parcel);
        int id3 = 0;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              id3 = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 2:
              firstText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              secondText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              thirdText = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        Tag tag2 = new Tag(id3, firstText, secondText, thirdText);
        return tag2;
      }
      // GeoPoint reads two doubles at ids 1 and 2. The one held in txt becomes the first
      // constructor argument and the one held in longitude the second. Both are 0.0 when absent.
      case 18: {
        int endPosition = ParcelReader.readHeader(parcel);
        double txt = 0.0d;
        double longitude = 0.0d;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              txt = ParcelReader.readDoubleValue(parcel, fieldHeader);
              break;
            case 2:
              longitude = ParcelReader.readDoubleValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        GeoPoint geoPoint2 = new GeoPoint(txt, longitude);
        return geoPoint2;
      }
      // Seven strings at ids 1 to 7 map in order onto the SevenStringParcel constructor. This is
      // the same type that kind 15 reads at its id 1.
      case 19: {
        int endPosition = ParcelReader.readHeader(parcel);
        String name = null;
        String action2 = null;
        String data = null;
        String title3 = null;
        String description = null;
        String group = null;
        String link = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              name = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 2:
              action2 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              data = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              title3 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 5:
              description = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 6:
              group = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 7:
              link = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        SevenStringParcel label3 = new SevenStringParcel(name, action2, data, title3, description, group, link);
        return label3;
      }
      // Type arrives at id 1 and text at id 2, but the IntStringParcel constructor takes text first and type
      // second. Keep that swap when adding arguments.
      case 20: {
        int endPosition = ParcelReader.readHeader(parcel);
        int type = 0;
        String text = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              type = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 2:
              text = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        // For example, id 1 = 4 and id 2 = "ab" produce new IntStringParcel("ab", 4).
        IntStringParcel token2 = new IntStringParcel(text, type);
        return token2;
      }
      // KeyValue passes two strings, id 1 then id 2, to its constructor. Kind 23 builds Endpoint
      // from the same layout, but it is a separate type.
      case 21: {
        int endPosition = ParcelReader.readHeader(parcel);
        String name2 = null;
        String value3 = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              name2 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 2:
              value3 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        KeyValue keyValue2 = new KeyValue(name2, value3);
        return keyValue2;
      }
      // Metrics carries six ints and the visible flag at ids 2 to 8. The label arrives last, at id
      // 9, although it is declared first. Id 1 has no case and is skipped.
      case 22: {
        int endPosition = ParcelReader.readHeader(parcel);
        String label = null;
        int width = 0;
        int height = 0;
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        boolean visible = false;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              width = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 3:
              height = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 4:
              left = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 5:
              top = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 6:
              right = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 7:
              bottom = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            case 8:
              visible = ParcelReader.readBooleanValue(parcel, fieldHeader);
              break;
            case 9:
              label = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        // Metrics is filled field by field. Unsent ints stay 0, visible stays false and label
        // stays null.
        Metrics metrics = new Metrics();
        metrics.width = width;
        metrics.height = height;
        metrics.left = left;
        metrics.top = top;
        metrics.right = right;
        metrics.bottom = bottom;
        metrics.visible = visible;
        metrics.label = label;
        return metrics;
      }
      // Endpoint reads its name at id 1 and its value at id 2 and passes them in that order.
      case 23: {
        int endPosition = ParcelReader.readHeader(parcel);
        String name3 = null;
        String value4 = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              name3 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 2:
              value4 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        Endpoint endpoint2 = new Endpoint(name3, value4);
        return endpoint2;
      }
      // Slot's wire order is name at id 1, code at id 2 and the int at id 3, but the constructor
      // takes the int first. For example, id 3 = 7, id 1 = "a" and id 2 = "b" yield new Slot(7,
      // "a", "b").
      case 24: {
        int endPosition = ParcelReader.readHeader(parcel);
        int id4 = 0;
        String name = null;
        String code = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              name = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 2:
              code = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              id4 = ParcelReader.readIntValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        Slot slot2 = new Slot(id4, name, code);
        return slot2;
      }
      // WifiInfo has five strings at ids 2 to 6 and two Metrics at ids 7 and 8, both read with
      // Metrics.CREATOR. hidden arrives as a string here, not a boolean.
      case 25: {
        int endPosition = ParcelReader.readHeader(parcel);
        String ssid = null;
        String password = null;
        String encryption = null;
        String hidden = null;
        String identity = null;
        Metrics tx = null;
        Metrics rx = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              ssid = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              password = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              encryption = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 5:
              hidden = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 6:
              identity = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 7:
              tx = (Metrics) ParcelReader.readParcelableValue(parcel, fieldHeader, Metrics.CREATOR);
              break;
            case 8:
              rx = (Metrics) ParcelReader.readParcelableValue(parcel, fieldHeader, Metrics.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        // WifiInfo is built by field assignment, so each of its seven fields takes its local's
        // value, null where the id was absent.
        WifiInfo wifiInfo = new WifiInfo();
        wifiInfo.ssid = ssid;
        wifiInfo.password = password;
        wifiInfo.encryption = encryption;
        wifiInfo.hidden = hidden;
        wifiInfo.identity = identity;
        wifiInfo.tx = tx;
        wifiInfo.rx = rx;
        return wifiInfo;
      }
      // DriverLicense has a nested ContactDetails at id 2, two strings, typed Email and
      // ContactInfo arrays, a string array and a ListRecord array at id 8. These element types are
      // the same ones kinds 2, 3, 0 and 9 of this creator build.
      case 26: {
        int endPosition = ParcelReader.readHeader(parcel);
        ContactDetails contactDetails = null;
        String title = null;
        String subtitle = null;
        Email[] emails = null;
        ContactInfo[] infos = null;
        String[] labels = null;
        ListRecord[] lists = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              contactDetails = (ContactDetails) ParcelReader.readParcelableValue(parcel, fieldHeader, ContactDetails.CREATOR);
              break;
            case 3:
              title = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              subtitle = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 5:
              emails = (Email[]) ParcelReader.readTypedArrayValue(parcel, fieldHeader, Email.CREATOR);
              break;
            case 6:
              infos = (ContactInfo[]) ParcelReader.readTypedArrayValue(parcel, fieldHeader, ContactInfo.CREATOR);
              break;
            case 7:
              labels = ParcelReader.readStringArrayValue(parcel, fieldHeader);
              break;
            case 8:
              lists = (ListRecord[]) ParcelReader.readTypedArrayValue(parcel, fieldHeader, ListRecord.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        DriverLicense driverLicense = new DriverLicense();
        // The infos local is stored in contactInfos. Every other local here goes to the field of
        // the same name.
        driverLicense.contactDetails = contactDetails;
        driverLicense.title = title;
        driverLicense.subtitle = subtitle;
        driverLicense.emails = emails;
        driverLicense.contactInfos = infos;
        driverLicense.labels = labels;
        driverLicense.lists = lists;
        return driverLicense;
      }
      // This branch handles kind 27 and every kind outside 0 to 26, so an unexpected kind is read
      // as a CalendarEvent rather than raising an error for the kind. Its fourteen strings sit at
      // ids 2 to 15, and id 1 is skipped.
      default: {
        int endPosition = ParcelReader.readHeader(parcel);
        String summary = null;
        String description2 = null;
        String location = null;
        String organizer = null;
        String status = null;
        String start2 = null;
        String end2 = null;
        String startTime = null;
        String endTime = null;
        String timeZone = null;
        String uid = null;
        String created = null;
        String lastModified = null;
        String zone = null;
        while (parcel.dataPosition() < endPosition) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              summary = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 3:
              description2 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 4:
              location = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 5:
              organizer = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 6:
              status = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 7:
              start2 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 8:
              end2 = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 9:
              startTime = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 10:
              endTime = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 11:
              timeZone = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 12:
              uid = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 13:
              created = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 14:
              lastModified = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            case 15:
              zone = ParcelReader.readStringValue(parcel, fieldHeader);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, fieldHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, endPosition);
        // CalendarEvent gets each string by direct assignment, with start and end taken from the
        // locals start2 and end2. Any id that never arrived leaves its field null.
        CalendarEvent calendarEvent2 = new CalendarEvent();
        calendarEvent2.summary = summary;
        calendarEvent2.description = description2;
        calendarEvent2.location = location;
        calendarEvent2.organizer = organizer;
        calendarEvent2.status = status;
        calendarEvent2.start = start2;
        calendarEvent2.end = end2;
        calendarEvent2.startTime = startTime;
        calendarEvent2.endTime = endTime;
        calendarEvent2.timeZone = timeZone;
        calendarEvent2.uid = uid;
        calendarEvent2.created = created;
        calendarEvent2.lastModified = lastModified;
        calendarEvent2.zone = zone;
        return calendarEvent2;
      }
    }
  }

  /**
   * Returns an array whose runtime type matches the type createFromParcel builds for the same
   * kind, so callers can cast the Object[] to that array type. Every element starts null. A
   * negative length throws NegativeArraySizeException at array creation.
   */
  @Override
  public final Object[] newArray(int i) {
    // This switch must stay in step with the one in createFromParcel. If a kind is added or
    // renumbered in one method but not the other, arrays get the wrong element type, and storing
    // objects into them throws ArrayStoreException.
    switch (this.kind) {
      case 0:
        return new ContactInfo[i];
      case 1:
        return new Coordinates[i];
      case 2:
        return new ContactDetails[i];
      case 3:
        return new Email[i];
      case 4:
        return new Phone[i];
      case 5:
        return new Url[i];
      case 6:
        return new Sms[i];
      case 7:
        return new BarcodeDetectorOptions[i];
      case 8:
        return new AccountAccessorStub[i];
      case 9:
        return new ListRecord[i];
      case 10:
        return new ChoiceList[i];
      case 11:
        return new BarcodeResult[i];
      case 12:
        return new ExtendedRecord[i];
      case 13:
        return new RangeSpec[i];
      case 14:
        return new ContentPair[i];
      case 15:
        return new GroupRecord[i];
      case 16:
        return new AddressBook[i];
      case 17:
        return new Tag[i];
      case 18:
        return new GeoPoint[i];
      case 19:
        return new SevenStringParcel[i];
      case 20:
        return new IntStringParcel[i];
      case 21:
        return new KeyValue[i];
      case 22:
        return new Metrics[i];
      case 23:
        return new Endpoint[i];
      case 24:
        return new Slot[i];
      case 25:
        return new WifiInfo[i];
      case 26:
        return new DriverLicense[i];
      // Like the default branch of createFromParcel, any kind outside 0 to 26 yields CalendarEvent
      // arrays.
      default:
        return new CalendarEvent[i];
    }
  }
}
