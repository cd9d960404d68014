// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationClient (device + AMap service, plain stand-in per
// the build guide): reports the position set in system property "amap.location" ("latitude,longitude"; default
// People's Square, Shanghai) to its listener on the main looper, once or every two seconds until stopped. A value
// that is not two numbers reports a failed fix (error code 12).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.location";
    public static final String DEFAULT_LOCATION = "31.230416,121.473701";
    private static final long INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, INTERVAL);
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The SDK's privacy-consent hooks; nothing leaves this machine, so there is nothing to gate. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation currentLocation() {
        String setting = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION);
        AMapLocation location = new AMapLocation("lbs");
        String[] parts = setting.split(",");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setTime(System.currentTimeMillis());
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no position for " + LOCATION_PROPERTY + "=" + setting);
        }
        return location;
    }
}
