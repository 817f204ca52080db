// Stand-in for TedPermission (com.gun0912.tedpermission 2.x): asks for runtime permissions through the framework and reports the answer to a PermissionListener.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public final class TedPermission {
    private TedPermission() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Granted permissions are reported at once; missing ones are asked for (from a
         * FragmentActivity) and the user's answer is reported when it comes.
         */
        public void check() {
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (listener != null) {
                    listener.onPermissionGranted();
                }
            } else if (context instanceof FragmentActivity) {
                RequestFragment fragment = new RequestFragment();
                fragment.listener = listener;
                Bundle args = new Bundle();
                args.putStringArrayList("permissions", missing);
                fragment.setArguments(args);
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "TedPermission").commit();
            } else if (listener != null) {
                listener.onPermissionDenied(missing);
            }
        }
    }

    /** A view-less fragment that makes the request and receives its result. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST = 31;
        PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ArrayList<String> missing = getArguments().getStringArrayList("permissions");
            if (listener == null || savedInstanceState != null) {
                // recreated: the listener is gone with the old activity
                getFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(missing.toArray(new String[0]), REQUEST);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST) {
                return;
            }
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (permissions.length == 0) {
                // the request was interrupted
                denied.addAll(getArguments().getStringArrayList("permissions"));
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (listener != null) {
                if (denied.isEmpty()) {
                    listener.onPermissionGranted();
                } else {
                    listener.onPermissionDenied(denied);
                }
            }
        }
    }
}
