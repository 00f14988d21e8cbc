/*
 * Exercises CustomizeControlsActivity's two lists. The first is the selected controls, persisted
 * as one string under "list_customize" with SEP between ids. The second is the available controls,
 * which always excludes whatever is selected. The test seeds a launchable app and a saved order,
 * makes the loading task run inline, and then drags, swipes, hides and adds items. After each step
 * it checks that the saved string and the available list still agree with the selected list.
 */
package com.dravelor.controlcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ControlItem;
import unnamed.ControlsAdapter;
import unnamed.SharedPrefsHelper;
import unnamed.SwipeToDismissCallback;

@RunWith(RobolectricTestRunner.class)
public class CustomizeControlsActivityTest {
    /**
     * The separator between control ids in the saved string. The test builds and compares whole
     * joined strings, so this must equal the separator the app writes.
     */
    private static final String SEP = "\u201a\u2017\u201a";
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> ids(List<ControlItem> items) {
        List<String> ids = new ArrayList<>();
        for (ControlItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    /**
     * RecyclerView only binds view holders during layout, so the list is measured and laid out at
     * a fixed 1000 by 4000 size first. A position that was not laid out returns null, and the
     * casts and clicks that follow would then fail.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Returns null when nothing has been saved yet.
     */
    private String saved() {
        return SharedPrefsHelper.instance.preferences.getString("list_customize", null);
    }

    @Test
    public void loadsReordersHidesAndAddsControls() {
        ResolveInfo notes = new ResolveInfo();
        notes.nonLocalizedLabel = "Notes";
        notes.activityInfo = new ActivityInfo();
        notes.activityInfo.packageName = "com.example.notes";
        notes.activityInfo.name = "com.example.notes.Main";
        notes.activityInfo.applicationInfo = new ApplicationInfo();
        notes.activityInfo.applicationInfo.packageName = "com.example.notes";
        // Registers a launcher activity so that the package id in the saved list resolves to an
        // installed app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), notes);
        // commit writes synchronously, so the activity reads this order when it loads.
        SharedPrefsHelper.instance.preferences.edit().putString("list_customize", "Camera" + SEP + "com.example.notes" + SEP + "Alarm").commit();
        // Runs AsyncTask work on the calling thread. The load has therefore finished, and its
        // dialog is dismissed, by the time setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        CustomizeControlsActivity activity = Robolectric.buildActivity(CustomizeControlsActivity.class).setup().get();
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(Arrays.asList("Camera", "com.example.notes", "Alarm"), ids(activity.controlItems));
        // The available list begins with the built-in controls in a fixed order. The app that is
        // already selected is left out of it.
        assertEquals(Arrays.asList("Flash light", "Calculator", "Record Screen"), ids(activity.availableItems).subList(0, 3));
        assertFalse(ids(activity.availableItems).contains("com.example.notes"));

        // drag the first control onto the second
        RecyclerView selected = activity.binding.rvSelected;
        SwipeToDismissCallback callback = new SwipeToDismissCallback(activity.controlsAdapter);
        // onMove saves at once. Moving position 0 onto position 1 swaps Camera and the notes app,
        // giving notes, Camera, Alarm.
        callback.onMove(selected, holder(selected, 0), holder(selected, 1));
        assertEquals("com.example.notes" + SEP + "Camera" + SEP + "Alarm", saved());

        // swipe one away, hide another with its button
        callback.onSwiped(holder(selected, 2), ItemTouchHelper.END);
        ((ControlsAdapter.ViewHolder) holder(selected, 0)).binding.btnHide.performClick();
        // Swiping position 2 removed Alarm. Hiding the new position 0 removed the notes app. That
        // leaves only Camera, and both removed ids return to the available list.
        assertEquals("Camera", saved());
        assertTrue(ids(activity.availableItems).containsAll(Arrays.asList("Alarm", "com.example.notes")));

        // add one from the available list: it goes to the end
        RecyclerView available = activity.binding.rvAvailable;
        // The available list has grown, so the position is looked up by id rather than assumed.
        int flash = ids(activity.availableItems).indexOf("Flash light");
        ((unnamed.AvailableControlsAdapter.ViewHolder) holder(available, flash)).binding.btnAdd.performClick();
        // An added control is appended after the existing selection and leaves the available list.
        assertEquals("Camera" + SEP + "Flash light", saved());
        assertFalse(ids(activity.availableItems).contains("Flash light"));
    }
}
