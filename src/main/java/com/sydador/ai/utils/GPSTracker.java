/*
 * Reads the device's last known coordinates once, in the constructor; the three getters only
 * return what was found then.
 */
package com.sydador.ai.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The device's last known position. Location counts as enabled when the GPS or the network
 * provider is on; the position stays 0, 0 when the app may not read it or none is known.
 */
public class GPSTracker {

    /**
     * Stays false, with the coordinates at 0, when the system gives no LocationManager.
     */
    private boolean isGPSEnable;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null)
            return;
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        isGPSEnable = gps || network;
        // Either fine or coarse permission is enough to try a read.
        boolean allowed = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Without a provider on or a permission, it returns with the enable flag set but the
        // coordinates left at 0, 0.
        if (!isGPSEnable || !allowed)
            return;
        // Tries GPS first and falls back to the network provider when GPS is off or has no fix. A
        // SecurityException, thrown if permission is missing at the moment of reading, leaves 0,
        // 0.
        try {
            Location location = gps ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (location == null && network)
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Reflects the provider state at construction only; it is not refreshed later.
     */
    public boolean getIsGPSEnable() {
        return isGPSEnable;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
