package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in for the ads SDK's utility classes used by the bundled ad pieces: logging, thread and
 * null checks, memoizing, JSON to Bundle, and the safe-parcel field reader and writer.
 */

/** Calls listeners and logs with the ads tag. */
final class AdUtil {
    static <T> void callWith(T item, ItemConsumer<T> consumer) {
        consumer.accept(item);
    }

    static void warn(String message) {
        Log.w("Ads", message);
    }

    static void error(String message) {
        Log.e("Ads", message);
    }

    static void errorWithCause(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}

final class AdUtils {
    static void logWarning(String message) {
        Log.w("Ads", message);
    }

    static void logWarningWithError(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    /**
     * The settings map a group key to the item key whose signals serve items that have none of
     * their own; null when the settings name none.
     */
    static String buildFallbackKey(Object settings, String itemKey, String groupKey) {
        return settings instanceof Map ? (String) ((Map<?, ?>) settings).get(groupKey) : null;
    }
}

final class CommonUtils {
    static void logMessage(String message) {
        Log.i("Ads", message);
    }

    static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    /** A field header holds the id in its low 16 bits and the size in its high 16, or 0xFFFF and then an int. */
    static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header (id 20293) and returns the position where the object's data ends. */
    static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            // The library's SafeParcelReader throws its own ParseException, a RuntimeException,
            // for a bad object header, a bad size or an overread. This stub throws
            // BadParcelableException instead, here and in checkSize and ensureAtEnd.
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    static boolean readBoolean(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    static String[] readStringArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}

final class ParcelWriter {
    static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        // The library's SafeParcelWriter.writeBoolean takes a field id and writes a field header
        // (that id and size 4) before the int. This one writes only the int, so a reader expecting
        // a header would misread it.
        parcel.writeInt(value ? 1 : 0);
    }
}

final class CoreUtils {
    static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** The first get() asks the delegate; every later one returns that same value. */
    static <T> ValueSupplier<T> memoize(final ValueSupplier<T> delegate) {
        return new ValueSupplier<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T get() {
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
                return value;
            }
        };
    }
}

final class MiscUtils {
    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

final class JsonUtil {
    /** Copies each key: strings, booleans, numbers and nested objects keep their kind; arrays go in as JSON text. */
    static Bundle toBundle(JSONObject json) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof JSONObject) {
                bundle.putBundle(key, toBundle((JSONObject) value));
            } else {
                bundle.putString(key, String.valueOf(value));
            }
        }
        return bundle;
    }
}
