/*
 * Passes four name and path pairs, wrapped in ao or an objects, to am.b().g at most once per
 * process. The method is synchronized, so concurrent first calls do not register twice.
 */
package map.service;

import com.amap.api.col.s.am;
import com.amap.api.col.s.an;
import com.amap.api.col.s.ao;

public final class MapServiceRegistrar {

    private static volatile boolean registered = false;

    public static synchronized void registerServices() {
        if (registered) {
            return;
        }
        am.b().g("regeo", new ao("/geocode/regeo"));
        am.b().g("placeAround", new ao("/place/around"));
        am.b().g("placeText", new an("/place/text"));
        am.b().g("geo", new an("/geocode/geo"));
        // Set only after all four calls finish. If one throws, a later call retries all four.
        registered = true;
    }
}
