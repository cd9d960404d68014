/*
 * Builds an order-confirmation screen that fills one order object from the form and posts it as
 * JSON to the add-order endpoint. The three text watchers write contact and address-detail text
 * into that object as the user types. An EventBus address event also fills the object, because it
 * sets those same fields. The urgent radio group and a two-step date picker hold the delivery
 * range in startDate and endDate. A confirm tap runs checkFormValid, then collectFormData, then
 * submitOrder, in that order. The request's disposable is kept until onDestroy and disposed there.
 */
package com.galvonex.custom.business.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.google.gson.Gson;

import app.text.StringUtils2;
import app.databinding.OrderConfirmBinding;
import app.order.listeners.AddressListClickListener;
import app.order.listeners.OrderConfirmAddressClickListener;
import app.order.listeners.OrderConfirmLoadingConsumer;


import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment bound to the order-confirm layout; the toolbar view model only supplies the title and
 * hides the back button.
 */
public class OrderConfirmFragment extends BasicFragment<OrderConfirmBinding, ToolbarViewModel> {

    // 成员变量
    private boolean isSubmitting = false;
    /**
     * Committed delivery range as "yyyy-MM-dd" strings; empty means no range yet, which
     * checkFormValid rejects.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Start day chosen in the first picker, held here until the end picker confirms so a cancelled
     * second step leaves startDate unchanged.
     */
    private String pendingStartDate = "";
    /**
     * Shared by formatting and parsing; the fixed pattern keeps list entries, comparisons and the
     * submitted strings in one format.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private AddressBean selectedAddress; // 已选地址（为空则用手动填写）
    /**
     * Long-lived order object mutated by the watchers and collectFormData; it is serialized as-is,
     * so fields set earlier persist across submits.
     */
    private CartMerchantGroup.MemberOrderDTODTO memberOrderDTODTO = new CartMerchantGroup.MemberOrderDTODTO(); // 订单核心数据
    private CompositeDisposable disposableManager; // RxJava管理器（首次添加时创建）

