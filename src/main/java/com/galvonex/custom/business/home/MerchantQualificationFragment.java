/*
 * Shows a merchant's shop details and qualification images on a titled screen, using a serialized
 * CartMerchantGroup.MerchantInfoDTODTO taken from the fragment arguments under the key
 * merchantInfoDTO. onCreate stores that object in a field, and initData relies on it having been
 * filled there before it sets the title and runs the three fill methods. Those methods write the
 * name, phone and address text, then show or hide the business licence image and the list of agent
 * authorization images. With no object in the arguments, only the title is set and every section
 * keeps its layout defaults.
 */
package com.galvonex.custom.business.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.BR;
import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import com.bumptech.glide.Glide;
import app.databinding.ShopQualificationBinding;
import app.databinding.AgentItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MerchantQualificationFragment extends BasicFragment<ShopQualificationBinding, ToolbarViewModel> {

    /**
     * Argument key that callers must use when putting the merchant object into this fragment's
     * Bundle; onCreate reads it back with getSerializable.
     */
    private static final String MERCHANTINFODTO ="merchantInfoDTO";
    /**
     * Null when there are no arguments or no value under the key; initData then stops after
     * setting the title, so the fill methods can dereference it without their own checks.
     */
    private CartMerchantGroup.MerchantInfoDTODTO merchantInfoDTODTO;
    /**
     * Assigned only when fillAgentAuthorization finds at least one usable image URL; otherwise it
     * stays null.
     */
    private BaseBindingAdapter<String, AgentItemBinding> agentImgAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_merchant_qualification;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("店铺信息");
        
        // Returning here leaves the licence and agent sections in whatever visibility the layout
        // declares, because neither fill method runs.
        if (merchantInfoDTODTO == null) {
            return;
        }
        
        // 填充店铺信息数据
        fillShopDeclaration();
        
        // 填充营业执照数据
        fillBusinessLicense();
        
        // 填充代理授权数据
        fillAgentAuthorization();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The value must have been stored as a Serializable of exactly this type, or the cast
            // throws a ClassCastException.
            merchantInfoDTODTO = (CartMerchantGroup.MerchantInfoDTODTO) getArguments().getSerializable(MERCHANTINFODTO);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * 填充店铺信息数据
     */
    private void fillShopDeclaration() {
        // 设置店铺名称
        binding.tvShopName.setText(TextUtils.isEmpty(merchantInfoDTODTO.getMerchantName()) ? "" : merchantInfoDTODTO.getMerchantName());
        
        // 设置电话
        binding.tvPhone.setText(TextUtils.isEmpty(merchantInfoDTODTO.getPhone()) ? "" : merchantInfoDTODTO.getPhone());
        
        // 设置地址
        binding.tvAddress.setText(TextUtils.isEmpty(merchantInfoDTODTO.getAddress()) ? "" : merchantInfoDTODTO.getAddress());
    }
    
    /**
     * 填充营业执照数据
     */
    private void fillBusinessLicense() {
        String businessLicenseImg = merchantInfoDTODTO.getBusinessLicenseImg();
        // TextUtils.isEmpty treats null and "" alike, so a missing licence URL hides the whole
        // block instead of showing an empty image with its placeholder.
        if (!TextUtils.isEmpty(businessLicenseImg)) {
            binding.llBusinessLicense.setVisibility(View.VISIBLE);
            // The placeholder drawable fills the image view while Glide is still loading the URL.
            Glide.with(getContext()).load(businessLicenseImg).apply(RequestOptions.placeholderOf(R.drawable.default_img)).into(binding.ivBusinessLicense);
        } else {
            binding.llBusinessLicense.setVisibility(View.GONE);
        }
    }
    
    /**
     * 填充代理授权数据
     */
    private void fillAgentAuthorization() {
        String agentAuthorizationImg = merchantInfoDTODTO.getAgentAuthorizationImg();
        // The value is a comma-separated list of URLs. Example: "a.jpg, ,b.jpg ," splits into
        // "a.jpg", " ", "b.jpg" and " ". Java's split drops only trailing empty strings, so the
        // whitespace pieces survive until the filter below.
        if (!TextUtils.isEmpty(agentAuthorizationImg)) {
            // 分割多张图片
            List<String> imgList = Arrays.asList(agentAuthorizationImg.split(","));
            // 过滤空字符串
            List<String> validImgs = new ArrayList<>();
            for (String img : imgList) {
                // Each entry is trimmed both for the test and for the add, so whitespace-only
                // pieces are dropped and the kept URLs carry no surrounding spaces; the example
                // above ends as [a.jpg, b.jpg].
                if (!TextUtils.isEmpty(img.trim())) {
                    validImgs.add(img.trim());
                }
            }
            
            // A value made only of commas and spaces, such as ", ,", leaves this list empty, so
            // the block is hidden exactly as it is for a null value.
            if (!validImgs.isEmpty()) {
                binding.llAgentAuthorization.setVisibility(View.VISIBLE);
                // The bind callback below reads URLs from this list by position, so the adapter's
                // rows and this list have to stay in step.
                final List<String> finalImgList = validImgs;
                
                // 设置RecyclerView
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                // A LinearLayoutManager built with only a context lays rows out vertically, so the
                // images are stacked one per row.
                binding.rvAgentAuthorization.setLayoutManager(manager);
                
                agentImgAdapter = new BaseBindingAdapter<String, AgentItemBinding>(getContext(), finalImgList, R.layout.item_agent_authorization_img) {
                    @Override
                    public void onBindViewHolder(BaseBindingVH<AgentItemBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        AgentItemBinding itemBinding = holder.getBinding();
                        // The position indexes the trimmed list directly, so row n shows the n-th
                        // usable URL.
                        String imgUrl = finalImgList.get(position);
                        // Loads through the fragment's context with the same placeholder the
                        // licence image uses.
                        Glide.with(MerchantQualificationFragment.this.getContext()).load(imgUrl).apply(RequestOptions.placeholderOf(R.drawable.default_img)).into(itemBinding.ivAgentImg);
                    }
                };
                binding.rvAgentAuthorization.setAdapter(agentImgAdapter);
            } else {
                binding.llAgentAuthorization.setVisibility(View.GONE);
            }
        } else {
            binding.llAgentAuthorization.setVisibility(View.GONE);
        }
    }
}
