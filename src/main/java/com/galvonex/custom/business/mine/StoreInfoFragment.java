/*
 * Shows a merchant's store statement from a serialized merchant object passed under the argument
 * key merchantInfoDTO. initData reads that object and, if it exists, fills three sections in
 * order: the text fields, then the business-licence images, then the agent-authorization images.
 * Both image fields hold comma-separated URLs, which parseImageUrls splits into a list. A
 * non-empty list shows its section and a vertical RecyclerView that loads each image with Glide;
 * an empty list hides the section. Without the argument, nothing is filled and the layout keeps
 * its defaults.
 */
package com.galvonex.custom.business.mine;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.R;
import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import app.databinding.AgentItemBinding;
import app.databinding.ShopInfoBinding;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人店铺声明 Fragment
 * 展示店铺信息，包括店铺声明、营业执照、代理授权书
 */
public class StoreInfoFragment extends BasicFragment<ShopInfoBinding, ToolbarViewModel> {

    // 商家信息数据
    private CartMerchantGroup.MerchantInfoDTODTO merchantInfoDTO;

    // 代理授权书适配器
    private BaseBindingAdapter<String, AgentItemBinding> agentImgAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_store_info;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            // Guards setStatusBarColor, which needs API 21; older devices keep the default status
            // bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 设置状态栏透明
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                // 使内容延伸到状态栏区域
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("个人店铺声明");
        
        // 获取传入的数据
        if (getArguments() != null) {
            // getSerializable returns null when the key is missing, and the cast throws
            // ClassCastException if another type is stored under that key.
            merchantInfoDTO = (CartMerchantGroup.MerchantInfoDTODTO) getArguments().getSerializable("merchantInfoDTO");
        }
        
        // Every fill step dereferences merchantInfoDTO, so missing data stops here and leaves all
        // views as laid out.
        if (merchantInfoDTO == null) {
            return;
        }
        
