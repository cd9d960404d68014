/*
 * Lets the user pick a place near their current position. initData records AMap privacy consent,
 * sets up the list and search box, creates the PoiSearch, and then checks fine-location
 * permission. With permission granted it starts a one-shot location fix; otherwise it asks, and a
 * granted result starts the fix. The fix stores currentLatLonPoint and runs an empty-keyword
 * nearby search, and each search result replaces poiList and refreshes the adapter. Typing reruns
 * the search around the stored point with the trimmed text, but only once a point exists.
 */
package com.galvonex.custom.business.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.LocationPoiBinding;
import app.mine.listener.LocationPoiItemListener;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 定位POI选择Fragment
 * 用于显示高德地图POI搜索结果，供用户选择位置
 */
public class LocationPOIFragment extends BasicFragment<LocationPoiBinding, LocationPOIViewModel> implements AMapLocationListener {

    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * The order matters: onRequestPermissionsResult reads index 1 as the fine-location result.
     */
    private final String[] PERMISSIONS = {
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    };
    
    private PoiSearch poiSearch;
    /**
     * Static, so it is shared by every instance of this fragment and keeps the last fix after one
     * is destroyed; searches are skipped while it is null.
     */
    public static LatLonPoint currentLatLonPoint;
    /**
     * Replaced in initData before the adapter is built; the search callback then changes this same
     * list in place.
     */
    private List<PoiItem> poiList = new ArrayList<>();
    private PoiAdapter poiAdapter;
    private EditText etSearch; // 将 etSearch 作为字段
    
    // 添加定位客户端
    private AMapLocationClient locationClient;
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_location_p_o_i;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("选择位置");

        //隐私政策处理
        try {
            // The consent calls run before initPOI and startLocation create the SDK objects; a
            // failure is only printed.
            AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
            AMapLocationClient.updatePrivacyAgree(getActivity(), true);
            ServiceSettings.updatePrivacyShow(getActivity(), true, true);
            ServiceSettings.updatePrivacyAgree(getActivity(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化数据与布局
        poiList = new ArrayList<>();
        poiAdapter = new PoiAdapter(poiList);
        binding.rvPoi.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvPoi.setAdapter(poiAdapter);

        // 注册item点击事件
        poiAdapter.setOnItemClickListener(new LocationPoiItemListener(this));

        // 搜索框事件
        etSearch = binding.etSearch; // 将 etSearch 赋值给字段
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new asynchronous search, and nothing is searched before
                // the first fix.
                if (currentLatLonPoint != null) {
                    searchPoi(currentLatLonPoint, s.toString().trim());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // initPOI runs before the location request, so poiSearch already exists when
        // onLocationChanged calls searchPoi.
        initPOI();
        checkAndRequestPermissions();
    }

    private void checkAndRequestPermissions() {
        // Only fine location is checked; when it is granted, locating starts with no prompt.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            startLocation();
        }
    }

    private void initPOI() {
        try {
            // No query is set yet; searchPoi sets one for each search. If construction throws,
            // poiSearch stays null and searchPoi does nothing.
            poiSearch = new PoiSearch(getActivity(), null);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int errorCode) {
                    // The list is cleared whatever errorCode says, so a null result leaves it
                    // empty.
                    poiList.clear();
                    if (poiResult != null && poiResult.getPois() != null) {
                        poiList.addAll(poiResult.getPois());
                    }
                    poiAdapter.notifyDataSetChanged();
                }
                @Override
                public void onPoiItemSearched(PoiItem poiItem, int errorCode) {}
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void searchPoi(LatLonPoint latLng, String key) {
        if (latLng == null || poiSearch == null) return;
        // The keyword may be empty, as on the first search after a fix; type and city are left
        // blank, and the query is tied to the given point.
        PoiSearch.Query query = new PoiSearch.Query(key, "", "");
        query.setLocation(latLng);
        // Only one page is requested, so at most 40 places are listed.
        query.setPageSize(40);
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }

    private void startLocation() {
        try {
            // 初始化定位
            locationClient = new AMapLocationClient(getActivity());
            // 设置定位回调监听
            locationClient.setLocationListener(this);
            // 定位参数初始化
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A one-shot request delivers a single fix, so the list is not refreshed as the user
            // moves.
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
            // 开始定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 定位监听
    @Override
    public void onLocationChanged(AMapLocation location) {
        // AMapLocation reports success as error code 0; only then is a point stored and searched
        // around.
        if (location != null && location.getErrorCode() == 0) {
            currentLatLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            searchPoi(currentLatLonPoint, "");
        } else {
            // With a null location the toast shows only the prefix.
            ToastUtils.showShort("定位失败：" + (location != null ? location.getErrorInfo() : ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when permission was never granted or startLocation failed before assigning it.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void onClick(View v) { }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // grantResults follows PERMISSIONS order, so index 1 is the fine-location result, the
            // one checked before asking. A missing result counts as denied.
            if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                ToastUtils.showShort("请开启定位权限");
            }
        }
    }
}
