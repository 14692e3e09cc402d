/*
 * Stand-in for the Baidu location SDK's client, over Android: after start() it delivers the newest
 * location Android's LocationManager knows, with the address Android's Geocoder gives for it, to
 * the registered listeners on the main thread, then again every scan span while started. Like the
 * SDK, it broadcasts "permission check error" when location access is denied and "network error"
 * when no location is known.
 */
package com.baidu.location;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Context context;
    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable requestTask = new Runnable() {
        @Override
        public void run() {
            if (started) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        locate();
                    }
                }, "location").start();
                if (option.scanSpan >= 1000) {
                    mainHandler.postDelayed(requestTask, option.scanSpan);
                }
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.geocoder = new Geocoder(this.context, Locale.getDefault());
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            mainHandler.post(requestTask);
        }
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(requestTask);
    }

    private void locate() {
        Location newest = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            // In this stub a failure only sends a broadcast and listeners hear nothing. In the
            // SDK, listeners receive a BDLocation whose location type carries the error.
            context.sendBroadcast(new Intent("permission check error"));
            return;
        }
        if (newest == null) {
            context.sendBroadcast(new Intent("network error"));
            return;
        }
        final BDLocation result = new BDLocation(newest.getLatitude(), newest.getLongitude(),
                address(newest.getLatitude(), newest.getLongitude()));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : listeners) {
                        listener.onReceiveLocation(result);
                    }
                }
            }
        });
    }

    private String address(double latitude, double longitude) {
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                StringBuilder text = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    text.append(address.getAddressLine(i));
                }
                return text.toString();
            }
        } catch (Exception e) {
            // no address for this point
        }
        return null;
    }
}
