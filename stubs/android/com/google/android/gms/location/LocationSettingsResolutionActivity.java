// Stand-in for Play services' location settings dialog (play-services-location): opens the framework's location settings and answers RESULT_OK if a provider is on afterwards.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

public final class LocationSettingsResolutionActivity extends Activity {
    private static final int SETTINGS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), SETTINGS);
            } catch (ActivityNotFoundException e) {
                finishWithAnswer();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SETTINGS) {
            finishWithAnswer();
        }
    }

    private void finishWithAnswer() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean on = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        // the real dialog hands back an intent too; callers read extras from it
        setResult(on ? RESULT_OK : RESULT_CANCELED, new Intent());
        finish();
    }
}
