/*
 * Callback that receives fence results: a list of GeoFence objects, an int result and a String
 * result.
 */
package app.fence.callback;

import com.amap.api.fence.GeoFence;

import java.util.List;

// 围栏结果回调接口
public interface FenceResultCallback {
    void onFenceResult(List<GeoFence> fences,int localRes ,String geoFenceRes);
}
