/*
 * Builds an order's delivery details from form input and hands them to the final confirmation
 * screen. initData reads the merchant and goods from the arguments, registers for EventBus events
 * and wires the listeners. Picking an address fills the address and contact fields through
 * onAddressSelected, and the delivery window comes from a two-step date-hour picker or is pinned
 * to the current hour for urgent orders. On confirm, checkFormValid gates collectFormData, which
 * packs everything into cartMerchantGroup for OrderFinalConfirmFragment. The fragment registers
 * with EventBus in initData and unregisters in onDestroy.
 */
package com.galvonex.custom.business.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.business.order.OrderFinalConfirmFragment;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.callbacks.home.AddressLocateClickListener;
import app.databinding.OrderSubmitBinding;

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
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下单页面
 */
public class EditOrderConfirmFragment extends BasicFragment<OrderSubmitBinding, ToolbarViewModel> {

    /**
     * Set only by onAddressSelected; while it is null, collectFormData sends no region names,
     * codes or coordinates.
     */
    private AddressBean selectedAddress;

    /**
     * Window bounds use the "yyyy-MM-dd HH" form; an empty string means unset, and checkFormValid
     * blocks submission while either bound is empty.
     */
    private String startDateTime = "";
    private String endDateTime = "";
    /**
     * Holds the start picked in the first picker step until the end step commits both bounds
     * together, so cancelling the end picker leaves the committed window unchanged.
     */
    private String pendingStartDateTime = "";

