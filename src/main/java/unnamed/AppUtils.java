/*
 * Static helpers shared by screens and the service. They check for a running service,
 * notification-listener access and permission results, edit ControlItem lists by id, and launch
 * other installed apps or fetch their icons. No state is kept between calls.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Iterator;

public class AppUtils {

    /** True while a service of this app of the given class runs. */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for all running services and compares full class names; the first match ends the
        // scan.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** True when the user gave this app notification access (its listener is enabled). */
    public static boolean isNotificationListenerEnabled(Context context) {
        // Matches by package name, so any enabled listener belonging to this package counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Removes the items with the same id as item. */
    public static void removeItem(ControlItem item, ArrayList<ControlItem> items) {
        // Removing through the iterator avoids a ConcurrentModificationException, and every item
        // with a matching id is removed, not only the first.
        for (Iterator<ControlItem> it = items.iterator(); it.hasNext(); ) {
            if (it.next().id.equals(item.id)) {
                it.remove();
            }
        }
    }

    /** Appends item. */
    public static void addItem(ControlItem item, ArrayList<ControlItem> items) {
        // There is no duplicate check, so adding an item already in the list lists it twice.
        items.add(item);
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        // The result comes back to the activity's onRequestPermissionsResult with requestCode,
        // where isGranted can check it.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** True when there are results and every one is granted. */
    public static boolean isGranted(int[] grantResults) {
        // An empty array, which the system passes when a request is cancelled, counts as denied.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's launcher screen; nothing happens when it has none. */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets a context that is not an Activity start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** The app's icon, or null when it is not installed. */
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
