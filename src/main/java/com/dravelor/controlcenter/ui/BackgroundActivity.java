/*
 * Lets the user pick the control-center background from four radio options, stores the choice
 * under the "background" preference and sends it to ControlCenterService as an intent with action
 * "background". initViews restores the saved choice before it attaches the radio listener, so
 * opening the screen writes nothing and starts no service. Choosing the current wallpaper needs
 * storage read permission. When that permission is missing, the request's result arrives in
 * onRequestPermissionsResult, which sets or keeps the choice and re-checks the matching radio
 * button.
 */
package com.dravelor.controlcenter.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.RadioGroup;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.base.BaseActivity;
import com.dravelor.controlcenter.service.ControlCenterService;

import unnamed.AppUtils;
import unnamed.BackgroundBinding;
import unnamed.PermissionUtils;
import unnamed.SharedPrefsHelper;

public class BackgroundActivity extends BaseActivity<BackgroundBinding> {

    // 0 = transparent, 1 = current wallpaper, 2 = default background, 3 = screen blur
    public int selectedBackground;


    @Override
    public int getLayoutId() {
        return R.layout.activity_background;
    }

    @Override
    public void initViews() {
        // The blur option is hidden below Lollipop, but a stored 3 still checks that hidden button
        // through updateBackgroundSelection.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            binding.rbScreenBlur.setVisibility(View.GONE);
        }

        // The default of 2 applies when nothing is stored yet, such as on first run.
        selectedBackground = SharedPrefsHelper.instance.preferences.getInt("background",2);
        updateBackgroundSelection();

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rbTransparent :
                        selectedBackground = 0;
                        break;
                    case R.id.rbCurrentWallpaper:
                        // With the permission already granted, the wallpaper choice takes effect
                        // at once. Otherwise, on M and later, the permission prompt is shown and
                        // selectedBackground keeps its old value, so the lines after the switch
                        // save and send that previous value.
                        if(PermissionUtils.checkPermission(BackgroundActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                            selectedBackground = 1;
                        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                        }
                        break;
                    case R.id.rbDefaultBackground:
                        selectedBackground = 2;
                        break;
                    case R.id.rbScreenBlur:
                        selectedBackground = 3;
                        break;
                }

                // Runs for every checked change, including one caused by updateBackgroundSelection
                // after a permission result, so the service can receive the same value twice.
                SharedPrefsHelper.instance.setInt("background",selectedBackground);
                Intent intent = new Intent(BackgroundActivity.this, ControlCenterService.class);
                intent.setAction("background");
                intent.putExtra("background", selectedBackground);
                startService(intent);
            }
        });

        binding.btnBack.setOnClickListener(this);
    }

    @Override
    public void onViewClicked(int id) {
        if(id == R.id.btnBack){
            onBackPressed();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant makes the wallpaper the choice, while a denial keeps the prior value. Either way
        // the service is told the current value and the radio group is reset to it, which moves
        // the check back off the wallpaper button after a denial.
        if(AppUtils.isGranted(grantResults)){
            selectedBackground = 1;
            SharedPrefsHelper.instance.setInt("background",selectedBackground);
        }
        Intent intent = new Intent(this, ControlCenterService.class);
        intent.setAction("background");
        intent.putExtra("background", selectedBackground);
        startService(intent);
        updateBackgroundSelection();
    }

    /**
     * Maps the stored number to its radio button; a value outside 0 to 3 checks nothing.
     */
    public final void updateBackgroundSelection(){
        switch (selectedBackground){
            case 2: binding.rbDefaultBackground.setChecked(true);
                break;
            case 3: binding.rbScreenBlur.setChecked(true);
                break;
            case 0: binding.rbTransparent.setChecked(true);
                break;
            case 1: binding.rbCurrentWallpaper.setChecked(true);
                break;
        }
    }
}