    // 添加到管理器
    private void addDisposable(Disposable disposable) {
        // Lazily created, so a fragment that never submits never allocates the container.
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("下单");
        viewModel.setBackVisible(false);
        // Registration here pairs with the unregister in onDestroy; onAddressSelected receives
        // events only between these two calls.
        EventBus.getDefault().register(this);

        // 初始化监听（加急、地址选择、文本框）
        initUrgentRadioListener();

        // 地址列表点击
        binding.tvAddressLocate.setOnClickListener(new AddressListClickListener(this));
        // 地图定位点击
        binding.ivLoc.setOnClickListener(new OrderConfirmAddressClickListener(this));
        // 详细地址输入监听
        binding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // 更新memberOrderDTO的详细地址
                if (memberOrderDTODTO != null) {
                    memberOrderDTODTO.setAddressDetail(s.toString().trim());
                }
            }
        });

        // 收货人姓名输入监听
        binding.etContactPerson.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (memberOrderDTODTO != null) {
                    memberOrderDTODTO.setContactPerson(s.toString().trim());
                }
            }
        });

        // 联系电话输入监听
        binding.etContactPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (memberOrderDTODTO != null) {
                    memberOrderDTODTO.setContactPhone(s.toString().trim());
                }
            }
        });

        // 预计送达时间选择（加急限制）
        binding.tvDeliveryTime.setOnClickListener(v -> {
            // The check reads the radio state on each tap, so urgent orders cannot open the picker
            // even while the view still accepts clicks.
            if (binding.rbUrgentYes.isChecked()) {
                ToastUtils.showShort("加急订单日期固定为当前日期，不可修改");
                return;
            }
            showDatePicker(true);
        });

        // 确认下单按钮（核心入口）
        binding.btnConfirmOrder.setOnClickListener(v -> {
            // Validation reads the widgets directly; collectFormData runs only when every required
            // field passes.
            if (!checkFormValid()) {
                return;
            }
            // 收集表单数据到memberOrderDTO
            collectFormData();
            // 提交订单（调用接口）
            submitOrder();
        });
    }

    // 选地址回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressSelected(AddressBean addressBean) {
        // Delivered on the main thread, so the view updates below touch the binding directly; null
        // events are ignored and keep any earlier selection.
        if (addressBean != null) {
            selectedAddress = addressBean;
            // 用选中地址更新界面显示
            updateAddressDisplay(addressBean);
        }
    }

    // 表单校验
    private boolean checkFormValid() {
        // Checks run in form order and stop at the first failure, so only one toast appears per
        // tap.
        if (binding.tvAddressLocate.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请选择收货地址");
            return false;
        }
        if (binding.etContactPerson.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入对接人");
            return false;
        }
        if (binding.etContactPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入对接人联系电话");
            return false;
        }
        // Normally satisfied already, because initUrgentRadioListener seeds both dates with today
        // when a radio is set.
        if (startDate.isEmpty() || endDate.isEmpty()) {
            ToastUtils.showShort("请选择期望送达日期");
            return false;
        }
        return true;
    }

    // 收集表单数据到memberOrderDTO
    private void collectFormData() {
        // -------------------------- 1. 基础地址（已选地址覆盖） --------------------------
        if (selectedAddress != null) {
            // 已选地址：覆盖省/市/区+Code+经纬度
            memberOrderDTODTO.setProvince(selectedAddress.getProvince());
            // Region names, codes and coordinates come only from the selected address; contact and
            // detail fields were already set by the watchers when the address populated the form.
            memberOrderDTODTO.setCity(selectedAddress.getCity());
            memberOrderDTODTO.setArea(selectedAddress.getArea());
            memberOrderDTODTO.setProvinceCode(selectedAddress.getProvinceCode());
            memberOrderDTODTO.setCityCode(selectedAddress.getCityCode());
            memberOrderDTODTO.setAreaCode(selectedAddress.getAreaCode());
            // Coordinates are copied only when present, so a null latitude or longitude leaves the
            // previous value on the order object.
            if (selectedAddress.getLatitude() != null) {
                memberOrderDTODTO.setLatitude(new BigDecimal(selectedAddress.getLatitude().doubleValue()));
            }
            if (selectedAddress.getLongitude() != null) {
                memberOrderDTODTO.setLongitude(new BigDecimal(selectedAddress.getLongitude().doubleValue()));
            }
        } else {
            // 手动填写地址：更新详细地址+联系人
            memberOrderDTODTO.setAddressDetail(binding.tvAddressLocate.getText().toString().trim());
            // Without a selected address, addressDetail is taken from the locate text view and
            // replaces what the detail watcher stored.
            memberOrderDTODTO.setContactPerson(binding.etContactPerson.getText().toString().trim());
            memberOrderDTODTO.setContactPhone(binding.etContactPhone.getText().toString().trim());
        }

        // -------------------------- 2. 非默认字段（用户选择） --------------------------
        // 入户密码
        memberOrderDTODTO.setEntryPassword(binding.etPassword.getText().toString().trim());
        // 楼层（String转int，避免异常）
        String floorStr = StringUtils2.trimmedText(binding.etFloor);
        // Empty or non-numeric input becomes 0; "12" gives 12, while "3a" throws
        // NumberFormatException and also gives 0.
        if (!TextUtils.isEmpty(floorStr)) {
            try {
                memberOrderDTODTO.setFloor(Integer.valueOf(floorStr));
            } catch (NumberFormatException e) {
                memberOrderDTODTO.setFloor(0);
            }
        } else {
            memberOrderDTODTO.setFloor(0);
        }
        // 期望送达时间（拼接时分秒，统一格式）
        memberOrderDTODTO.setExpectedDeliveryStart(startDate + " 00:00:00");
        // The range is widened to whole days: the start gets midnight appended and the end gets
        // the last second of its day, so a one-day range covers that full day.
        memberOrderDTODTO.setExpectedDeliveryEnd(endDate + " 23:59:59");
        // 电梯（1=有，0=无）
        if (binding.rbElevatorYes.isChecked()) {
            // Every radio-pair flag below is sent as 1 when the "yes" button is checked and 0
            // otherwise, including when neither button is checked.
            memberOrderDTODTO.setHasElevator(1);
        } else {
            memberOrderDTODTO.setHasElevator(0);
        }
        // 加急（1=是，0=否）
        if (binding.rbUrgentYes.isChecked()) {
            memberOrderDTODTO.setIsUrgent(1);
        } else {
            memberOrderDTODTO.setIsUrgent(0);
        }
        // 石膏板OSB（1=是，0=否）
        if (binding.rbOsbYes.isChecked()) {
            memberOrderDTODTO.setCanGypsumBoardOsb(1);
        } else {
            memberOrderDTODTO.setCanGypsumBoardOsb(0);
        }
        // 排水管切割（1=是，0=否）
        if (binding.rbCutYes.isChecked()) {
            memberOrderDTODTO.setNeedCut(1);
        } else {
            memberOrderDTODTO.setNeedCut(0);
        }
        // 切割长度
        memberOrderDTODTO.setDrainPipeCutNote(binding.etCutLength.getText().toString().trim());
        // 订单备注
        memberOrderDTODTO.setRemark(binding.etRemark.getText().toString().trim());
        // 车库高度限制
        memberOrderDTODTO.setGarageHeightLimit(binding.etGarageHeight.getText().toString().trim());
    }

    // 提交订单（调用接口）
    private void submitOrder() {
        // The button stays disabled from here until the success or error callback runs, which
        // blocks a second submit during the request.
        isSubmitting = true;

        // The null branch below restores both flags itself, because no request is made in that
        // case.
        binding.btnConfirmOrder.setEnabled(false);

        // 校验
        if(memberOrderDTODTO == null) {
            isSubmitting = false;
            binding.btnConfirmOrder.setEnabled(true);
            return;
        }

        // 转 JSON
        String json = new Gson().toJson(memberOrderDTODTO);
        // 请求体含联系人、电话和入户密码，只记录长度
        Log.d("OrderSubmit", "最终发送的JSON长度：" + json.length());

        // 创建 RequestBody
        RequestBody memberOrderDTODTO = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
        );


        // The local RequestBody shadows the field of the same name, so from this point
        // memberOrderDTODTO means the request body. The schedulers transformer is presumed to
        // deliver results on the main thread, where the callbacks touch views. The loading
        // consumer runs at subscription.
        addDisposable(Api.apiService().selectionAddOrder(memberOrderDTODTO)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new OrderConfirmLoadingConsumer(this))
                .subscribe(
                        response -> {

                            // The dialog is dismissed and the button is re-enabled before the
                            // result is inspected, so a rejected order can be resubmitted at once.
                            dismissDialog();

                            isSubmitting = false;

                            binding.btnConfirmOrder.setEnabled(true);
                            // The server can answer without a transport error and still refuse the
                            // order; in that case its message is shown and the user stays on the
                            // form.
                            if (response.isSuceess()) {
                                Bundle bundle = new Bundle();
                                // The order id returned by the server is passed to the next screen
                                // under the key "orderId".
                                bundle.putString("orderId", response.data);
                                startContainerActivity(AllProductListFragment.class.getCanonicalName(), bundle);

                            } else {
                                ToastUtils.showLong(response.msg);
                            }
                        },
                        new DefaultErrorConsumer((code, msg) -> {
                            // Transport and parse failures end here and undo the same state as the
                            // success path.
                            dismissDialog();
                            isSubmitting = false;
                            binding.btnConfirmOrder.setEnabled(true);
                            ToastUtils.showLong("提交失败：" + msg);
                        })
                ));

    }

    // 地址显示更新
    private void updateAddressDisplay(AddressBean addressBean) {

        // Region parts are joined with no separator; the locate view is also the field
        // checkFormValid tests for an address.
        String fullArea = (addressBean.getProvince() + addressBean.getCity() + addressBean.getArea());
        binding.tvAddressLocate.setText(fullArea);

        // 更新详细地址输入框
        binding.etAddress.setText(addressBean.getDetailAddress());
        // 更新联系人
        binding.etContactPerson.setText(addressBean.getName());
        // Setting these three fields fires their watchers, which copies detail, name and phone
        // into the order object.
        binding.etContactPhone.setText(addressBean.getPhone());
    }

    // 期望送达日期选择（先选开始日期，再选结束日期）
    private void showDatePicker(boolean isSelectStart) {
        // The options are 365 consecutive days starting today, so earlier days cannot be picked;
        // index 0 is today and index 364 is 364 days later.
        Calendar calendar = Calendar.getInstance();
        List<String> dateList = new ArrayList<>();
        Calendar tempCalendar = Calendar.getInstance();
        for (int i = 0; i < 365; i++) {
            String date = dateFormat.format(tempCalendar.getTime());
            dateList.add(date);
            tempCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        // The same method serves both steps; isSelectStart is captured by the listener and decides
        // which step a confirmation completes.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes dateList directly, since only one picker column is used.
                String selectedDate = dateList.get(options1);
                if (isSelectStart) {
                    pendingStartDate = selectedDate;
                    // The start date takes effect with the end date. If the end picker is
                    // cancelled, both keep their earlier values.
                    showDatePicker(false);
                } else {
                    // Both dates are committed together only after the second step, so the
                    // displayed range always matches the stored fields.
                    startDate = pendingStartDate;
                    endDate = selectedDate;
                    try {
                        Date start = dateFormat.parse(startDate);
                        Date end = dateFormat.parse(endDate);
                        // Equal days pass, since after() is false for the same date; for example,
                        // start index 10 and end index 3 fail, and both dates are reset to today.
                        if (start.after(end)) {
                            ToastUtils.showShort("开始日期不能晚于结束日期");
                            startDate = endDate = dateFormat.format(new Date());
                            binding.tvDeliveryTime.setText(startDate + " — " + endDate);
                            return;
                        }
                        binding.tvDeliveryTime.setText(startDate + " — " + endDate);
                    } catch (ParseException e) {
                        // Parsing strings produced by the same formatter is not expected to fail;
                        // if it does, the committed dates stay as assigned but the label is not
                        // refreshed.
                        e.printStackTrace();
                        ToastUtils.showShort("日期格式错误");
                    }
                }
            }
        });

        builder.setTitleText(isSelectStart ? "选择开始日期" : "选择结束日期");
        builder.setDividerColor(Color.parseColor("#E5E5E5"));
        builder.setTextColorCenter(Color.parseColor("#333333"));
        builder.setTextColorOut(Color.parseColor("#999999"));
        builder.setContentTextSize(18);
        builder.setCancelText("取消");
        builder.setSubmitText("确认");

        // Both pickers open on today's entry; the loop finds it at index 0 unless the day changed
        // between building the list and this lookup.
        OptionsPickerView<String> pvOptions = builder.build();
        pvOptions.setPicker(dateList);
        String currentDate = dateFormat.format(new Date());
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).equals(currentDate)) {
                pvOptions.setSelectOptions(i);
                break;
            }
        }
        pvOptions.show();
    }

    // 加急逻辑
    private void initUrgentRadioListener() {
        // The urgent choice forces a same-day range and greys the label; switching back restores
        // the colour and seeds today only when no range exists, so an earlier range is kept.
        binding.rgUrgent.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbUrgentYes) {
                String currentDate = dateFormat.format(new Date());
                startDate = endDate = currentDate;
                binding.tvDeliveryTime.setText(currentDate + " — " + currentDate);
                // setOnClickListener in initData runs after this method and makes the view
                // clickable again, so the urgent check in the click handler is what blocks the
                // picker.
                binding.tvDeliveryTime.setClickable(false);
                binding.tvDeliveryTime.setTextColor(getResources().getColor(R.color.gray));
            } else {
                binding.tvDeliveryTime.setClickable(true);
                binding.tvDeliveryTime.setTextColor(getResources().getColor(com.galvonex.custom.R.color.text_delivery_time));
                // After urgent is unchecked, startDate and endDate still hold today from the
                // urgent branch, so this seeding applies only if no range was ever set.
                if (startDate.isEmpty() || endDate.isEmpty()) {
                    String currentDate = dateFormat.format(new Date());
                    startDate = endDate = currentDate;
                    binding.tvDeliveryTime.setText(currentDate + " — " + currentDate);
                }
            }
        });

        // The change listener does not fire for the layout's initial state, so a preset "no" needs
        // this explicit default range.
        if (binding.rbUrgentNo.isChecked()) {
            String currentDate = dateFormat.format(new Date());
            startDate = endDate = currentDate;
            binding.tvDeliveryTime.setText(currentDate + " — " + currentDate);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops address events from reaching a fragment whose views are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Disposing drops an in-flight submit so its callbacks do not touch the binding after
        // destruction.
        if (disposableManager != null && !disposableManager.isDisposed()) {
            disposableManager.dispose();
        }
    }

    // ViewModel初始化
    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.galvonex.custom.R.layout.fragment_order_confirm;
    }

    @Override
    public void onClick(View v) {
    }
}
