/*
 * Shows an optional explanation dialog and then asks the user for one permission, chosen by an
 * integer code in the launch intent, finishing itself once the request is handed off or answered.
 * launch stores the code in the "permission" extra, onCreate reads it into permissionType, and
 * requestPermission branches on that field. Codes 0 and 1 open system settings screens, 2 and 4 go
 * through PermissionUtils, and 3 and 5 start the screen capture consent flow, whose result
 * onActivityResult forwards to ControlCenterService. Code 5 is the only one that chains a second
 * request, for audio and storage, after capture is granted.
 */
package com.dravelor.controlcenter.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.service.ControlCenterService;

import unnamed.Logger;
import unnamed.PermissionDialog;
import unnamed.PermissionUtils;

public class RequestPermissionActivity extends AppCompatActivity{
    public int permissionType;

    /**
     * The new-task flag lets a non-activity context, such as a service, start this screen;
     * startActivity from such a context needs it.
     */
    public static void launch(Context context, int permission) {
        Intent intent = new Intent(context, RequestPermissionActivity.class);
        intent.putExtra("permission", permission);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, which matches no case in either switch: no dialog is shown,
        // nothing is requested and nothing here finishes the activity.
        permissionType = getIntent().getIntExtra("permission", -1);
        Logger.d("permission: " + permissionType);
        final String description;
        // Only the two settings-screen codes get an explanation dialog first; every other code
        // goes straight to requestPermission.
        switch (permissionType) {
            case 0:
                description = getString(R.string.permission_write_setting);
                break;
            case 1:
                description = getString(R.string.permission_notification);
                break;
            default:
                description = null;
        }
        if (description != null) {
            // Declining finishes the activity without opening any settings screen; accepting runs
            // the request for the same permissionType.
            new PermissionDialog(this).show(description, new PermissionDialog.Callback() {
                @Override
                public void onNegative(PermissionDialog dialog) {
                    finish();
                }

                @Override
                public void onPositive(PermissionDialog dialog) {
                    requestPermission();
                }
            });
        } else {
            requestPermission();
        }
    }

    public final void requestPermission() {
        // Each branch either finishes at once or leaves the activity open until onActivityResult
        // or onRequestPermissionsResult finishes it.
        switch (permissionType) {
            // notification access
            case 1:
                // Below API 23 no settings screen is opened and the activity only finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                finish();
                break;
            // write settings
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    // The package URI makes the settings screen show the write-settings toggle for
                    // this app.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
                finish();
                break;
            // audio and storage
            case 4:
                PermissionUtils.request(this, 4, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            // camera
            case 2:
                PermissionUtils.request(this, 2, Manifest.permission.CAMERA);
                break;
            // screen capture
            case 3:
            // Codes 3 and 5 share one consent request under request code 3, and permissionType
            // keeps which of the two it was. Below API 21 nothing is started and the activity
            // stays open.
            case 5:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Logger.d("request record screen");
                    MediaProjectionManager mediaProjectionManager
                            = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 3);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted capture request is forwarded; the service receives the result code and
        // the consent data intent as the "result_code" and "result_data" extras.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            startService(new Intent(this, ControlCenterService.class)
                    .setAction("screen_record")
                    .putExtra("result_code", resultCode)
                    .putExtra("result_data", data));
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // For code 5, a missing audio or storage grant switches permissionType to 4 and
                // runs the audio and storage branch before the finish() below is reached.
                if (permissionType == 5) {
                    permissionType = 4;
                    requestPermission();
                }
            }
        }
        Logger.d("onActivityResult: " + requestCode);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The activity finishes whatever the grant results are; they are not read here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.d("onRequestPermissionsResult");
        finish();
    }
}
