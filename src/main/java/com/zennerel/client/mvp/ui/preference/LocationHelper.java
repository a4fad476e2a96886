/*
 * Reads the device's last known position and also opens a private "location" preferences file in
 * init(). getLocation() asks providers for a stored fix without requesting a new one, and turns a
 * missing permission into "".
 */
package com.zennerel.client.mvp.ui.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

public class LocationHelper {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("location", Context.MODE_PRIVATE);
    }

    /**
     * The last known location as "longitude,latitude", "" when there is none.
     */
    public static String getLocation(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers. The first one holding a fix wins,
            // in the order they are returned.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9",
                    // in Java's default double formatting.
                    return location.getLongitude() + "," + location.getLatitude();
                }
            }
        } catch (SecurityException e) {
            // no location permission
        }
        return "";
    }
}
