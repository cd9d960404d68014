/*
 * Screen for adding a new address or editing an existing one, chosen by whether its arguments
 * carry an "address" bean. initData registers the fragment on the EventBus and then, in edit mode,
 * fills the form; a PoiItem posted on the bus later overwrites the selected region, codes,
 * coordinates and detail text. The selected* fields are the state shared by form filling, the POI
 * event and saving: saveAddress validates the typed fields and those selections, then sends an add
 * or an update request carrying them. Each request is kept in a CompositeDisposable that onDestroy
 * disposes after unregistering from the bus.
 */
package com.galvonex.custom.business.address;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.address.AddAddressErrorHandler;
import app.address.AddAddressLoadingConsumer;
import app.address.AddAddressSuccessConsumer;
import app.address.CurrentLocationClickListener;
import app.address.LocationClickListener;
import app.address.UpdateAddressErrorHandler;
import app.address.UpdateAddressLoadingConsumer;
import app.address.UpdateAddressSuccessConsumer;
import app.databinding.AddressEditBinding;
import app.text.StringUtils2;

import com.amap.api.services.core.PoiItem;
import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressEditFragment extends BasicFragment<AddressEditBinding, AddressEditViewModel> {
    /**
     * Set only from the "address" argument; its id is what an update request sends.
     */
    private AddressBean editAddress; // 编辑模式下的地址数据
    private boolean isEditMode = false; // 是否为编辑模式

    // 选中的地址信息
    private String selectedProvince = "";
    /**
     * The region names and codes start empty and never become null, because both the POI handler
     * and the bean's getters turn null into "".
     */
    private String selectedProvinceCode = "";
    private String selectedCity = "";
    private String selectedCityCode = "";
    private String selectedArea = "";
    private String selectedAreaCode = "";
    /**
     * Stays 0.0 until a POI arrives or an edited address is loaded; an address stored without
     * coordinates also loads as 0.0.
     */
    private Double selectedLatitude = 0.0;
    private Double selectedLongitude = 0.0;
    /**
     * Acts as the "location chosen" flag: saveAddress refuses to send while it is empty.
     */
    private String selectedLocationText = "";

    // 接收选中的 POI 位置，更新地区与详细地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPoiItemEvent(PoiItem poiItem) {
        // ThreadMode.MAIN delivers the event on the main thread, so the views below can be written
        // directly; a null event leaves the form unchanged.
        if (poiItem == null) {
            return;
        }
        this.selectedLatitude = poiItem.getLatLonPoint().getLatitude();
        this.selectedLongitude = poiItem.getLatLonPoint().getLongitude();
        String title = poiItem.getTitle();
        String snippet = poiItem.getSnippet();
        String province = poiItem.getProvinceName();
        String city = poiItem.getCityName();
        String area = poiItem.getAdName();
        String provinceCode = poiItem.getProvinceCode();
        String cityCode = poiItem.getCityCode();
        String adCode = poiItem.getAdCode();
        // Only the POI title marks the location as chosen, so a POI whose title is empty still
        // leaves saveAddress asking for a location.
        selectedLocationText = title;//POI名称
        this.selectedProvince = province == null ? "" : province;
        this.selectedCity = city == null ? "" : city;
        this.selectedArea = area == null ? "" : area;
        this.selectedProvinceCode = provinceCode == null ? "" : provinceCode;
        this.selectedCityCode = cityCode == null ? "" : cityCode;
        this.selectedAreaCode = adCode == null ? "" : adCode;
        // 格式化显示文本
        String locationText = "";
        // Province, city and area are appended in that order, skipping empty parts; this text is
        // only shown and is not sent with the request.
        if (!TextUtils.isEmpty(province)) {
            locationText = StringUtils2.concatTwo(locationText, province);
        }
        if (!TextUtils.isEmpty(city)) {
            locationText = StringUtils2.concatTwo(locationText, city);
        }
        if (!TextUtils.isEmpty(area)) {
            locationText = StringUtils2.concatTwo(locationText, area);
        }

        // 详细地址
        String detailAddress = "";
        // The detail field is rebuilt from the snippet followed by the title, replacing whatever
        // the user had typed.
        if (!TextUtils.isEmpty(snippet)) {
            detailAddress = StringUtils2.concatTwo(detailAddress, snippet);
        }
        if (!TextUtils.isEmpty(title)) {
            detailAddress = StringUtils2.concatTwo(detailAddress, title);
        }

        // 更新UI
        binding.tvLocation.setText(locationText);
        binding.etDetailAddress.setText(detailAddress);

        ToastUtils.showShort("位置选择成功");
    }
    private CompositeDisposable compositeDisposable;
    @Override
    public void initData() {
        super.initData();
        // Registering before the form is filled lets POI events reach onPoiItemEvent while the
        // screen exists; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
    }
    private void initView() {

        // Edit mode is switched on by the presence of the "address" key, not by its value.
        if (getArguments() != null && getArguments().containsKey("address")) {

            editAddress = (AddressBean) getArguments().getSerializable("address");

            isEditMode = true;
            viewModel.setTitleText("编辑地址");
            fillEditData();
        } else {
            viewModel.setTitleText("添加地址");
        }

        // 设置单击事件监听器
        bindClickEvents();
    }

    /**
     * 检查手机号是否合法
     *
     * @param phone 手机号
     * @return 是否合法
     */
    private boolean isValidPhone(String phone) {
        // 简单的手机号正则表达式：1开头，第二位是3-9，后面9位数字
        String regex = "^1[3-9]\\d{9}$";
        // Requires exactly 11 digits: a 1, then 3 to 9, then nine more, so "13912345678" passes
        // and "12912345678" fails; phone is never null here because saveAddress rejects empty
        // input first.
        return phone.matches(regex);
    }

    private void bindClickEvents() {
        // 位置选择
        binding.tvLocation.setOnClickListener(new LocationClickListener(this));
        // 当前位置
        binding.ivLoc.setOnClickListener(new CurrentLocationClickListener(this));
        // 保存按钮
        binding.btnSave.setOnClickListener(v -> saveAddress());
    }

    private void fillEditData() {
        if (editAddress == null) {
            return;
        }
        binding.etName.setText(editAddress.getName());
        binding.etPhone.setText(editAddress.getPhone());
        binding.etDetailAddress.setText(editAddress.getDetailAddress());

        // 设置地区信息
        selectedProvince = editAddress.getProvince();
        // Read through the bean's getters, so unset parts arrive as "" and unset coordinates as
        // 0.0.
        selectedCity = editAddress.getCity();
        selectedArea = editAddress.getArea();
        selectedProvinceCode = editAddress.getProvinceCode();
        selectedCityCode = editAddress.getCityCode();
        selectedAreaCode = editAddress.getAreaCode();
        selectedLatitude = editAddress.getLatitude();
        selectedLongitude = editAddress.getLongitude();
        // A null flag reads as 0 and leaves the switch off.
        binding.swDefault.setChecked(editAddress.getIsDefault() == 1);

        // 构建显示文本
        StringBuilder locationText = new StringBuilder();
        if (!TextUtils.isEmpty(selectedProvince)) {
            locationText.append(selectedProvince);
        }
        if (!TextUtils.isEmpty(selectedCity)) {
            locationText.append(selectedCity);
        }
        if (!TextUtils.isEmpty(selectedArea)) {
            locationText.append(selectedArea);
        }

        // selectedLocationText is set only when some region text exists, so an address stored
        // without province, city and area needs a new location before it can be saved.
        if (!TextUtils.isEmpty(locationText.toString())) {
            binding.tvLocation.setText(locationText.toString());
            this.selectedLocationText = locationText.toString();
        }

        binding.tvLocation.setText(locationText.toString());
    }

    private void saveAddress() {
        // 获取输入框内容
        String name = StringUtils2.trimmedText(binding.etName);
        String phone = StringUtils2.trimmedText(binding.etPhone);
        String detailAddress = StringUtils2.trimmedText(binding.etDetailAddress);

        // 验证输入
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        // 使用正则表达式验证手机号码
        if (!isValidPhone(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }

        if (TextUtils.isEmpty(selectedLocationText)) {
            ToastUtils.showShort("请选择位置");
            return;
        }

        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }

        // 默认地址开关
        int isDefault = binding.swDefault.isChecked() ? 1 : 0;
        if (isEditMode) {
            updateAddress(name, phone, detailAddress, isDefault);
        } else {
            addAddress(name, phone, detailAddress, isDefault);
        }
    }

    private void addAddress(String name, String phone, String detailAddress, int isDefault) {
        // Sends the current selections together with the typed fields; the loading, success and
        // error consumers each receive this fragment, and the subscription is kept so onDestroy
        // can dispose it.
        addSubscribe(
                Api.apiService()
                        .addAddress(
                                name, phone, selectedProvince, selectedProvinceCode,
                                selectedCity, selectedCityCode, selectedArea, selectedAreaCode,
                                detailAddress, selectedLatitude, selectedLongitude, isDefault
                        )
                        .compose(RxUtils.schedulersTransformer())  //线程调度
                        .doOnSubscribe(new AddAddressLoadingConsumer(this)) //加载提示
                        .subscribe(
                                new AddAddressSuccessConsumer(this),  // 成功处理
                                new DefaultErrorConsumer(new AddAddressErrorHandler(this))  // 错误处理
                        )
        );
    }

    private void updateAddress(String name, String phone, String detailAddress, int isDefault) {
        // Same as addAddress, but the edited bean's id goes first and the update consumers handle
        // the result.
        addSubscribe(
                Api.apiService().updateAddress(
                        editAddress.getId(),
                        name, phone, selectedProvince, selectedProvinceCode,
                        selectedCity, selectedCityCode, selectedArea, selectedAreaCode,
                        detailAddress, selectedLatitude, selectedLongitude, isDefault
                )
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new UpdateAddressLoadingConsumer(this))
                .subscribe(
                        new UpdateAddressSuccessConsumer(this),
                        new DefaultErrorConsumer(new UpdateAddressErrorHandler(this))
                )
        );
    }

    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable  = new CompositeDisposable ();
        }
        compositeDisposable .add(disposable);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_address_edit;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Fragment初始化沉浸式
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setStatusBarColor exists only from API 21, hence the version check; the content
                // is laid out behind a transparent status bar.
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before teardown so no POI event reaches the fragment; disposing then drops
        // pending add or update requests so their consumers no longer run.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
