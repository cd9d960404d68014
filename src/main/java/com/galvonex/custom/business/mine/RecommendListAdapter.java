/*
 * Binds each recommended-member row. The item is handed to the layout's data binding, then the
 * avatar, display name and two money amounts are set in code, with a fallback for each missing
 * value.
 */
package com.galvonex.custom.business.mine;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.R;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;

import app.text.StringUtils2;
import com.bumptech.glide.Glide;
import app.databinding.RecommendItemBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class RecommendListAdapter extends BaseBindingAdapter<RecommendListBean, RecommendItemBinding> {
    /**
     * Grouping with two fixed decimals: 1234.5 becomes 1,234.50 and zero becomes 0.00.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#,##0.00");

    public RecommendListAdapter(Context context, List<RecommendListBean> items) {
        super(context, items, R.layout.item_recommend);
    }

    @Override
    public void onBindViewHolder(BaseBindingVH<RecommendItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        RecommendItemBinding binding = holder.getBinding();
        RecommendListBean item = getItem(position);
        binding.setRecommend(item);

        // 加载头像
        String avatarUrl = item.getHeadImg();
        // An empty URL is passed as null so Glide makes no request and shows default_avatar. The
        // same image serves as both placeholder and error image, and CircleCrop makes it round.
        Glide.with(mContext)
                .load(TextUtils.isEmpty(avatarUrl) ? null : avatarUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .transform(new CircleCrop()))
                .into(binding.ivAvatar);

        // 显示昵称/姓名 - 优先显示nickname，其次memberInfoDTO的realName
        String displayname = item.getNickName();
        // Name priority is the nickname, then the nested member info's realName when that object
        // exists, then 匿名用户. The name is never null after this.
        if (TextUtils.isEmpty(displayname) && item.getMemberInfoDTO() != null) {
            displayname = item.getMemberInfoDTO().getRealName();
        }
        if (TextUtils.isEmpty(displayname)) {
            displayname = "匿名用户";
        }

        // 手机号脱敏处理（如果是手机号）
        if (displayname != null && displayname.length() == 11 && displayname.matches("^\\d{11}$")) {
            displayname = displayname.substring(0, 3) + "****" + displayname.substring(7);
        }

        binding.tvName.setText(displayname);

        // 格式化订单金额
        BigDecimal orderAmount = item.getOrderAmount();
        // A null amount is shown as 0.00 instead of reaching DecimalFormat.format, which throws on
        // null.
        if (orderAmount == null) {
            orderAmount = BigDecimal.ZERO;
        }
        String orderAmountText = StringUtils2.newBuilderWith("¥")
                .append(amountFormat.format(orderAmount))
                .toString();
        binding.tvOrderAmount.setText(orderAmountText);

        // 格式化佣金金额
        BigDecimal commissionAmount = item.getCommissionAmount();
        // Same null handling for the commission, so 12.3 shows as 12.30 and null as 0.00.
        if (commissionAmount == null) {
            commissionAmount = BigDecimal.ZERO;
        }
        String commissionAmountText = StringUtils2.newBuilderWith("¥")
                .append(amountFormat.format(commissionAmount))
                .toString();
        binding.tvCommissionAmount.setText(commissionAmountText);

        // Applies the bindings pending from setRecommend during this call, rather than on the next
        // frame.
        binding.executePendingBindings();
    }
}
