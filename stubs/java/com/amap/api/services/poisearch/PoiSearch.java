// Stand-in for AMap search SDK's com.amap.api.services.poisearch.PoiSearch (AMap service, plain stand-in per the build
// guide): searches the small list of places below (around People's Square, Shanghai, where the location stand-in
// puts the device by default) for the keyword in title or address, nearest first when the query has a location, and
// hands the first page to the listener on the main looper with code 1000 (AMap's success code).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public static final int CODE_SUCCESS = 1000;

    /** id | title | address | latitude | longitude | district | district code (all in 上海市, province 310000, city 021). */
    private static final String[] PLACES = {
            "B001|人民广场|人民大道|31.231706|121.472644|黄浦区|310101",
            "B002|上海博物馆|人民大道201号|31.228214|121.475527|黄浦区|310101",
            "B003|上海大剧院|人民大道300号|31.230838|121.470437|黄浦区|310101",
            "B004|上海城市规划展示馆|人民大道100号|31.231457|121.476418|黄浦区|310101",
            "B005|来福士广场|西藏中路268号|31.232819|121.476108|黄浦区|310101",
            "B006|新世界城|南京西路2-88号|31.234632|121.473215|黄浦区|310101",
            "B007|上海市历史博物馆|南京西路325号|31.233208|121.469656|黄浦区|310101",
            "B008|大世界|西藏南路1号|31.229548|121.478488|黄浦区|310101",
            "B009|南京东路步行街|南京东路|31.236358|121.479883|黄浦区|310101",
            "B010|外滩|中山东一路|31.240104|121.490612|黄浦区|310101",
            "B011|豫园|福佑路168号|31.227227|121.492165|黄浦区|310101",
            "B012|静安寺|南京西路1686号|31.223437|121.445503|静安区|310106",
            "B013|上海火车站|秣陵路303号|31.249574|121.455708|静安区|310106",
            "B014|新天地|马当路245号|31.219488|121.475182|黄浦区|310101",
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private LatLonPoint location;
        private int pageSize = 20;

        /** category and city are not used by this stand-in: every place is in one city. */
        public Query(String query, String category, String city) {
            queryString = query == null ? "" : query;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void searchPOIAsyn() {
        final Query searched = query;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(search(searched)), CODE_SUCCESS);
                }
            }
        });
    }

    private static ArrayList<PoiItem> search(final Query query) {
        List<PoiItem> found = new ArrayList<>();
        for (String place : PLACES) {
            String[] f = place.split("\\|");
            if (query.queryString.isEmpty() || f[1].contains(query.queryString) || f[2].contains(query.queryString)) {
                PoiItem item = new PoiItem(f[0], new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4])), f[1], f[2]);
                item.setProvinceName("上海市");
                item.setProvinceCode("310000");
                item.setCityName("上海市");
                item.setCityCode("021");
                item.setAdName(f[5]);
                item.setAdCode(f[6]);
                found.add(item);
            }
        }
        if (query.location != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distance(query.location, a), distance(query.location, b));
                }
            });
        }
        return new ArrayList<>(found.subList(0, Math.min(found.size(), query.pageSize)));
    }

    private static float distance(LatLonPoint from, PoiItem to) {
        float[] results = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(),
                to.getLatLonPoint().getLatitude(), to.getLatLonPoint().getLongitude(), results);
        return results[0];
    }
}