    /**
     * The hour-precision strings in startDateTime and endDateTime are made with this pattern,
     * which is why the picker can parse them back with it.
     */
    private final SimpleDateFormat dateHourFormat =
            new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA);

    /**
     * Day-only pattern used for the picker's first-column labels and to find today's entry for the
     * default selection.
     */
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * One DTO is kept for the fragment's lifetime, and each confirm overwrites its fields rather
     * than creating a new one.
     */
    private CartMerchantGroup.MemberOrderDTODTO memberOrderDTODTO = new CartMerchantGroup.MemberOrderDTODTO();
    private CartMerchantGroup cartMerchantGroup = new CartMerchantGroup();

    /**
     * Replaced in initData by the "selected_goods" argument when arguments exist.
     */
    private List<CartMerchantGroup.MemberCartDTOSDTO> memberCartDTOSDTO = new ArrayList<>();

    private CartMerchantGroup.MerchantInfoDTODTO merchantInfoDTODTO = new CartMerchantGroup.MerchantInfoDTODTO();

    /**
     * Checks address, contact person, phone and window in that order and stops at the first gap,
     * so one tap shows at most one toast; floor, password and the other fields are optional.
     */
    private boolean checkFormValid() {

        if (binding.etAddress.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入收货地址");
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
        // Normally already filled by initUrgentRadioListener or the picker, so this only triggers
        // if neither has set the window.
        if ((startDateTime.isEmpty() || endDateTime.isEmpty())) {
            ToastUtils.showShort("请选择期望送达时间");
            return false;
        }
        return true;
    }

    /**
     * Called only after checkFormValid passes; copies every widget into memberOrderDTODTO, then
     * attaches it with the goods and merchant to cartMerchantGroup.
     */
    private void collectFormData() {
        //索引一：当前收货地址
        memberOrderDTODTO.setAddressDetail(binding.tvAddressLocate.getText().toString().trim() +
                binding.etAddress.getText().toString().trim());
        //省市区、编码与经纬度：取自选中的地址
        if (selectedAddress != null) {
            // Region fields come only from the selected address; editing etAddress by hand changes
            // addressDetail but not these.
            memberOrderDTODTO.setProvince(selectedAddress.getProvince());
            memberOrderDTODTO.setProvinceCode(selectedAddress.getProvinceCode());
            memberOrderDTODTO.setCity(selectedAddress.getCity());
            memberOrderDTODTO.setCityCode(selectedAddress.getCityCode());
            memberOrderDTODTO.setArea(selectedAddress.getArea());
            memberOrderDTODTO.setAreaCode(selectedAddress.getAreaCode());
            // Coordinates are written only when both exist; otherwise the reused DTO keeps
            // whatever values it already held.
            if (selectedAddress.getLatitude() != null && selectedAddress.getLongitude() != null) {
                memberOrderDTODTO.setLatitude(BigDecimal.valueOf(selectedAddress.getLatitude()));
                memberOrderDTODTO.setLongitude(BigDecimal.valueOf(selectedAddress.getLongitude()));
            }
        }
        //楼层（非数字按0）
        try {
            // Empty or non-numeric text such as "" or "3F" throws NumberFormatException and is
            // stored as 0, while "12" is stored as 12.
            memberOrderDTODTO.setFloor(Integer.valueOf(binding.etFloor.getText().toString().trim()));
        } catch (NumberFormatException e) {
            memberOrderDTODTO.setFloor(0);
        }
        //索引二：入口密码
        memberOrderDTODTO.setEntryPassword(binding.etPassword.getText().toString().trim());
        //索引三：对接人
        memberOrderDTODTO.setContactPerson(binding.etContactPerson.getText().toString().trim());
        //索引四：对接人电话
        memberOrderDTODTO.setContactPhone(binding.etContactPhone.getText().toString().trim());
        //索引五：期望送达时间起
        memberOrderDTODTO.setExpectedDeliveryStart(startDateTime);
        //索引六：期望送达时间止
        memberOrderDTODTO.setExpectedDeliveryEnd(endDateTime);
        //索引七：是否有电梯
        if (binding.rbElevatorYes.isChecked()) {
            // Each yes/no group maps to 1 or 0, and any state where the "yes" button is unchecked,
            // including neither button checked, gives 0.
            memberOrderDTODTO.setHasElevator(1);
        } else
            memberOrderDTODTO.setHasElevator(0);
        //索引八：是否加急
        if (binding.rbUrgentYes.isChecked())
            memberOrderDTODTO.setIsUrgent(1);
        else
            memberOrderDTODTO.setIsUrgent(0);
        //索引九：是否可接受石膏板/OSB板收货
        if (binding.rbOsbYes.isChecked())
            memberOrderDTODTO.setCanGypsumBoardOsb(1);
        else
            memberOrderDTODTO.setCanGypsumBoardOsb(0);
        //索引十：是否需要裁切
        if (binding.rbCutYes.isChecked()) {
            memberOrderDTODTO.setNeedCut(1);
        } else
            memberOrderDTODTO.setNeedCut(0);
        //索引十一：排水管裁切长度
        memberOrderDTODTO.setDrainPipeCutNote(binding.etCutLength.getText().toString().trim());
        //索引十二：备注
        memberOrderDTODTO.setRemark(binding.etRemark.getText().toString().trim());
        //索引十三:地库车辆进入限高
        memberOrderDTODTO.setGarageHeightLimit(binding.etGarageHeight.getText().toString().trim());

        // Replaces the raw window values set above with second-precision strings, so the DTO ends
        // up with "yyyy-MM-dd HH:00:00".
        memberOrderDTODTO.setExpectedDeliveryStart(complementTimeToSecond(startDateTime));
        memberOrderDTODTO.setExpectedDeliveryEnd(complementTimeToSecond(endDateTime));

        // Attaches the same list and merchant references that initData took from the arguments.
        cartMerchantGroup.setMemberCartDTOS(memberCartDTOSDTO);
        cartMerchantGroup.setMerchantInfoDTO(merchantInfoDTODTO);
        cartMerchantGroup.setMemberOrderDTO(memberOrderDTODTO);
    }

    /**
     * Pads a time to second precision: "yyyy-MM-dd 09" has no colon and becomes "yyyy-MM-dd
     * 09:00:00", a string that splits into three colon parts is returned as is, and empty input
     * falls back to the current time.
     */
    private String complementTimeToSecond(String shortTime) {
        if (TextUtils.isEmpty(shortTime)) {
            SimpleDateFormat mmss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return mmss.format(new Date());
        }
        if (shortTime.contains(":")) {
            String[] hoursArray = shortTime.split(":");
            if (hoursArray.length >= 3)
                return shortTime;
            else
                return shortTime + ":00:00";
        } else {
            return shortTime + ":00:00";
        }
    }

    /**
     * 物流紧急程度选择逻辑
     */
    private void initUrgentRadioListener() {
        // 监听Radio Button变化
        binding.rgUrgent.setOnCheckedChangeListener((group, checkedId) -> {
            // Urgent pins both bounds to the current hour and makes the text unclickable; the
            // click handler in initData also checks rbUrgentYes before opening the picker.
            if (checkedId == R.id.rb_urgent_yes) {
                // 设置时间为当前系统时间，且不可点击
                String currentDate = dateHourFormat.format(new Date());

                startDateTime = currentDate;
                endDateTime = currentDate;
                binding.tvDeliveryTime.setText(currentDate + " — " + currentDate);
                binding.tvDeliveryTime.setClickable(false);
                binding.tvDeliveryTime.setTextColor(getResources().getColor(R.color.gray));
            } else {
                // 允许选择时间
                binding.tvDeliveryTime.setClickable(true);
                // Switching back to non-urgent keeps an already chosen window and only fills in
                // the current hour when a bound is empty.
                binding.tvDeliveryTime.setTextColor(getResources().getColor(com.galvonex.custom.R.color.text_delivery_time));
                // 如果之前没有选过时间，给一个默认显示
                if (startDateTime.isEmpty() || endDateTime.isEmpty()) {
                    String now = dateHourFormat.format(new Date());
                    startDateTime = now;
                    endDateTime = now;
                    binding.tvDeliveryTime.setText(now + " — " + now);
                }
            }
        });

        // 初始状态同步
        if (binding.rbUrgentNo.isChecked()) {

            // 设置时间为当前系统时间
            String currentDate = dateHourFormat.format(new Date());

            // A RadioGroup listener is not called for the state it starts in, so this block
            // pre-fills the window for an initially checked "not urgent" button, letting
            // checkFormValid pass without opening the picker.
            startDateTime = currentDate;
            endDateTime = currentDate;
            binding.tvDeliveryTime.setText(currentDate + " — " + currentDate);
        }
    }

    /**
     * 精确到日期和小时的选择器
     *
     * @param isSelectStart true: 选择开始时间, false: 选择结束时间
     */
    private void showDateHourPicker(boolean isSelectStart) {
        // Each selection opens this picker twice: the call with true stores pendingStartDateTime
        // and reopens with false, and that second call commits both bounds.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Hour labels 00–23 sit at the index equal to their value, so currentHour can serve
        // directly as the default hour index.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);


        // 数据源：一级日期，二级小时
        List<String> firstDataSource = new ArrayList<>();
        List<List<String>> secondDataSource = new ArrayList<>();

        // 1. 生成日期数据（从今天起连续365天）
        Calendar startCal = Calendar.getInstance();
        // Lists 365 consecutive days starting today, each with its own 24-hour list because the
        // picker needs one second-level list per first-level item; past hours of today stay
        // selectable.
        for (int i = 0; i < 365; i++) {
            String dateStr = dateFormat.format(startCal.getTime());
            firstDataSource.add(dateStr);
            List<String> hours = new ArrayList<>();
            // 生成00-23小时
            for (int g = 0; g < 24; g++) {
                hours.add(String.format("%02d", g));
            }
            secondDataSource.add(hours);
            // Adding to DAY_OF_YEAR rolls over month and year ends, so the dates stay consecutive.
            startCal.add(Calendar.DAY_OF_YEAR, 1);
        }

        OptionsPickerBuilder pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Indices map to labels, so options1=0 and options2=9 give "<today> 09".
                if (isSelectStart) {
                    pendingStartDateTime =
                            firstDataSource.get(options1) + " "
                                    + secondDataSource.get(options1).get(options2);
                    showDateHourPicker(false);
                } else {
                    // Both bounds are assigned here, even if the order check below then resets
                    // them.
                    startDateTime = pendingStartDateTime;
                    endDateTime = firstDataSource.get(options1) + " "
                            + secondDataSource.get(options1).get(options2);
                    /**
                     * 比较startDateTime和endDateTime,
                     * 倘若开始时间晚于结束时间则抛出提示，并将两个时间都设置为当前时间
                     *
                     */
                    try {
                        // after() is strict, so an equal start and end are accepted; a start of 14
                        // and an end of 10 on the same day resets both to the current hour.
                        if (dateHourFormat.parse(startDateTime)
                                .after(dateHourFormat.parse(endDateTime))) {
                            ToastUtils.showShort("开始时间不能晚于结束时间，请重新选择");
                            String nowDateTime = dateHourFormat.format(new Date());
                            startDateTime = nowDateTime;
                            endDateTime = nowDateTime;
                            binding.tvDeliveryTime.setText(startDateTime + " — " + endDateTime);
                            return;
                        }
                        binding.tvDeliveryTime.setText(startDateTime + " — " + endDateTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("时间格式错误");
                    }

                }
            }
        });

        // 选择器标题、配色、字号与按钮文字
        pickerView.setTitleText(isSelectStart ? "选择开始时间" : "选择结束时间")
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setContentTextSize(18)
                .setCancelText("取消")
                .setSubmitText("确认");

        OptionsPickerView pvNoLinkOptions = pickerView.build();
        pvNoLinkOptions.setPicker(firstDataSource, secondDataSource);
        //设置默认选中今天及当前小时
        for (int i = 0; i < firstDataSource.size(); i++) {
            // The list begins at today, so the match is normally index 0; it sets today and the
            // current hour as the initial wheel positions.
            if (firstDataSource.get(i).equals(dateFormat.format(new Date()))) {
                pvNoLinkOptions.mPickerOptions.option1 = i;
                pvNoLinkOptions.mPickerOptions.option2 = currentHour;
                pvNoLinkOptions.reSetCurrentItems();
                break;
            }
        }
        pvNoLinkOptions.show();
    }

    /**
     * Region and detail go into separate fields, and collectFormData joins them again for
     * addressDetail.
     */
    private void updateAddressDisplay(AddressBean address) {
        // 省 + 市 + 区
        String fullAddress = address.getProvince() +
                address.getCity() +
                address.getArea();
        binding.tvAddressLocate.setText(fullAddress);
        binding.etAddress.setText(address.getDetailAddress());
        binding.etContactPerson.setText(address.getName());
        binding.etContactPhone.setText(address.getPhone());
    }

    /**
     * Because the parameter is Object, every posted event reaches this method; only an AddressBean
     * and the "onRefreshSlectOrder" string are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressSelected(Object address) {
        if (address instanceof AddressBean) {
            if (address != null) {
                selectedAddress = (AddressBean) address;
                updateAddressDisplay(selectedAddress);
            }
        } else if (address instanceof String) {
            // This string event closes the screen through the view model.
            if (address.equals("onRefreshSlectOrder")) {
                viewModel.finish();
            }
        }

    }

    @Override
    public void initData() {
        super.initData();

        viewModel.setTitleText("下单");
        // 注册 EventBus
        EventBus.getDefault().register(this);

        // Without arguments, the empty defaults stay and the order is sent with no goods or
        // merchant data.
        if (getArguments() != null) {
            merchantInfoDTODTO = (CartMerchantGroup.MerchantInfoDTODTO) getArguments().getSerializable("selected_merchant");
            memberCartDTOSDTO = (List<CartMerchantGroup.MemberCartDTOSDTO>) getArguments().getSerializable("selected_goods");
        }

        // Runs before the click listeners are set and also pre-fills the delivery window.
        initUrgentRadioListener();
        binding.tvAddressLocate.setOnClickListener(new AddressLocateClickListener(this));

        // 设置时间选择事件
        binding.tvDeliveryTime.setOnClickListener(v -> {
            // 判断变量为“加急”则仍为当前时间
            if (binding.rbUrgentYes.isChecked()) {
                // Tapping while urgent only shows this toast, so the pinned window cannot be
                // changed.
                ToastUtils.showShort("加急订单时间固定为当前时间，不可修改");
            } else
                // 点击期望送达时间可同时编辑startDateTime和endDateTime
                showDateHourPicker(true);
        });

        // Sends the whole group as a Serializable under "cartMerchantGroup" to
        // OrderFinalConfirmFragment, hosted in a container activity.
        binding.btnConfirmOrder.setOnClickListener(v -> {
            if (checkFormValid()) {
                collectFormData();
                Bundle bundle = new Bundle();
                bundle.putSerializable("cartMerchantGroup", cartMerchantGroup);
                startContainerActivity(OrderFinalConfirmFragment.class.getCanonicalName(), bundle);
            }
        });

    }

    /**
     * No-op; every click on this screen goes through the listeners set in initData.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.galvonex.custom.R.layout.fragment_edit_order_confirm;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData so the bus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
