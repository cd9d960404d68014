// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationListener (device + AMap service, plain stand-in).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
