/*
 * Styles the status bar and navigation bar, then inflates a data-binding layout and hands control
 * to subclass hooks. onCreate first tries a Meizu-specific dark-icon flag through reflection and
 * falls back to a helper call if that fails. It then posts a padding adjustment and applies window
 * flags or system UI visibility chosen by SDK level. Only after that does it set the content view
 * and call initViews, then initData, then set the lifecycle owner. Clicks on views that use this
 * activity as listener are forwarded by id to onViewClicked.
 */
package com.dravelor.controlcenter.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import unnamed.StatusBarConfig;
import unnamed.StatusBarPaddingRunnable;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null until onCreate calls setContentView, so subclasses can use it from initViews onward but
     * not before.
     */
    public T binding;

    /**
     * Layout resource passed to DataBindingUtil.setContentView; its generated binding class must
     * be T, or the assignment to binding fails at runtime.
     */
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    /**
     * Receives the id of the clicked view, so subclasses typically switch on R.id values.
     */
    public abstract void onViewClicked(int id);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        StatusBarConfig statusBarConfig = new StatusBarConfig(window, true, false, false, null, null);
        // On builds without these fields, Class.forName or getDeclaredField throws, and the catch
        // switches to the fallback. Failures there are swallowed too, so status bar styling can
        // never abort onCreate.
        try {
            // Meizu devices: toggle the dark status bar icon flag through reflection
            boolean darkIcons = statusBarConfig.darkIcons;
            WindowManager.LayoutParams attributes = statusBarConfig.window.getAttributes();
            Class<?> paramsClass = Class.forName("android.view.WindowManager$LayoutParams");
            int darkIconFlag = paramsClass.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(attributes);
            Field meizuFlagsField = paramsClass.getDeclaredField("meizuFlags");
            meizuFlagsField.setAccessible(true);
            int meizuFlags = meizuFlagsField.getInt(attributes);
            // Sets or clears only the dark-icon bit and keeps every other bit of meizuFlags.
            meizuFlagsField.set(attributes, darkIcons ? meizuFlags | darkIconFlag : ~darkIconFlag & meizuFlags);
        } catch (Exception e) {
            try {
                statusBarConfig.applyDarkIconsFallback(statusBarConfig.darkIcons);
            } catch (Exception ignored) {
            }
        }
        View paddingView = statusBarConfig.paddingView;
        // The padding is only needed when content is drawn under a transparent status bar; posting
        // defers it until the view has been attached and laid out.
        if (paddingView != null && statusBarConfig.transparentStatusBar) {
            paddingView.post(new StatusBarPaddingRunnable(statusBarConfig, paddingView));
        }
        int sdkInt = statusBarConfig.sdkInt;
        // From KitKat up to but not including Marshmallow only the translucent flag is available;
        // light status bar icons need API 23.
        if (sdkInt >= Build.VERSION_CODES.KITKAT && sdkInt < Build.VERSION_CODES.M) {
            // translucent status bar flag
            WindowManager.LayoutParams attributes = statusBarConfig.window.getAttributes();
            // The else branch clears only the translucent bit.
            attributes.flags = statusBarConfig.transparentStatusBar
                    ? attributes.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    : attributes.flags & ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            statusBarConfig.window.setAttributes(attributes);
        } else if (statusBarConfig.sdkInt >= Build.VERSION_CODES.M) {
            int systemUiVisibility = statusBarConfig.window.getDecorView().getSystemUiVisibility();
            int visibility;
            // darkIcons chooses between OR-ing in a mask and clearing
            // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; all other existing visibility bits are carried
            // over.
            if (statusBarConfig.darkIcons) {
                visibility = systemUiVisibility | 0x80002000;
            } else {
                visibility = systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // The status bar colour is set to transparent (0) whether or not transparentStatusBar
            // is set.
            statusBarConfig.window.setStatusBarColor(0);
            if (statusBarConfig.transparentStatusBar) {
                // lay out behind the status bar
                visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                statusBarConfig.window.setStatusBarColor(0);
            }
            if (statusBarConfig.transparentNavigationBar) {
                // lay out behind the navigation bar
                visibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                statusBarConfig.window.setNavigationBarColor(0);
            }
            // All visibility bits gathered above are written in one call.
            statusBarConfig.window.getDecorView().setSystemUiVisibility(visibility);
        }
        // Window styling happens before the content view is attached; from here on, binding is
        // non-null for initViews and initData.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initViews();
        initData();
        // Binding expressions that observe LiveData only update once a lifecycle owner is set.
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v.getId());
    }
}
