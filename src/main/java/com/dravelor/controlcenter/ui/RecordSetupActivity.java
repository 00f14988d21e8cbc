/*
 * Stores screen-recording preferences: quality under "quality_record" (0 high, 1 standard) and
 * whether audio is recorded under "record_audio". The audio switch saves its state only when
 * microphone and storage read permissions are both held. Otherwise it requests the permissions
 * with code 4, and onRequestPermissionsResult saves the switch's current state once they are
 * granted. onResume reloads the switch from the stored value.
 */
package com.dravelor.controlcenter.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.base.BaseActivity;

import unnamed.AppUtils;
import unnamed.PermissionUtils;
import unnamed.RecordSetupBinding;
import unnamed.SharedPrefsHelper;

public class RecordSetupActivity extends BaseActivity<RecordSetupBinding> {
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_record_setup;
    }

    @Override
    public void initViews() {

        // 0 = high quality, 1 = standard quality
        int selectedQuality = SharedPrefsHelper.instance.preferences.getInt("quality_record",0);
        // Any stored value other than 0 checks standard. The radio is set before the listener is
        // attached, so opening the screen writes nothing.
        if(selectedQuality==0){
            binding.rgQuality.check(R.id.rbHigh);
        }else {
            binding.rgQuality.check(R.id.rbStandard);
        }

        binding.rgQuality.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rbHigh){
                    SharedPrefsHelper.instance.setInt("quality_record",0);
                }else if(checkedId == R.id.rbStandard){
                    SharedPrefsHelper.instance.setInt("quality_record",1);

                }
            }
        });

        binding.swRecordAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checks isPressed on the switch itself, so the setChecked call in onResume
                // neither saves nor requests anything.
                if(binding.swRecordAudio.isPressed()){
                    // Both permissions must be granted; write storage is requested below but not
                    // checked here.
                    if(PermissionUtils.checkPermission(RecordSetupActivity.this, Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED
                            && PermissionUtils.checkPermission(RecordSetupActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        SharedPrefsHelper.instance.setBoolean("record_audio",isChecked);
                    } else {
                        // The switch stays at its toggled position but is not saved; the value is
                        // written only if the result for code 4 is granted.
                        AppUtils.requestPermissions(RecordSetupActivity.this,4
                                , Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            }
        });

        binding.btnBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean recordAudio = SharedPrefsHelper.instance.preferences.getBoolean("record_audio",false);
        // Resets the switch to the stored value, so a toggle that was never saved is undone when
        // onResume runs.
        binding.swRecordAudio.setChecked(recordAudio);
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
        // Saves the switch's position at result time rather than a fixed true, so a toggle-off
        // that triggered the request is stored as false.
        if(requestCode==4 && AppUtils.isGranted(grantResults)){
            SharedPrefsHelper.instance.setBoolean("record_audio",binding.swRecordAudio.isChecked());
        }
    }
}
