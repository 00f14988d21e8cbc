package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns where this object's data ends; the loop reads fields only up to that position.
        int end = CommonUtils.validateHeader(parcel);

        String str = null;
        byte[] bArr = null;
        String[] strArr = null;
        String[] strArr2 = null;
        // Fields missing from the parcel keep these defaults: null, 0 or false.
        int i = 0;
        boolean z = false;
        long j = 0;
        boolean z2 = false;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();

            // The low 16 bits of each header are the field id; the full header goes to the reader.
            switch ((char) readInt) {
                case 1:
                    z2 = CommonUtils.readBoolean(parcel, readInt);
                    break;
                case 2:
                    String k = CommonUtils.readString(parcel, readInt);
                    str = k;
                    break;
                case 3:
                    int M = CommonUtils.readInt(parcel, readInt);
                    i = M;
                    break;
                case 4:
                    byte[] bArr2 = CommonUtils.readByteArray(parcel, readInt);
                    bArr = bArr2;
                    break;
                case 5:
                    String[] strArr3 = CommonUtils.readStringArray(parcel, readInt);
                    strArr = strArr3;
                    break;
                case 6:
                    String[] strArr4 = CommonUtils.readStringArray(parcel, readInt);
                    strArr2 = strArr4;
                    break;
                case 7:
                    boolean J = CommonUtils.readBoolean(parcel, readInt);
                    z = J;
                    break;
                case 8:
                    long N = CommonUtils.readLong(parcel, readInt);
                    j = N;
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still parse.
                    CommonUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }

        // Confirms reading stopped exactly at end.
        CommonUtils.ensureAtEnd(parcel, end);
        // Arguments follow field id order 1 to 8.
        return new RequestParcel(z2, str, i, bArr, strArr, strArr2, z, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RequestParcel[i];
    }
}
