/*
 * Shows the shopping cart as a pull-to-refresh list of merchant groups, each with a nested list of
 * goods rows, and lets the user check items, change quantities, delete checked items, edit
 * shortage notes and share the checked items as a PNG image. Server calls go through
 * Api.apiService() and RxUtils.schedulersTransformer(), and each subscription is kept in
 * disposableManager, which onDestroy disposes. cartList is the one list the outer adapter reads,
 * so loads clear and refill it in place and then call notifyDataSetChanged, which also re-syncs
 * the select-all box. currentPage drives paging: refresh, a finished delete batch and the
 * "addCart" event reset it to 1, load-more increments it, and failed loads roll it back.
 */
package com.galvonex.custom.business.home;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.permissionutil.PermissionUtil;

import com.galvonex.custom.R;
import com.bumptech.glide.Glide;
import app.callbacks.home.CartCountUpdateConsumer;
import app.callbacks.home.CartQuantityMinusListener;
import app.callbacks.home.HomeCartLoadErrorCallback;
import app.callbacks.home.CartAddErrorCallback;
import app.callbacks.home.CartQuantityPlusListener;
import app.callbacks.home.FileCreateFailureRunnable;
import app.callbacks.home.MemberCartCheckListener;
import app.callbacks.home.RecommendNoteSubmitConsumer;
import app.callbacks.home.CartGroupCheckListener;
import app.callbacks.home.CartGroupReportClickListener;
import app.callbacks.home.ShareImageFailRunnable;
import app.callbacks.home.ShortageNotesClickListener;
import app.callbacks.home.ShareExceptionRunnable;
import app.callbacks.home.CartSettlementClickListener;
import app.callbacks.home.CartLoadingConsumer;
import app.callbacks.home.CartSubmitFailureConsumer;
import app.callbacks.home.CartGoodsListClickListener;
import app.callbacks.home.ShareCartImageWithGrantRunnable;
import app.callbacks.home.ShoppingCartErrorToast;
import app.callbacks.home.ShoppingCartNoOpConsumer;
import app.databinding.CartBinding;
import app.databinding.CartMerchantBinding;
import app.databinding.CartGoodsItemBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartFragment
        extends BasicFragment<CartBinding, ToolbarViewModel>
        implements OnRefreshLoadmoreListener {

    /**
     * Read from the arguments in initParam; it sets back-button visibility in initData and decides
     * whether the "onRefreshSlectOrder" event closes this page.
     */
    private boolean isBack;
    /**
     * Holds the dialog most recently opened by showStockOutDialog; onActivityResult forwards
     * results to whichever dialog is stored here.
     */
    private OutOfStockRemarkDialog stockOutDialog;
    // 权限+图片选择相关
    private static final int PERMISSION_REQUEST_CODE = 1001;
    private static final int REQUEST_TAKE_PHOTO = 100;
    private static final int REQUEST_PICK_ALBUM = 101;
    /**
     * Assigned in initCartAdapter; stays null until then, which is why notifyDataSetChanged and
     * memberCartUpdate check it first.
     */
    public BaseBindingAdapter<CartMerchantGroup, CartMerchantBinding> cartAdapter;// 商家分组适配器
    /**
     * requestImagePermission asks only for the entries that PermissionUtil reports as still
     * denied.
     */
    private final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Saved together with pendingIntent before the permission prompt, so
     * onRequestPermissionsResult can launch the same intent with the same code once access is
     * granted.
     */
    private int pendingRequestCode;
    private Intent pendingIntent;
    /**
     * Compared with an item's state: a state equal to this value marks an item that cannot be
     * checked, is skipped by select-all and has its name drawn grey.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * The same list instance is handed to CartAdapter, so the shown code only clears and refills
     * it in place; assigning a new list would leave the adapter reading the old one.
     */
    public List<CartMerchantGroup> cartList = new ArrayList<>();// 商家分组列表
    /**
     * Created on demand by addDisposable and replaced in initData; onDestroy disposes it, which
     * cancels pending requests so their callbacks no longer reach the views.
     */
    private CompositeDisposable disposableManager;

    /**
     * Set while a delete batch is in flight and cleared once its last reply arrives, so a second
     * tap on delete only shows a toast.
     */
    private boolean isDeleting = false;
    /**
     * Kept so that syncAllCheckStatus can detach the select-all handler, set the box silently and
     * then reattach the same handler.
     */
    private CompoundButton.OnCheckedChangeListener allCheckListener;
    /**
     * Page index starting at 1, sent to getMemberCartList; onLoadmore increments it before
     * loading, and error and non-success replies decrement it again so the same page is retried.
     */
    private int currentPage = 1;
    /**
     * Number of merchant groups asked for per page; a reply with fewer than 5 groups turns
     * load-more off.
     */
    private int pageSize = 5;

    /**
     * Creates the composite on first use, so a subscription added before initData runs is still
     * tracked.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    /**
     * Draws the share image for the given items; it downloads each goods picture synchronously, so
     * it must run off the main thread, as shareSelectedItems does. Height is title + rows +
     * padding: at density 2 with 3 items that is 100 + 3×200 + 32 + 32 + 3×2 = 770 px, with a
     * width of 720 px.
     */
    private Bitmap buildShareBitmap(List<CartMerchantGroup.MemberCartDTOSDTO> selectedItems) {
        float density = getResources().getDisplayMetrics().density;

        int itemWidth = (int) (360 * density);       // 图片总宽度（适配不同设备）
        int itemPadding = (int) (16 * density);     // 左右边距
        int imgSize = (int) (80 * density);         // 商品图片尺寸
        int itemHeight = (int) (100 * density);     // 单条商品高度
        int titleHeight = (int) (50 * density);     // 标题区域高度
        int divider = (int) (1 * density);          // 分割线高度

        // 计算总高度：标题 + 商品数量×(每条高度 + 分割线) + 上下内边距
        int totalHeight = titleHeight + itemHeight * selectedItems.size() + itemPadding + itemPadding + divider * selectedItems.size();
        // ARGB_8888 takes 4 bytes per pixel, so the 720×770 example needs about 2.2 MB, and memory
        // grows linearly with the number of selected items.
        Bitmap shareBitmap = Bitmap.createBitmap(itemWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas;
        {
            canvas = new Canvas(shareBitmap);
        }

        // 背景（白色）
        canvas.drawColor(Color.WHITE);

        // 主标题
        Paint mainTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainTitlePaint.setColor(Color.parseColor("#333333"));
        mainTitlePaint.setTextSize(18 * density);
        mainTitlePaint.setFakeBoldText(true);

        // 商品名称
        Paint goodsNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        goodsNamePaint.setColor(Color.parseColor("#333333"));
        goodsNamePaint.setTextSize(14 * density);
        goodsNamePaint.setFakeBoldText(true);


        Paint detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        detailPaint.setColor(Color.parseColor("#666666"));
        detailPaint.setTextSize(12 * density);

        Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#EEEEEE"));
        dividerPaint.setStrokeWidth(divider);

        String mainTitle = "购物车商品清单";
        float titleWidth = mainTitlePaint.measureText(mainTitle);
        float titleX = (itemWidth - titleWidth) / 2;
        // The title is centred by its measured width, with the baseline at 55% of the title band;
        // a title 300 px wide on a 720 px canvas starts at x = 210.
        canvas.drawText(mainTitle, titleX, titleHeight * 0.55f, mainTitlePaint);

        // 绘制商品清单
        int currentY = titleHeight + itemPadding;
        // Each row is itemHeight tall: picture at the left, name and spec/quantity lines to its
        // right, and a divider at the bottom edge.
        for (int i = 0; i < selectedItems.size(); i++) {
            CartMerchantGroup.MemberCartDTOSDTO item = selectedItems.get(i);

            // 4.1 商品图片（居中显示）
            Bitmap goodsBitmap = null;
            // A null or empty URL skips the download, so the grey placeholder square is drawn
            // instead.
            if (item.getGoodsImg() != null && !item.getGoodsImg().isEmpty()) {
                try {
                    // downloadImage returns null on any failure, which also leads to the
                    // placeholder below.
                    goodsBitmap = downloadImage(item.getGoodsImg(), imgSize, imgSize);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            if (goodsBitmap != null) {
                // The picture is centred vertically in the row: at density 2 it sits (200 − 160) /
                // 2 = 20 px below the row top.
                canvas.drawBitmap(goodsBitmap, itemPadding, currentY + (itemHeight - imgSize) / 2f, null);
                // Recycled straight away because its pixels are already copied into shareBitmap,
                // which keeps memory flat as rows are drawn.
                goodsBitmap.recycle();
            } else {
                // 占位图（无商品图时显示）
                Paint placeholderPaint = new Paint();
                placeholderPaint.setColor(Color.parseColor("#EEEEEE"));
                canvas.drawRect(itemPadding, currentY + (itemHeight - imgSize) / 2f,
                        itemPadding + imgSize, currentY + (itemHeight + imgSize) / 2f, placeholderPaint);

            }

            // 4.2 商品名称（带品牌标签）
            int textX = itemPadding + imgSize + (int) (12 * density);
            // The name baseline is 22dp below the row top, and the spec/quantity line is another
            // 22dp lower.
            int nameY = (int) (currentY + 22 * density);

            // 拼接品牌和名称（有品牌时显示）
            String brandAndName = (item.getBrandName() != null && !item.getBrandName().isEmpty() && !item.getBrandName().contains("无")
                    ? "【" + item.getBrandName() + "】" : "")
                    + (item.getGoodsName() != null ? item.getGoodsName() : "");

            // 文字过长时截断

            String displayName = truncateText(goodsNamePaint, brandAndName, itemWidth - textX - itemPadding);
            // The brand is prefixed in brackets only when it is non-empty and does not contain 无;
            // brand "A" with name "B" gives "【A】B". The text is cut to the space between the
            // picture and the right padding.
            canvas.drawText(displayName, textX, nameY, goodsNamePaint);

            // 4.3 商品规格 + 数量
            float specQtyY = nameY + 22 * density;
            // The spec label is dropped entirely when the spec is null or empty.
            String specStr = item.getSpecName() != null&& !item.getSpecName().isEmpty()  ? "规格:" + item.getSpecName() : "";
            // Quantity appears only when it is positive, and the unit is appended only to a shown
            // quantity: quantity 3 with unit "kg" gives "x3kg".
            String qtyStr = (item.getQuantity() != null && item.getQuantity() > 0) ? "x" + item.getQuantity() : "";
            if (!qtyStr.isEmpty() && item.getUnitName() != null && !item.getUnitName().isEmpty()) {
                qtyStr = qtyStr + item.getUnitName();
            }

            // A two-space gap follows the spec whenever the spec is present, so spec "L" and
            // "x3kg" combine to "规格:L  x3kg".
            String specAndQty = specStr + (!specStr.isEmpty() ? "  " : "") + qtyStr;
            canvas.drawText(specAndQty, textX, specQtyY, detailPaint);

            // 4.4 分割线
            currentY += itemHeight;
            // The divider is drawn on the bottom edge of the row just finished, after currentY has
            // moved to the next row's top.
            canvas.drawLine(itemPadding, currentY,
                    itemWidth - itemPadding, currentY, dividerPaint);
        }
        return shareBitmap;
    }


    /**
     * Adds price × quantity over checked rows only, skipping rows with a null price or quantity;
     * 12.50 × 2 + 3.00 × 1 gives 28.00, and a null or empty list gives zero. BigDecimal keeps
     * cents exact.
     */
    private BigDecimal calcCheckedTotal(CartMerchantGroup group) {
        BigDecimal total = BigDecimal.ZERO;
        if (group.getMemberCartDTOS() != null) {
            for (CartMerchantGroup.MemberCartDTOSDTO cart : group.getMemberCartDTOS()) {
                if (cart.isChecked() && cart.getPrice() != null && cart.getQuantity() != null) {
                    BigDecimal cartTotal = cart.getPrice().multiply(new BigDecimal(cart.getQuantity()));
                    total = total.add(cartTotal);
                }
            }
        }
        return total;
    }


    /**
     * Collects the ids of checked goods across all groups and sends one delete request per id;
     * nothing is sent when no item is checked.
     */
    private void deleteSelectedItems() {
        if (isDeleting) {
            ToastUtils.showShort("正在删除中，请稍候");
            return;
        }

        // Ids are turned into strings by concatenation, because deleteCartItem takes a String.
        ArrayList<String> selectedCartIds = new ArrayList<>();

        // 收集所有商家分组中选中的商品
        for (CartMerchantGroup merchantGroup : cartList) {
            for (CartMerchantGroup.MemberCartDTOSDTO goods : merchantGroup.getMemberCartDTOS()) {
                if (goods.isChecked()) {
                    selectedCartIds.add(goods.getId() + "");
                }
            }
        }

        if (selectedCartIds.isEmpty()) {
            ToastUtils.showShort("请选择要删除的商品");
            return;
        }

        // One request is sent per selected id; the last reply clears the flag, reloads page 1
        // and refreshes the count, once.
        isDeleting = true; // 设置删除标志
        // A one-element array lets all reply lambdas share and decrement one counter; with 3 ids,
        // the third reply brings it to 0 and triggers the single reload.
        final int[] remaining = {selectedCartIds.size()};
        for (String cartId : selectedCartIds) {
            // Each request gets its own CartLoadingConsumer on subscribe, while the batch ends
            // only once in onDeleteReplied.
            addDisposable(Api.apiService().deleteCartItem(cartId)
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(new CartLoadingConsumer(this))
                    .subscribe(responseMessage -> onDeleteReplied(remaining), new DefaultErrorConsumer((code, info) ->
                    {
                        isDeleting = false; // 失败时也要重置标志
                        ToastUtils.showLong("删除失败：" + info);
                        // A failed reply still counts toward the batch, so the reload runs even
                        // when some deletes fail.
                        onDeleteReplied(remaining);
                    })));
        }
    }

    /** Counts one delete reply, success or failure; the last one reloads page 1 and the count. */
    private void onDeleteReplied(int[] remaining) {
        // Pre-decrement: every reply but the last returns here, so the reload and count refresh
        // happen exactly once per batch.
        if (--remaining[0] > 0) {
            return;
        }
        dismissDialog();
        isDeleting = false;
        // 重新加载
        currentPage = 1;
        // Reloading from page 1 drops the removed rows and restarts paging, since the page
        // boundaries have shifted.
        loadCartList();
        updateCartCountAndNotify();
    }

    /**
     * Decodes in two passes to limit memory. The first pass reads only the size, the second
     * decodes at a power-of-two sample size, and the result is then scaled to exactly the target
     * size, ignoring aspect ratio. A 1000×800 image for 160×160 gives halves of 500×400; the
     * sample size grows 1 → 2 → 4 and stops because 125 < 160, so a 250×200 bitmap is decoded and
     * then scaled to 160×160.
     */
    private Bitmap downloadImage(String url, int targetWidth, int targetHeight) {
        try {
            URL imageUrl = new URL(url);
            // The stream is opened twice because the bounds-only decode consumes it.
            InputStream inputStream = imageUrl.openStream();
            // 先解码图片边界（不加载到内存）
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            // 计算缩放比例（避免加载大图占用内存）
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            int sampleSize = 1;
            // Images already within the target in both dimensions keep a sample size of 1.
            if (originalWidth > targetWidth || originalHeight > targetHeight) {
                int halfWidth = originalWidth / 2;
                int halfHeight = originalHeight / 2;
                while (halfWidth / sampleSize >= targetWidth && halfHeight / sampleSize >= targetHeight) {
                    sampleSize *= 2;
                }
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;

            // 重新打开流加载图片
            inputStream = imageUrl.openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            // 精确缩放到目标尺寸
            if (bitmap != null) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                // createScaledBitmap can hand back the same object when no scaling is needed, so
                // the source is recycled only when it differs.
                if (scaledBitmap != bitmap) {
                    bitmap.recycle();
                }
                return scaledBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure path ends here with null, which buildShareBitmap answers with a
        // placeholder.
        return null;
    }

    private void initCartAdapter() {

        // The adapter is built over cartList, so filling that list and notifying the adapter is
        // all it takes to show data.
        cartAdapter = new CartAdapter();
        // 初始化RecyclerView
        binding.rvCart.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCart.setAdapter(cartAdapter);
    }

    /**
     * Adapter of the merchant groups; its rows and their goods rows reach the fragment through
     * fragment (and adapter) fields.
     */
    public class CartAdapter extends BaseBindingAdapter<CartMerchantGroup, CartMerchantBinding> {
        /**
         * Exposes the enclosing fragment to listener objects that are given the adapter instead of
         * the fragment.
         */
        public final ShoppingCartFragment fragment = ShoppingCartFragment.this;

        public CartAdapter() {
            // cartList is passed by reference and becomes the adapter's data.
            super(ShoppingCartFragment.this.getContext(), cartList, R.layout.item_cart_merchant);
        }

            /**
             * Binds one merchant group: header fields depend on whether merchant info exists, the
             * check box and total are refreshed, the buttons get position-bound listeners, and a
             * fresh GoodsAdapter is attached for the group's goods.
             */
            @Override
            public void onBindViewHolder(BaseBindingVH<CartMerchantBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                CartMerchantBinding binding = holder.getBinding();
                // Reads cartList directly by position, so cartList and the adapter's data must be
                // the same list.
                CartMerchantGroup merchantGroup = ShoppingCartFragment.this.cartList.get(position);
                CartMerchantGroup.MerchantInfoDTODTO merchantInfo = merchantGroup.getMerchantInfoDTO();
                CartMerchantGroup.MemberOrderDTODTO memberOrderDTO=merchantGroup.getMemberOrderDTO();
                // 商家信息和订单信息都为null时跳过绑定，避免崩溃
                if (merchantInfo == null&&memberOrderDTO==null) {
                    return;
                }

                // A group without merchant info is shown as a platform group, with the order
                // address, location icon and quote button, and without the order button or total.
                // A merchant group shows the merchant name, the order button and the total, and
                // hides the address parts.
                if (merchantInfo == null) {
                    binding.tvAddress.setText(memberOrderDTO.getAddressDetail());
                    binding.tvAddress.setVisibility(View.VISIBLE);
                    binding.view.setVisibility(View.VISIBLE);
                    binding.tvMerchantName.setText("平台商品");
                    binding.ivLoc.setVisibility(View.VISIBLE);
                    binding.tvAddress.setVisibility(View.VISIBLE);
                    binding.btnQuote.setVisibility(View.VISIBLE);
                    binding.btnOrder.setVisibility(View.GONE);
                    binding.tvMerchantTotal.setVisibility(View.GONE);
                }
                else {
                    binding.tvAddress.setVisibility(View.GONE);
                    binding.ivLoc.setVisibility(View.GONE);
                    binding.view.setVisibility(View.GONE);
                    binding.tvMerchantName.setText(merchantInfo.getMerchantName());
                    binding.tvAddress.setVisibility(View.GONE);
                    binding.btnOrder.setVisibility(View.VISIBLE);
                    binding.btnQuote.setVisibility(View.GONE);
                    binding.tvMerchantTotal.setVisibility(View.VISIBLE);
                }
                // Applies pending data-binding writes now, before the listeners and texts below
                // are set directly.
                binding.executePendingBindings();
                // 绑定商家分组复选框
                binding.cbMerchant.setOnCheckedChangeListener(null);
                // The listener was removed just before this call, so restoring the saved state
                // does not fire the group listener on a recycled row.
                binding.cbMerchant.setChecked(merchantGroup.isChecked());
                // Inside the adapter, `this` is the adapter, not the fragment. The same
                // applies to the click listeners below.
                binding.cbMerchant.setOnCheckedChangeListener(new CartGroupCheckListener(this, merchantGroup));
                // 绑定商家合计金额
                BigDecimal groupTotal = calcCheckedTotal(merchantGroup);
                // Formatted to two decimals in the default locale, so a total of 28 shows as
                // "¥28.00"; only checked rows count.
                binding.tvMerchantTotal.setText("¥" + String.format("%.2f", groupTotal));

                // The position is captured at bind time; this listener and the next three all
                // receive this adapter and the row's position.
                binding.btnOrder.setOnClickListener(new CartSettlementClickListener(this, position));

                binding.btnQuote.setOnClickListener(new CartGroupReportClickListener(this, position));

                binding.btnStockOut.setOnClickListener(new ShortageNotesClickListener(this, position));

                // This listener also receives the row's binding, along with the position.
                binding.ivGoodsList.setOnClickListener(new CartGoodsListClickListener(this, position, binding));

                // A new goods adapter is built on every bind, backed by this group's own item
                // list.
                BaseBindingAdapter<CartMerchantGroup.MemberCartDTOSDTO, CartGoodsItemBinding> memberCartAdapter = new GoodsAdapter(merchantGroup);
                binding.rvGoods.setLayoutManager(new LinearLayoutManager(ShoppingCartFragment.this.getContext()));
                binding.rvGoods.setAdapter(memberCartAdapter);
            }

        /**
         * Adapter of one group's goods rows.
         */
        public class GoodsAdapter extends BaseBindingAdapter<CartMerchantGroup.MemberCartDTOSDTO, CartGoodsItemBinding> {
            /**
             * Gives code holding a GoodsAdapter a path to the enclosing CartAdapter and, through
             * its fragment field, to the fragment.
             */
            public final CartAdapter adapter = CartAdapter.this;
            private final CartMerchantGroup merchantGroup;

            /**
             * The group's item list is passed by reference, so changes to items show up on the
             * next bind.
             */
            public GoodsAdapter(CartMerchantGroup merchantGroup) {
                super(ShoppingCartFragment.this.getContext(), merchantGroup.getMemberCartDTOS(), R.layout.item_shopping_cart_goods);
                this.merchantGroup = merchantGroup;
            }

            @Override
            public void onBindViewHolder(BaseBindingVH<CartGoodsItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                CartGoodsItemBinding itemBinding = holder.getBinding();
                CartMerchantGroup.MemberCartDTOSDTO item = merchantGroup.getMemberCartDTOS().get(position);
                String brandName = "【" + item.getBrandName() + "】";
                brandName += item.getGoodsName();
                // 规则：有品牌就显示品牌，没品牌显示name
                String showName = item.getBrandName()!= null && !item.getBrandName().contains("无") ? brandName : item.getGoodsName();
                itemBinding.tvGoodsName.setText(showName);

                // 根据状态(0下架)设置文字颜色（下架灰色，其他深色）
                if (item.getState() != null && item.getState() == DEFAULT_VALUE) {
                    itemBinding.tvGoodsName.setTextColor(Color.parseColor("#999999")); // 下架-浅灰
                } else {
                    itemBinding.tvGoodsName.setTextColor(Color.parseColor("#333333")); // 其他-深灰
                }
                // The spec label is always present; a null spec leaves only the label text.
                String specName = "规格:" + (item.getSpecName() == null ? "" : item.getSpecName());
                itemBinding.tvSpec.setText(specName);

                // Rows without a price hide the price view; with a price, the two-decimal text
                // replaces the raw value set just before it.
                if (item.getPrice() != null) {
                    BigDecimal price = item.getPrice();
                    itemBinding.tvPrice.setVisibility(View.VISIBLE);
                    itemBinding.tvPrice.setText("¥" + item.getPrice());
                    String formattedPrice = String.format("%.2f", price);
                    itemBinding.tvPrice.setText("¥" + formattedPrice);

                } else {
                    itemBinding.tvPrice.setVisibility(View.GONE);
                }

                itemBinding.tvQuantity.setText(String.valueOf(item.getQuantity()));
                // Glide shows the default image while loading and when the URL is missing or
                // fails.
                Glide.with(ShoppingCartFragment.this.getContext())
                        .load(item.getGoodsImg())
                        .apply(RequestOptions.placeholderOf(R.mipmap.head_default))
                        .into(itemBinding.ivGoods);

                itemBinding.cbGoods.setOnCheckedChangeListener(null);
                // Listener detached just before, so restoring a recycled row's state does not fire
                // the item listener.
                itemBinding.cbGoods.setChecked(item.isChecked());
                // The item listener gets this adapter, the item, the row binding and the owning
                // group.
                itemBinding.cbGoods.setOnCheckedChangeListener(new MemberCartCheckListener(this, item, itemBinding, merchantGroup));

                // The minus and plus listeners get the same item and binding; memberCartUpdate is
                // the fragment method that takes an item, its quantity view and a direction.
                itemBinding.ivMinus.setOnClickListener(new CartQuantityMinusListener(this, item, itemBinding));

                itemBinding.ivPlus.setOnClickListener(new CartQuantityPlusListener(this, item, itemBinding));
            }
        }
    }

    /**
     * Pull-to-refresh calls onRefresh and pull-up calls onLoadmore on this fragment; with auto
     * load-more off, the next page loads only on the user's pull-up.
     */
    private void initSmartRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        binding.smartRefreshLayout.mEnableRefresh = true;
        binding.smartRefreshLayout.setEnableLoadmore(true);
        binding.smartRefreshLayout.mEnableAutoLoadmore = false;
    }

    /**
     * Fetches the page in currentPage at subscribe time; a success goes to onCartListLoaded. On a
     * transport error, doOnError undoes the load-more increment before the error consumer runs, so
     * the next pull-up asks for the same page again.
     */
    private void loadCartList() {
        addDisposable(Api.apiService().getMemberCartList(currentPage, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .doOnError(throwable -> {
                    if (currentPage > 1) {
                        currentPage--;
                    }
                })
                .doOnSubscribe(new CartLoadingConsumer(this))
                .subscribe(this::onCartListLoaded
                        , new DefaultErrorConsumer(HomeCartLoadErrorCallback.INSTANCE)));
    }

    /**
     * Fetches a group's saved shortage notes and opens the dialog with them. The query key is the
     * merchant id when merchant info exists, otherwise the member order id, so at most one of the
     * two is set; a reply that is not a success shows nothing.
     */
    public final void loadShortageNotes(CartMerchantGroup group) {
        String merchantId = null;
        String memberOrderId = null;

        CartMerchantGroup.MerchantInfoDTODTO merchantInfo = group.getMerchantInfoDTO();
        if (merchantInfo != null) {
            merchantId = group.getMerchantInfoDTO().getMerchantId();

        } else if (group.getMemberOrderDTO() != null) {
            memberOrderId = group.getMemberOrderDTO().getId();
        }

        addDisposable(Api.apiService().getShortageNoteList(memberOrderId, merchantId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(responseMessage -> {
                    if (responseMessage.isSuceess()) {
                        // 将查询到的缺货记录显示到弹窗中
                        List<StockShortageNoteDTOS> records = responseMessage.data;
                        showStockOutDialog(group, records);
                    }
                }, new DefaultErrorConsumer(ShoppingCartErrorToast.INSTANCE)));
    }

    /**
     * Sends the new quantity, clamped at 0: quantity 1 with minus sends 0, and quantity 0 with
     * minus also sends 0. The local item changes only after the server accepts the change.
     */
    public final void memberCartUpdate(CartMerchantGroup.MemberCartDTOSDTO item, TextView tvQuantity, boolean isMinus) {
        int newQuantity = item.getQuantity();
        if (isMinus) {
            newQuantity--;

        } else {
            newQuantity++;
        }
        if (newQuantity < 0) {
            newQuantity = 0;
        }
        addDisposable(Api.apiService().memberCartUpdate(item.getId(), newQuantity)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new CartLoadingConsumer(this))
                .subscribe(responseMessage -> {
                    dismissDialog();
                    if (responseMessage.isSuceess()) {
                        // 更新本地数量并刷新UI
                        if (isMinus) {
                            // The local value is stepped again from the item rather than from
                            // newQuantity, then clamped at 0 the same way.
                            item.setQuantity(item.getQuantity() - 1);
                        } else {
                            item.setQuantity(item.getQuantity() + 1);
                        }
                        if (item.getQuantity() < 0) item.setQuantity(0);
                        // 同步UI（文本、通知适配器刷新）
                        tvQuantity.setText(String.valueOf(item.getQuantity()));
                        updateCartItemQuantity(item);

                        // 通知RecyclerView刷新
                        if (getView() != null && cartAdapter != null) {
                            // Posted to the view's queue, so the full refresh runs after the
                            // current event finishes rather than inside it.
                            getView().post(() -> cartAdapter.notifyDataSetChanged());
                        }
                        // The cart count is fetched again because the total quantity just changed.
                        updateCartCountAndNotify();
                    } else {
                        ToastUtils.showLong("数量修改失败：" + responseMessage.msg);
                    }
                }, new DefaultErrorConsumer(CartAddErrorCallback.INSTANCE)));
    }

    /**
     * Saves the intent and request code, then either launches the intent at once, when nothing is
     * denied, or asks for the denied permissions and leaves the launch to
     * onRequestPermissionsResult.
     */
    private void requestImagePermission(int requestCode, Intent intent) {
        pendingRequestCode = requestCode;
        pendingIntent = intent;
        boolean granted = true;
        // 获取未授权权限
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), PERMISSIONS);
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            granted = false;
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, PERMISSION_REQUEST_CODE);
        }
        if (granted) {
            // 直接执行相应操作
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Installs an item check listener. For an item whose state marks it as not selectable, the
     * listener removes itself, forces the box off and then reinstalls itself, so the forced
     * uncheck does not run it again.
     */
    public final void setupGoodsCheckListener(final CartGoodsItemBinding itemBinding, final CartMerchantGroup.MemberCartDTOSDTO goods, final CartMerchantGroup merchantGroup) {
        itemBinding.cbGoods.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 下架商品不能选中
            if (goods.getState() != null && goods.getState() == DEFAULT_VALUE) {
                itemBinding.cbGoods.setOnCheckedChangeListener(null);
                itemBinding.cbGoods.setChecked(false);
                goods.setChecked(false);
                ToastUtils.showShort("商品已下架，不可勾选");
                setupGoodsCheckListener(itemBinding, goods, merchantGroup);
                return;
            }
            goods.setChecked(isChecked);
            // Items that cannot be checked count here too, and since they stay unchecked, a group
            // holding one never becomes checked through this path.
            boolean allGoodsChecked = merchantGroup.getMemberCartDTOS().stream()
                    .allMatch(CartMerchantGroup.MemberCartDTOSDTO::isChecked);

            merchantGroup.setChecked(allGoodsChecked);
            // Updates select-all before the posted refresh redraws the rows.
            syncAllCheckStatus();
            // 刷新统计信息
            getView().post(this::notifyDataSetChanged);
        });
    }

    /**
     * Gathers the checked goods from all groups, then renders and saves the image on a worker
     * thread and hands the URI to ShareCartImageWithGrantRunnable on the main thread. Each failure
     * path is reported through its own runnable posted to the main thread.
     */
    private void shareSelectedItems() {
        List<CartMerchantGroup.MemberCartDTOSDTO> selectedItems = new ArrayList<>();
        for (CartMerchantGroup group : cartList) {
            if (group.getMemberCartDTOS() != null) {
                for (CartMerchantGroup.MemberCartDTOSDTO item : group.getMemberCartDTOS()) {
                    if (item.isChecked()) {
                        selectedItems.add(item);
                    }
                }
            }
        }

        if (selectedItems.isEmpty()) {
            ToastUtils.showShort("请先选择要分享的商品");
            return;
        }
        // The progress dialog is shown before the worker starts; the runnables posted back from
        // the worker receive this fragment.
        showDialog("正在生成分享图片...");
        // Activity and context are captured on the main thread and used by the worker thread.
        final Activity activity = getActivity();
        final Context context = getContext();
        // A plain thread is used because buildShareBitmap downloads images, and Android forbids
        // network access on the main thread.
        new Thread(() -> {
            try {
                Bitmap shareBitmap = buildShareBitmap(selectedItems);

                if (shareBitmap == null) {
                    activity.runOnUiThread(new ShareImageFailRunnable(this));
                    return;
                }
                // 文件保存
                String fileName = "购物车商品_"
                        + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".png";
                // The file name carries a second-resolution time stamp, so repeated shares produce
                // separate files.
                Uri imageUri = null;
                // 适配Android 10+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android 10 and later the file is created through MediaStore in the
                    // Downloads collection, which needs no storage permission or file path.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                    // insert returns null when the entry cannot be created, which is reported
                    // through FileCreateFailureRunnable.
                    imageUri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                    if (imageUri == null) {
                        activity.runOnUiThread(new FileCreateFailureRunnable(this));
                        return;
                    }

                    OutputStream outputStream = context.getContentResolver().openOutputStream(imageUri);
                    if (outputStream != null) {
                        try {
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.flush();
                        } finally {
                            outputStream.close();
                        }
                    }
                    // The content URI from MediaStore is shared directly.
                    activity.runOnUiThread(new ShareCartImageWithGrantRunnable(this, imageUri));
                } else {
                    // 适配Android 9及以下
                    File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    // Older versions write into the public Downloads folder, creating it first
                    // when it is missing.
                    if (!picturesDir.exists()) {
                        picturesDir.mkdirs();
                    }
                    File imageFile = new File(picturesDir, fileName);
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    try {
                        shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    // A FileProvider URI lets the receiving app read the file; the authority
                    // string must match the provider declared for the app.
                    imageUri = FileProvider.getUriForFile(context, "com.galvonex.custom.fileprovider", imageFile);

                    activity.runOnUiThread(new ShareCartImageWithGrantRunnable(this, imageUri));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from building, writing or sharing ends here and is shown on the
                // main thread.
                activity.runOnUiThread(new ShareExceptionRunnable(this, e));
            }
        }).start();
    }

    /**
     * Opens the shortage dialog with a copy of the loaded notes, keeping only description and
     * image URL, so the dialog edits new objects rather than the server reply. Its submit goes to
     * submitStockOutRemark together with the group.
     */
    private void showStockOutDialog(CartMerchantGroup group, List<StockShortageNoteDTOS> records) {
        stockOutDialog = new OutOfStockRemarkDialog(this, group);
        ArrayList<StockShortageNoteDTOS> copy = new ArrayList<>();
        if (records != null) {
            for (StockShortageNoteDTOS r : records) {
                StockShortageNoteDTOS s = new StockShortageNoteDTOS();
                s.setShortageDesc(r.getShortageDesc());
                s.setImageUrl(r.getImageUrl());
                copy.add(s);
            }
        }
        stockOutDialog.setRecords(copy);

        stockOutDialog.setOnSubmitListener((updatedRecords, relatedGroup) -> submitStockOutRemark(updatedRecords, relatedGroup));

        stockOutDialog.show();
    }

    /**
     * Saves a group's shortage notes. An empty or null list removes them on the server; otherwise
     * every record becomes a JSON object carrying whichever id the group has. With merchant id
     * "m1" and one note "d" without an image, the body is
     * [{"merchantId":"m1","shortageDesc":"d","imageUrl":""}]. Both paths share the same success
     * and failure consumers.
     */
    private void submitStockOutRemark(List<StockShortageNoteDTOS> updatedRecords, CartMerchantGroup group) {
        showDialog("提交中...");
        String merchantId = null;
        String memberOrderId = null;
        if (group.getMerchantInfoDTO() != null) {
            merchantId = group.getMerchantInfoDTO().getMerchantId();
        } else if (group.getMemberOrderDTO() != null) {
            memberOrderId = group.getMemberOrderDTO().getId();
        }
        // 无内容时删除缺货备注，否则提交
        if (updatedRecords == null || updatedRecords.isEmpty()) {
            addDisposable(Api.apiService().removeShortageNote(memberOrderId, merchantId)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new RecommendNoteSubmitConsumer(this), new CartSubmitFailureConsumer(this)));


        } else {
            final String finalMemberOrderId = memberOrderId;

            final String finalMerchantId = merchantId;
            JSONArray jsonArray = new JSONArray();
            for (StockShortageNoteDTOS rec : updatedRecords) {
                JSONObject itemObj = new JSONObject();
                try {
                    // Empty ids are left out of the object, so only the id that matched the group
                    // is sent.
                    if (!TextUtils.isEmpty(finalMerchantId)) {
                        itemObj.put("merchantId", finalMerchantId);
                    }
                    if (!TextUtils.isEmpty(finalMemberOrderId)) {
                        itemObj.put("memberOrderId", finalMemberOrderId);
                    }
                    itemObj.put("shortageDesc", TextUtils.isEmpty(rec.getShortageDesc()) ? "" : rec.getShortageDesc());
                    itemObj.put("imageUrl", TextUtils.isEmpty(rec.getImageUrl()) ? "" : rec.getImageUrl());
                    jsonArray.put(itemObj);
                } catch (JSONException e) {
                    // A record that fails to serialise is skipped, because it is added to the
                    // array only after all its fields are put.
                    e.printStackTrace();
                }
            }
            // RequestBody.create(MediaType, String) sends the array as UTF-8 JSON.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());
            addDisposable(Api.apiService().addOrUpdateShortageNote(body)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new RecommendNoteSubmitConsumer(this)
                            , new CartSubmitFailureConsumer(this)));
        }
    }

    /**
     * Sets the select-all box from the items that can be checked: it is disabled when there are
     * none, and checked only when all of them are. Items whose state marks them as not selectable
     * are ignored, so a cart whose only other items are checked shows select-all as checked.
     */
    public final void syncAllCheckStatus() {
        // 是否有可勾选的商品（非下架）
        boolean hasValidGoods = false;
        // 是否所有可勾选的商品都被选中
        boolean isAllSelected = true;
        for (CartMerchantGroup group : cartList) {
            // 遍历商家下的商品
            if (group.getMemberCartDTOS() != null && !group.getMemberCartDTOS().isEmpty()) {
                for (CartMerchantGroup.MemberCartDTOSDTO goods : group.getMemberCartDTOS()) {
                    // 只统计可勾选的上架商品
                    if (goods.getState() != null && goods.getState() == DEFAULT_VALUE) {
                        continue;
                    }
                    hasValidGoods = true; // 存在可勾选商品
                    if (!goods.isChecked()) {
                        isAllSelected = false; // 有一个未选中，既全选都为false
                        // The first unchecked item settles the answer; this breaks the inner loop
                        // and the check below breaks the outer one.
                        break;
                    }
                }
                if (!isAllSelected) {
                    break; // 已确定未全选，无需继续遍历
                }
            }
        }

        // 根据可勾选商品状态，设置全选按钮的选中状态和可用性
        if (!hasValidGoods) {
            // Disabling comes first so that when setChecked(false) fires the select-all handler,
            // the handler sees the box disabled and returns without changing any item.
            binding.cbAll.setEnabled(false); // 无可勾选商品，禁用全选
            binding.cbAll.setChecked(false); // 默认取消选中
        } else {
            binding.cbAll.setEnabled(true); // 存在可勾选商品，启用全选
            // Detached while syncing, so this call does not run the select-all handler set in
            // initData, which would apply the new state to every listed item.
            binding.cbAll.setOnCheckedChangeListener(null);
            binding.cbAll.setChecked(isAllSelected); // 同步选中状态
            binding.cbAll.setOnCheckedChangeListener(allCheckListener);
        }
    }

    /**
     * Returns the text unchanged when it fits; otherwise it drops characters from the end until
     * the rest plus "..." fits. With maxWidth 100 and an ellipsis 12 wide, the kept prefix must
     * measure at most 88, and when nothing fits the result is just "...".
     */
    private String truncateText(Paint paint, String text, float maxWidth) {
        if (paint.measureText(text) <= maxWidth) {
            return text;
        }
        // 文字过长时截断并添加...
        String ellipsis = "...";
        float ellipsisWidth = paint.measureText(ellipsis);
        float remainingWidth = maxWidth - ellipsisWidth;

        int end = text.length();
        while (end > 0 && paint.measureText(text, 0, end) > remainingWidth) {
            end--;
        }
        return text.substring(0, end) + ellipsis;
    }

    /**
     * Fetches the total cart quantity for CartCountUpdateConsumer; errors are passed to a consumer
     * that does nothing, so a failed count leaves the shown count unchanged.
     */
    private void updateCartCountAndNotify() {
        addDisposable(Api.apiService().getQuantity()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(CartCountUpdateConsumer.INSTANCE
                        , ShoppingCartNoOpConsumer.INSTANCE));
    }

    /**
     * Handles a page reply: the refresh and load-more animations are ended, page 1 clears the list
     * before the new groups are appended, load-more stays on only after a full page, and the
     * adapter and select-all box are refreshed. A reply that is not a success on a later page
     * rolls currentPage back.
     */
    public void onCartListLoaded(ResponseData responseMessage) {
        dismissDialog();
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        if (responseMessage.isSuceess()) {
            // 从 data 字段获取实际的购物车列表数据
            List<CartMerchantGroup> cartData = (List<CartMerchantGroup>) responseMessage.data;
            // Clearing only on page 1 makes a refresh replace the list, while later pages append
            // to it.
            if (currentPage == 1) {
                if (cartList != null) {
                    cartList.clear();
                    binding.smartRefreshLayout.finishRefresh();
                } else {
                    // 无数据时显示空视图
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.smartRefreshLayout.mEnableRefresh  = false;
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }
            }
            // 数据不足一页时关闭加载更多
            if (cartData != null && cartData.size() >= pageSize) {
                // A full page (5 or more groups) may have more after it, so load-more stays on; a
                // short or empty page turns it off.
                binding.smartRefreshLayout.setEnableLoadmore(true);
            } else {
                binding.smartRefreshLayout.setEnableLoadmore(false);
            }
            // 添加新数据
            if (cartData != null) {
                cartList.addAll(cartData);
                binding.smartRefreshLayout.finishLoadmore();
            }
            // 刷新适配器
            notifyDataSetChanged();


            // The cart count is refreshed only on page 1, which covers refreshes and reloads after
            // edits.
            if (currentPage == 1) {
                updateCartCountAndNotify();
            }

        } else if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * Sets up the toolbar, paging, adapter and select-all handler, and starts the first load.
     * initData expects isBack to have been read already by initParam. The adapter is created
     * before loadCartList, so the first reply has an adapter to notify.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("购物车");
        if (isBack) {
            viewModel.setBackVisible(true);
        } else {
            viewModel.setBackVisible(false);
        }
        // A new composite is created here, so subscriptions added from now on are disposed in
        // onDestroy.
        disposableManager = new CompositeDisposable();

        initSmartRefreshLayout();
        initCartAdapter();
        loadCartList();

        // The select-all handler applies the new state to every group and to every item that can
        // be checked; assigning it to allCheckListener lets syncAllCheckStatus reattach it later.
        binding.cbAll.setOnCheckedChangeListener(allCheckListener = (buttonView, isChecked) -> {
            // Returning while the box is disabled is what keeps the forced uncheck in
            // syncAllCheckStatus and notifyDataSetChanged from touching the items.
            if (cartList.isEmpty() || !binding.cbAll.isEnabled()) {
                return;
            }
            for (CartMerchantGroup group : cartList) {
                group.setChecked(isChecked);
                for (CartMerchantGroup.MemberCartDTOSDTO goods : group.getMemberCartDTOS()) {
                    if (goods.getState() != null && goods.getState() == DEFAULT_VALUE) continue;
                    goods.setChecked(isChecked);
                }
            }
            // Posted to the view's queue so the rows redraw after this check-change event
            // completes.
            getView().post(() -> cartAdapter.notifyDataSetChanged());
        });

        viewModel.setRightIconVisible(View.VISIBLE);
        binding.toolbarLayout.ivRightIcon.setImageResource(R.mipmap.share_vector);
        // The toolbar's right icon starts the share of the checked items.
        viewModel.rightIconOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                shareSelectedItems();


            }
        });
        binding.btnDeleteNormal.setOnClickListener(v -> deleteSelectedItems());


    }

    /**
     * isBack defaults to false when the argument or the whole bundle is missing.
     */
    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            isBack = getArguments().getBoolean("isBack", false);
        }
    }

    /**
     * Refreshes the group list and the empty view; the item count is the number of groups, so the
     * cart counts as empty when no group is loaded. With groups present, select-all is enabled and
     * then recomputed from the items.
     */
    public void notifyDataSetChanged() {
        if (cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
            // 商品为空时显示空视图，禁用全选框
            if (cartAdapter.getItemCount() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.cbAll.setEnabled(false);
                binding.cbAll.setChecked(false);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.cbAll.setEnabled(true);
                syncAllCheckStatus();
            }
        }
    }

    /**
     * Results are forwarded to the last shortage dialog, whichever request code they carry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将页面返回结果分发给缺货备注弹窗
        if (stockOutDialog != null) {
            stockOutDialog.onActivityResult(requestCode, resultCode, data);
        }

    }
    /**
     * Registers with EventBus before super.onCreate; onDestroy unregisters it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Unregisters from EventBus and disposes all tracked requests, so no reply updates this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    /**
     * Receives every posted event type; only the two string values below are handled, and
     * everything else is ignored.
     */
    @Subscribe
    public void onEvent(Object msgEvent) {

        if (msgEvent instanceof String) {
            String augument = (String) msgEvent;
            if (augument.equals("onRefreshSlectOrder")) {
                // 从其他页面进入时关闭当前页
                if (isBack) {
                    viewModel.finish();
                }
            } else if (augument.equals("addCart")) {
                //刷新购物车列表
                currentPage=1;
                // An item was added elsewhere, so the cart reloads from page 1.
                loadCartList();

            }
        }
    }

    /**
     * Loads the next page; loadCartList and onCartListLoaded undo this increment if the load
     * fails.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        currentPage++;
        loadCartList();
    }

    /**
     * Restarts at page 1; the reply clears the list before adding the new groups.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadCartList();
    }

    /**
     * Only the first entry of grantResults is checked, so the saved intent is launched when the
     * first requested permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingIntent != null) {
                    startActivityForResult(pendingIntent, pendingRequestCode);
                    // Cleared after launching, so a later permission result does not start the
                    // same intent again.
                    pendingIntent = null;
                }
            } else {
                ToastUtils.showShort("需要权限才能选择图片");
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateCartItemQuantity(CartMerchantGroup.MemberCartDTOSDTO item) {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public int initVariableId() {

        return 16;
    }

    @Override
    public void onClick(View v) {

    }


}
