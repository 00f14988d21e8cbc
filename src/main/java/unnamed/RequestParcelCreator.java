/*
 * Builds a RequestParcel from a parcel in the tagged-field layout read through CommonUtils. It
 * reads a header that gives the end position, then reads field records until that position, each
 * record choosing its field by id. Fields that are absent keep their defaults. It finally checks
 * that reading stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; reading stops there.
        int end = CommonUtils.validateHeader(parcel);

        // Defaults for fields the parcel leaves out: null, 0 or false.
        String field2 = null;
        byte[] field4 = null;
        String[] field5 = null;
        String[] field6 = null;
        int field3 = 0;
        boolean field7 = false;
        long field8 = 0;
        boolean field1 = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();

            // Only the low 16 bits of the header select the field, so a header whose low 16 bits
            // are 3 fills field3 whatever its upper bits hold.
            switch ((char) header) {
                case 1:
                    field1 = CommonUtils.readBoolean(parcel, header);
                    break;
                case 2:
                    field2 = CommonUtils.readString(parcel, header);
                    break;
                case 3:
                    field3 = CommonUtils.readInt(parcel, header);
                    break;
                case 4:
                    field4 = CommonUtils.readByteArray(parcel, header);
                    break;
                case 5:
                    field5 = CommonUtils.readStringArray(parcel, header);
                    break;
                case 6:
                    field6 = CommonUtils.readStringArray(parcel, header);
                    break;
                case 7:
                    field7 = CommonUtils.readBoolean(parcel, header);
                    break;
                case 8:
                    field8 = CommonUtils.readLong(parcel, header);
                    break;
                default:
                    // An unknown id is skipped as a whole, so a parcel carrying extra fields still
                    // reads.
                    CommonUtils.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Checks that the loop ended exactly at end and not beyond it.
        CommonUtils.ensureAtEnd(parcel, end);
        // Constructor arguments go in field-id order, 1 to 8.
        return new RequestParcel(field1, field2, field3, field4, field5, field6, field7, field8);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator for typed arrays; the elements start null.
        return new RequestParcel[size];
    }
}
