package base.library.droidTool.dtlib;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import base.library.droidTool.DroidTool;

import java.util.ArrayList;

/**
 * Asks for runtime permissions and reports whether all of them are granted. dt.c must be a
 * FragmentActivity, since the request runs through a headless fragment that receives the result.
 */
public class CheckPermission {
    DroidTool dt;

    public CheckPermission(DroidTool dt) {
        this.dt = dt;
    }

    public interface permissionCheckListener {
        void onChecked(boolean allGranted);
    }

    /**
     * Only the permissions not yet granted are asked for; when none is missing the listener is
     * called at once.
     */
    public void initPermissionListener(String[] permissions, permissionCheckListener listener) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Checked against dt.c, which must also be the FragmentActivity used below.
            if (ContextCompat.checkSelfPermission(dt.c, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty()) {
            // Called at once, before this method returns.
            listener.onChecked(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // These fields are not saved; a fragment the system recreates has null permissions, asks
        // nothing and never reports.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        ((FragmentActivity) dt.c).getSupportFragmentManager().beginTransaction()
                .add(fragment, "CheckPermission").commitAllowingStateLoss();
    }

    /**
     * Asks once when created, reports the answer and removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        permissionCheckListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The request code is not checked in the result.
            if (permissions != null)
                requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result, as when the request is interrupted, counts as not granted.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED)
                    allGranted = false;
            }
            // The fragment is removed before the listener runs.
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null)
                listener.onChecked(allGranted);
        }
    }
}
