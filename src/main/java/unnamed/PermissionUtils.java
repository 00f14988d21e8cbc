/*
 * Wraps the compat permission check and request calls, and reads the user's ordered list of
 * control ids from the shared preferences. getCustomizeList splits the saved text on SEPARATOR,
 * and getSelectedFunctions trims that list to its first eight ids for the panel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionUtils {
    /** Separator of the control ids saved in list_customize. */
    public static final String SEPARATOR = "\u201a\u2017\u201a";

    public static int checkPermission(Context context, String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void request(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * The control ids saved in list_customize, in order. Until the user saves a list, the
     * built-in functions are selected.
     */
    public static ArrayList<String> getCustomizeList() {
        String saved = SharedPrefsHelper.instance.preferences.getString("list_customize",
                TextUtils.join(SEPARATOR, LoadControlsTask.FUNCTIONS));
        // The list is wrapped in a new ArrayList because Arrays.asList alone is fixed size, and
        // callers may add or remove ids.
        return new ArrayList<>(Arrays.asList(TextUtils.split(saved, SEPARATOR)));
    }

    /** The selected controls that fill the panel's eight function slots. */
    public static ArrayList<String> getSelectedFunctions() {
        ArrayList<String> functions = getCustomizeList();
        // For example, ten saved ids give ids 0 to 7. The subList is copied so the result does not
        // depend on the full list.
        return functions.size() > 8 ? new ArrayList<>(functions.subList(0, 8)) : functions;
    }
}
