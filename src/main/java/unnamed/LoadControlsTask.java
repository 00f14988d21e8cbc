/*
 * Builds one ordered map from id to item covering every control. It takes the saved ids out of it
 * in saved order to form the selected list, and everything left becomes the available list.
 * doInBackground fills the two list fields and onPostExecute hands them over, so they are read
 * only after the background work has finished.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.dravelor.controlcenter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Loads the controls of the customize screen off the main thread: the selected ones in their saved
 * order, and the available ones (the built-in functions not selected, then the launchable apps by
 * name). The listener is called on the main thread.
 */
public class LoadControlsTask extends AsyncTask<Void, Void, Void> {

    public interface OnControlsLoadedListener {
        void onControlsLoadedSuccessfully(ArrayList<ControlItem> controls, ArrayList<ControlItem> availableControls);
    }

    /** The built-in functions, by their saved ids (also their titles). */
    public static final String[] FUNCTIONS = {"Flash light", "Alarm", "Calculator", "Camera", "Record Screen"};
    /**
     * ICONS and ACTIVE_ICONS run parallel to FUNCTIONS, index for index, so all three must keep
     * the same length and order.
     */
    private static final int[] ICONS = {R.drawable.flash_off, R.drawable.ic_alarm, R.drawable.ic_calculator, R.drawable.ic_camera, R.drawable.ic_record};
    private static final int[] ACTIVE_ICONS = {R.drawable.flash_on, R.drawable.ic_alarm, R.drawable.ic_calculator, R.drawable.ic_camera, R.drawable.ic_recording};

    public final Context context;
    public final OnControlsLoadedListener listener;
    public final ArrayList<ControlItem> controls = new ArrayList<>();
    public final ArrayList<ControlItem> availableControls = new ArrayList<>();

    public LoadControlsTask(Context context, OnControlsLoadedListener listener) {
        // Keeps the application context, so the task never holds an Activity that may finish while
        // it runs.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // every control by id: the built-ins first, then the apps
        LinkedHashMap<String, ControlItem> all = new LinkedHashMap<>();
        for (int i = 0; i < FUNCTIONS.length; i++) {
            all.put(FUNCTIONS[i], new ControlItem(FUNCTIONS[i], 0, ContextCompat.getDrawable(context, ICONS[i]),
                    ContextCompat.getDrawable(context, ACTIVE_ICONS[i]), false, false, FUNCTIONS[i]));
        }
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> apps = packageManager.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // Sorting before insertion lets the LinkedHashMap keep the apps in display-name order
        // after the built-ins.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));
        for (ResolveInfo app : apps) {
            String packageName = app.activityInfo.packageName;
            // An app with several launcher activities appears once, under its first entry in name
            // order.
            if (!all.containsKey(packageName)) {
                all.put(packageName, new ControlItem(packageName, 1, app.loadIcon(packageManager),
                        app.loadIcon(packageManager), false, false, app.loadLabel(packageManager).toString()));
            }
        }
        // A saved app that is no longer installed is left out.
        for (String id : PermissionUtils.getCustomizeList()) {
            // remove both finds the item and takes it out of what becomes the available list. A
            // duplicate saved id finds nothing the second time and is skipped. For example, saved
            // [Camera, Alarm, Camera] gives Camera at viewOrder 0 and Alarm at 1. The available
            // list then starts with Flash light, Calculator and Record Screen, followed by the
            // apps.
            ControlItem item = all.remove(id);
            if (item != null) {
                item.selected = true;
                // Selected items are drawn with activeIcon.
                item.active = true;
                item.viewOrder = controls.size();
                controls.add(item);
            }
        }
        // The values keep insertion order: the unselected built-ins, then the apps by name.
        availableControls.addAll(all.values());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onControlsLoadedSuccessfully(controls, availableControls);
    }
}
