/*
 * Checks, on Robolectric with the application context, that ControlCenterDataBinderMapper refuses
 * a root whose tag does not match the requested layout, with a message naming the layout and the
 * tag it received, and refuses a tagless view when binding from an array of views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;

import com.dravelor.controlcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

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
        // Clearing the tag tests the array-based path, which must refuse a view that has no tag at
        // all.
        root.setTag(null);
        try {
            mapper.getDataBinderForViews(null, new View[]{root}, R.layout.view_rotate);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
