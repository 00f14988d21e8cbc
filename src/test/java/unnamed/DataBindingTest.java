package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.base.BaseActivity;
import com.dravelor.controlcenter.service.ControlCenterService;
import com.dravelor.controlcenter.ui.BackgroundActivity;
import com.dravelor.controlcenter.ui.CustomizeControlsActivity;
import com.dravelor.controlcenter.ui.MainActivity;
import com.dravelor.controlcenter.ui.RecordSetupActivity;
import com.dravelor.controlcenter.ui.SettingActivity;
import com.dravelor.controlcenter.view.ControlCenterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Every public view field of the binding, up to ViewDataBinding, holds a view. */
    private static void assertBound(ViewDataBinding binding, String... mayBeNull) throws Exception {
        assertNotNull(binding);
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)
                        && View.class.isAssignableFrom(field.getType())
                        && !Arrays.asList(mayBeNull).contains(field.getName())) {
                    assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    /**
     * Walks the tree: each custom view that keeps a binding has all its views, and no layout tag
     * is left over, so every layout inside was bound.
     */
    private static void assertTreeBound(View view) throws Exception {
        Object tag = view.getTag();
        assertFalse(view + " keeps " + tag, tag instanceof String && ((String) tag).startsWith("layout"));
        try {
            Object binding = view.getClass().getField("binding").get(view);
            assertBound((ViewDataBinding) binding, "scrollView");
        } catch (NoSuchFieldException e) {
            // This view keeps no binding.
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertTreeBound(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void everyScreenBindsAllItsViews() throws Exception {
        Class<?>[] screens = {MainActivity.class, BackgroundActivity.class, SettingActivity.class,
                CustomizeControlsActivity.class, RecordSetupActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            BaseActivity<?> activity = Robolectric.buildActivity((Class<BaseActivity<?>>) screen).setup().get();
            assertBound(activity.binding);
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertSame(content.getChildAt(0), activity.binding.getRoot());
            assertTreeBound(content);
        }
    }

    @Test
    public void dialogAndItemLayoutsBindAllTheirViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
        ViewGroup list = new android.widget.FrameLayout(context);
        for (int layout : new int[]{R.layout.dialog_alert, R.layout.dialog_progress,
                R.layout.item_customize_control, R.layout.item_more_controls}) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, list, false);
            assertBound(binding);
            assertEquals(0, list.getChildCount());
        }
    }

    /**
     * The panel as the overlay service builds it, on a phone without a SIM, whose operator name
     * is empty rather than null as Robolectric has it.
     */
    private ControlCenterView newPanel() {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
        return Robolectric.buildService(ControlCenterService.class).create().get().controlCenterView;
    }

    @Test
    public void panelBindsInPortrait() throws Exception {
        ControlCenterView panel = newPanel();
        assertEquals(ViewControlCenterBinding.class, panel.binding.getClass());
        assertBound(panel.binding, "scrollView");
        assertTreeBound(panel);
        assertTrue(panel.binding.groupVolume.binding instanceof ViewVolumeExpandBinding);
    }

    @Test
    @Config(qualifiers = "land")
    public void panelBindsInLandscape() throws Exception {
        ControlCenterView panel = newPanel();
        assertEquals(ControlCenterBinding.class, panel.binding.getClass());
        assertBound(panel.binding);
        assertTreeBound(panel);
        // The landscape tiles live in the scroll view, which stands in for layoutExpanded.
        assertSame(panel.binding.scrollView, panel.binding.layoutExpanded);
        assertSame(panel.binding.imgBackground, ((ControlCenterBinding) panel.binding).imageView);
        assertTrue(panel.binding.groupVolume.binding instanceof ViewVolumeExpandLandBinding);
        assertTrue(panel.binding.groupSetting.binding instanceof ViewSettingExpandLandBinding);
    }

    @Test
    public void aRootWithAWrongOrNoTagFailsAsTheMapperSays() {
        ControlCenterDataBinderMapper mapper = new ControlCenterDataBinderMapper();
        View root = new View(context);
        root.setTag("layout/view_music_1");
        try {
            mapper.getDataBinder(null, root, R.layout.view_music);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for view_music is invalid. Received: layout/view_music_1", e.getMessage());
        }
        root.setTag(null);
        try {
            mapper.getDataBinderForViews(null, new View[]{root}, R.layout.view_rotate);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
