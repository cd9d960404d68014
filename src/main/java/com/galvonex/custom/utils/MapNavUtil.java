/*
 * Opens driving, walking or cycling directions to a coordinate in the Gaode, Baidu or Tencent map
 * app. showSelectMapNav keeps only the apps whose packages are installed and shows a toast if
 * there are none. Otherwise it lists the installed ones in a bottom sheet. Tapping a row passes
 * that app's package to openMap, which builds the app's own URI scheme, sends it with ACTION_VIEW
 * pinned to that package, and then closes the sheet.
 */
package com.galvonex.custom.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galvonex.custom.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 启动第三方地图导航(通过传入的经纬度坐标进行定位转跳)
 * */
public class MapNavUtil {
    /* 百度地图：com.baidu.BaiduMap
     * 高德地图：com.autonavi.minimap
     * 腾讯地图：com.tencent.map */
    private static final String PKG_GAODE  = "com.autonavi.minimap";
    private static final String PKG_BAIDU  = "com.baidu.BaiduMap";
    private static final String PKG_TENCENT= "com.tencent.map";

    /**
     * Parallel to ALL_NAME: index i in both arrays must refer to the same app.
     */
    private static final String[] ALL_PKG  = { PKG_GAODE, PKG_BAIDU, PKG_TENCENT };
    private static final String[] ALL_NAME = {"高德地图","百度地图","腾讯地图"};

    /* 1) 判断 App 是否安装 */
    private static boolean isAppInstalled(Context ctx, String pkg) {
        try {
            // Flags 0 only ask whether the package exists; any exception is treated as not
            // installed.
            return ctx.getPackageManager().getPackageInfo(pkg, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /* 2) 拼 Uri 并启动 */
    private static void openMap(Context ctx,
                                String pkg,
                                double lat,
                                double lng,
                                String routeName, // 目的地名称
                                int mode) {
        // A package outside the three cases leaves uri null, and nothing is launched.
        Uri uri = null;
        switch (pkg) {
            /* ---------- 高德 ---------- */
            case PKG_GAODE: {
                // Locale.CHINA keeps '.' as the decimal separator in %f, and %f prints six
                // decimals, for example 39.9 → "39.900000". The mode value goes into t unchanged.
                uri = Uri.parse(String.format(Locale.CHINA,
                        "amapuri://route/plan/?dlat=%f&dlon=%f&dname=%s&dev=0&t=%d",
                        lat, lng, routeName, mode));
            }
            break;

            /* ---------- 百度 ---------- */
            case PKG_BAIDU: {
                String modeStr = getBaiduMode(mode);
                // Baidu takes the destination as "latlng:lat,lng|name:..." with the name
                // URI-encoded, and a textual mode from getBaiduMode.
                uri = Uri.parse(String.format(Locale.CHINA,
                        "baidumap://map/direction?" + "destination=latlng:%f,%f|name:%s&mode=%s",
                        lat, lng, Uri.encode(routeName), modeStr));
            }
            break;

            /* ---------- 腾讯 ---------- */
            case PKG_TENCENT: {
                String modeStr = getTencentMode(mode);
                // Tencent puts the route type first and the coordinate in tocoord as lat,lng.
                uri = Uri.parse(String.format(Locale.CHINA,
                        "qqmap://map/routeplan?" + "type=%s&to=%s&tocoord=%f,%f",
                        modeStr, Uri.encode(routeName), lat, lng));
            }
            break;
        }

        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning the package makes the chosen app handle the URI even if other apps register
            // the same scheme.
            intent.setPackage(pkg);
            ctx.startActivity(intent);
        }
    }

    /* 3) 弹页对话框：只列出已安装的地图 */
    public static void showSelectMapNav(final Context ctx,
                                 double lat,
                                 double lng,
                                 String uplanName,
                                 int mode) {

        // Filled in step, so row i's name and package share an index, and the click handler
        // depends on that.
        List<String> showNames = new ArrayList<>();
        List<String> showPkgs  = new ArrayList<>();

        /* 只筛选已安装的 App */
        for (int i = 0; i < ALL_PKG.length; i++) {
            if (isAppInstalled(ctx, ALL_PKG[i])) {
                showNames.add(ALL_NAME[i]);
                showPkgs .add(ALL_PKG[i]);
            }
        }

        /* 如果一个都没装 */
        if (showNames.isEmpty()) {
            Toast.makeText(ctx, "未安装高德/百度/腾讯地图", Toast.LENGTH_SHORT).show();
            return;
        }

        /* 弹出 BottomSheetDialog */
        BottomSheetDialog dialog = new BottomSheetDialog(ctx);
        View  view = LayoutInflater.from(ctx)
                .inflate(R.layout.layout_custom_bottom_sheet, null);
        dialog.setContentView(view);

        // 地图选项的容器
        ViewGroup container = view.findViewById(R.id.ll_container);
        TextView  cancel    = view.findViewById(R.id.func_tv_cancel);

        /* 填充列表项 */
        for (int i = 0; i < showNames.size(); i++) {
            TextView item = new TextView(ctx);
            item.setText(showNames.get(i));
            item.setTextSize(17f);
            item.setGravity(Gravity.CENTER);
            // Padding values are raw pixels, not dp.
            item.setPadding(0, 38, 0, 38);

            // A copy is needed because the lambda can only capture an effectively final index.
            int finalI = i;
            item.setOnClickListener(v -> {
                openMap(ctx, showPkgs.get(finalI), lat, lng, uplanName, mode);
                dialog.dismiss();
            });
            container.addView(item);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /* 模式映射：1 步行，2 骑行，其余驾车 */
    private static String getBaiduMode(int mode) {
        switch (mode) {
            case 1  : return "walking";
            case 2  : return "riding";
            default : return "driving";
        }
    }
    private static String getTencentMode(int mode) {
        switch (mode) {
            case 1  : return "walk";
            case 2  : return "bike";
            default : return "drive";
        }
    }
}
