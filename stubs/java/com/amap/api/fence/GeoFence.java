// Stand-in for AMap location SDK's com.amap.api.fence.GeoFence (device + AMap service, plain stand-in per the build
// guide): a geofence, here only the type app/fence names.
package com.amap.api.fence;

public class GeoFence {
}
