/*
 * Keeps this representative's position in Firebase while the service is started. onStartCommand
 * subscribes the listener built in onCreate to every enabled provider, each fix replaces the node
 * Location/<temsilcikodu> with a fresh record marked "Online", and onDestroy unsubscribes. The
 * code is read from the "Users" preferences at each fix, so a change of sign-in takes effect on
 * the next fix without a restart.
 */
package com.norsanor.zahiroglu.rootmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

import com.google.firebase.database.FirebaseDatabase;
import com.norsanor.zahiroglu.rootmanager.location.model_locations;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sends this representative's location while started: each fix is written to
 * Location/<temsilcikodu> as "Online". Without a location permission or a code it writes nothing.
 */
public class MyService extends Service {
    LocationManager locationManager;
    LocationListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is only started and stopped.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                SharedPreferences pref = getSharedPreferences("Users", MODE_PRIVATE);
                String temsilcikodu = pref.getString("temsilcikodu", null);
                // An empty code, as a signed-in user without one has, drops the fix instead of
                // writing anywhere.
                if (temsilcikodu == null || temsilcikodu.isEmpty()) {
                    return;
                }
                String vaxt = new SimpleDateFormat("dd_MM_yyyy HH:mm:ss").format(new Date());
                // setValue overwrites the whole node, so only the latest fix is kept; the position
                // is one string of latitude and longitude joined by a comma, such as
                // 40.4093,49.8671.
                FirebaseDatabase.getInstance().getReference("Location").child(temsilcikodu).setValue(new model_locations(
                        location.getLatitude() + "," + location.getLongitude(), temsilcikodu, vaxt, "Online"));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // getProviders(true) lists only the providers that the held permission allows.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            for (String provider : locationManager.getProviders(true)) {
                // Fixes are asked for at most every 5000 ms with no minimum distance, so a device
                // standing still keeps reporting.
                locationManager.requestLocationUpdates(provider, 5000, 0, listener);
            }
        }
        // START_STICKY lets the system recreate the service after it is killed; the intent is
        // never read here, so a restart with a null intent behaves as a normal start.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Without this the listener would keep writing after the service is stopped.
        locationManager.removeUpdates(listener);
        super.onDestroy();
    }
}
