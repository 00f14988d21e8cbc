package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns where this object's data ends; the loop reads fields only up to that position.
        int end = CommonUtils.validateHeader(parcel);

        String field2 = null;
        byte[] field4 = null;
        String[] field5 = null;
        String[] field6 = null;
        // Fields missing from the parcel keep these defaults: null, 0 or false.
        int field3 = 0;
        boolean field7 = false;
        long field8 = 0;
        boolean field1 = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();

            // The low 16 bits of each header are the field id; the full header goes to the reader.
            switch ((char) header) {
                case 1:
                    field1 = CommonUtils.readBoolean(parcel, header);
                    break;
                case 2:
                    String k = CommonUtils.readString(parcel, header);
                    field2 = k;
                    break;
                case 3:
                    int M = CommonUtils.readInt(parcel, header);
                    field3 = M;
                    break;
                case 4:
                    byte[] bArr2 = CommonUtils.readByteArray(parcel, header);
                    field4 = bArr2;
                    break;
                case 5:
                    String[] strArr3 = CommonUtils.readStringArray(parcel, header);
                    field5 = strArr3;
                    break;
                case 6:
                    String[] strArr4 = CommonUtils.readStringArray(parcel, header);
                    field6 = strArr4;
                    break;
                case 7:
                    boolean J = CommonUtils.readBoolean(parcel, header);
                    field7 = J;
                    break;
                case 8:
                    long N = CommonUtils.readLong(parcel, header);
                    field8 = N;
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still parse.
                    CommonUtils.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Confirms reading stopped exactly at end.
        CommonUtils.ensureAtEnd(parcel, end);
        // Arguments follow field id order 1 to 8.
        return new RequestParcel(field1, field2, field3, field4, field5, field6, field7, field8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RequestParcel[size];
    }
}