        // 加载店铺信息
        loadStoreInfo();
    }

    @Override
    public void onClick(View view) {
        // 暂无点击事件
    }

    /**
     * 加载店铺信息
     */
    private void loadStoreInfo() {
        // 填充店铺声明信息
        fillShopDeclaration();

        // 填充营业执照
        fillBusinessLicense();

        // 填充代理授权书
        fillAgentAuthorization();
    }

    /**
     * 填充店铺声明信息
     */
    private void fillShopDeclaration() {
        // 商户名称使用法人姓名
        String merchantName = merchantInfoDTO.getLegalPerson();
        // The shop name is the legal person's name; a null or empty value is shown as empty text.
        binding.tvShopName.setText(TextUtils.isEmpty(merchantName) ? "" : merchantName);

        // 手机号（脱敏处理：只显示前3位和后4位）
        String phone = merchantInfoDTO.getPhone();
        String maskedPhone = "";
        // Phones longer than 7 characters keep their first 3 and last 4 digits, for example
        // 12345678901 becomes 123****8901. Shorter values are shown as they are, unmasked.
        if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
            maskedPhone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        } else {
            maskedPhone = phone;
        }
        binding.tvPhone.setText(TextUtils.isEmpty(maskedPhone) ? "" : maskedPhone);

        // 内容
        String content = merchantInfoDTO.getContent();
        binding.tvContent.setText(TextUtils.isEmpty(content) ? "" : content);

        // 详细地址
        String address = merchantInfoDTO.getAddress();
        binding.tvAddress.setText(TextUtils.isEmpty(address) ? "" : address);
    }

    /**
     * 填充营业执照
     */
    private void fillBusinessLicense() {
        String businessLicenseImg = merchantInfoDTO.getBusinessLicenseImg();
        
        // The section appears only when parsing yields at least one URL; for example " , " is not
        // empty but parses to nothing, so the section is hidden.
        if (!TextUtils.isEmpty(businessLicenseImg)) {
            // 解析逗号分隔的图片路径
            List<String> imageList = parseImageUrls(businessLicenseImg);
            
            if (!imageList.isEmpty()) {
                binding.llBusinessLicense.setVisibility(View.VISIBLE);
                
                // 设置 RecyclerView
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                // A fresh LinearLayoutManager gives a vertical list.
                binding.rvBusinessLicense.setLayoutManager(layoutManager);
                
                // 复用 agent_item 布局
                BaseBindingAdapter<String, AgentItemBinding> adapter = new BaseBindingAdapter<String, AgentItemBinding>(getContext(), imageList, R.layout.item_agent_authorization_img) {
                    @Override
                    public void onBindViewHolder(BaseBindingVH<AgentItemBinding> holder, int position) {
                        // The base adapter binds first, then the image is loaded into the shared
                        // item layout's ImageView.
                        super.onBindViewHolder(holder, position);
                        AgentItemBinding itemBinding = holder.getBinding();
                        // Reads the captured imageList, the same list given to the adapter, so
                        // positions line up.
                        String imgUrl = imageList.get(position);
                        // Glide is tied to the fragment's context and shows the placeholder until
                        // the image arrives or if loading fails.
                        Glide.with(StoreInfoFragment.this.getContext())
                                .load(imgUrl)
                                .apply(RequestOptions.placeholderOf(R.mipmap.placeholder))
                                .into(itemBinding.ivAgentImg);
                    }
                };
                binding.rvBusinessLicense.setAdapter(adapter);
            } else {
                binding.llBusinessLicense.setVisibility(View.GONE);
            }
        } else {
            binding.llBusinessLicense.setVisibility(View.GONE);
        }
    }

    /**
     * 填充代理授权书
     */
    private void fillAgentAuthorization() {
        // Follows the same flow as the licence section, except the adapter is kept in the
        // agentImgAdapter field.
        String agentImgUrl = merchantInfoDTO.getAgentAuthorizationImg();
        
        if (!TextUtils.isEmpty(agentImgUrl)) {
            // 解析逗号分隔的图片路径
            List<String> imageList = parseImageUrls(agentImgUrl);
            
            if (!imageList.isEmpty()) {
                binding.llAgentAuthorization.setVisibility(View.VISIBLE);
                
                // 设置 RecyclerView
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                binding.rvAgentAuthorization.setLayoutManager(layoutManager);
                
                // 使用自定义适配器（复用 agent_item 布局）
                agentImgAdapter = new BaseBindingAdapter<String, AgentItemBinding>(getContext(), imageList, R.layout.item_agent_authorization_img) {
                    @Override
                    public void onBindViewHolder(BaseBindingVH<AgentItemBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        AgentItemBinding itemBinding = holder.getBinding();
                        String imgUrl = imageList.get(position);
                        Glide.with(StoreInfoFragment.this.getContext())
                                .load(imgUrl)
                                .apply(RequestOptions.placeholderOf(R.mipmap.placeholder))
                                .into(itemBinding.ivAgentImg);
                    }
                };
                // Same item layout and Glide loading as the licence list, so both lists render
                // images identically.
                binding.rvAgentAuthorization.setAdapter(agentImgAdapter);
            } else {
                binding.llAgentAuthorization.setVisibility(View.GONE);
            }
        } else {
            binding.llAgentAuthorization.setVisibility(View.GONE);
        }
    }

    /**
     * 解析逗号分隔的图片路径字符串
     */
    private List<String> parseImageUrls(String imageUrlStr) {
        // Always returns a new list, which is empty for null or empty input.
        List<String> imageList = new ArrayList<>();
        if (TextUtils.isEmpty(imageUrlStr)) {
            return imageList;
        }
        
        // Entries are trimmed and blanks are dropped, for example "a.jpg, ,b.jpg " gives [a.jpg,
        // b.jpg].
        String[] parts = imageUrlStr.split(",");
        for (String part : parts) {
            if (!TextUtils.isEmpty(part.trim())) {
                imageList.add(part.trim());
            }
        }
        return imageList;
    }
}
