/*
 * Shows the payment details of one order and lets the user pay its merchant by WeChat QR code,
 * Alipay QR code or bank transfer. initParam reads the order id, initData starts fetchOrderDetail,
 * and the success callback of that request fills the amounts, stores the merchant info and only
 * then wires the tabs and buttons. updateTabStatus records the chosen tab in currentTab and swaps
 * between the QR image and the bank info block. A long press decodes whatever image the QR view
 * currently shows with ZXing, then acts according to currentTab. The request subscription and the
 * EventBus registration both live from onCreate to onDestroy.
 */
package com.galvonex.custom.business.order;

import com.galvonex.custom.R;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import app.databinding.PaymentBinding;
import app.order.listeners.PayDetailBackClickListener;
import app.order.listeners.PayDetailErrorCallback;
import app.order.listeners.PayDetailLoadingConsumer;
import app.order.listeners.PayDetailLongClickListener;
import app.text.StringUtils2;
import com.bumptech.glide.Glide;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The type arguments bind the PaymentBinding views and a ToolbarViewModel, which is used here for
 * the title and for finishing the screen.
 */
public class PayDetailFragment extends BasicFragment<PaymentBinding, ToolbarViewModel> {

    /**
     * Holds the detail request so onDestroy can dispose it; it is created in onCreate, and
     * addDisposable drops any subscription made before that.
     */
    private CompositeDisposable disposableManager;
    /**
     * Set only by a successful detail response; the upload button reads its id later.
     */
    private OrderDetailBean orderDetailBean;
    // 记录当前选中的 Tab: 0-微信, 1-支付宝, 2-银行卡
    private int currentTab = 0;
    // 保存商家信息用于切换Tab
    private CartMerchantGroup.MerchantInfoDTODTO merchantInfoDTO;
    /**
     * Comes from the "orderId" argument; while it is null, no detail request is sent.
     */
    private String orderId;

    private void addDisposable(Disposable disposable) {
        if (disposableManager != null) {
            disposableManager.add(disposable);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_pay_detail;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("详情");
        // Relies on initParam having filled orderId; if it is still null, only a toast is shown.
        fetchOrderDetail();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when there is no argument bundle or no "orderId" key.
            orderId = bundle.getString("orderId");
        }
    }

    private void fetchOrderDetail() {
        // 没有订单ID时不发起请求
        if (orderId == null) {
            ToastUtils.showShort("订单ID不能为空");
            return;
        }

        // The request is registered with disposableManager so onDestroy can cancel it; results
        // arrive on the thread chosen by RxUtils.schedulersTransformer, and errors go to
        // DefaultErrorConsumer.
        addDisposable(Api.apiService().getOrderDetailById(orderId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new PayDetailLoadingConsumer(this))
                .subscribe(
                        data -> {
                            // Called before the isSuceess check, so it runs for both success and
                            // failure bodies of a delivered response.
                            dismissDialog();
                            if (data.isSuceess()) {
                                orderDetailBean = data.data;
                                // Cached in a field because updateTabStatus reads the WeChat and
                                // Alipay QR URLs from it on every tab switch.
                                merchantInfoDTO = orderDetailBean != null ? orderDetailBean.getMerchantInfoDTO() : null;
                                if(orderDetailBean!=null) {
                                    // 填充订单详情
                                    binding.tvOrderNo.setText(StringUtils2.newBuilderWith("订单号: ").append(orderDetailBean.getOrderNo()).toString());
                                    // Falls back to an empty name when the merchant block is
                                    // missing, so the label still shows its prefix.
                                    StringUtils2.appendAndSetText(StringUtils2.newBuilderWith("店铺: "), merchantInfoDTO != null ? merchantInfoDTO.getMerchantName() : "", binding.tvShopName);
                                    // 列表金额
                                    binding.tvOrderAmount.setText(StringUtils2.newBuilderWith("订单金额: ¥").append(orderDetailBean.getOrderAmount()).toString());
                                    binding.tvFreightAmount.setText(StringUtils2.newBuilderWith("运费: ¥").append(orderDetailBean.getFreightAmount()).toString());
                                    binding.tvCarryAmount.setText(StringUtils2.newBuilderWith("搬运费: ¥").append(orderDetailBean.getCarryAmount()).toString());
                                    binding.tvTotalAmount.setText(StringUtils2.newBuilderWith("总金额: ¥").append(orderDetailBean.getTotalAmount()).toString());
                                    // Reads the same merchant object cached in merchantInfoDTO;
                                    // the door image is loaded only when it exists.
                                    if (orderDetailBean.getMerchantInfoDTO() != null) {
                                        String imgUrl = orderDetailBean.getMerchantInfoDTO().getDoorImg();
                                        Glide.with(this)
                                                .load(imgUrl)
                                                .into(binding.ivGoodsImg);
                                    }
                                }
                                // The bank card text set here is what copyToClipboard later reads
                                // back from the view.
                                if (merchantInfoDTO != null) {
                                    // 填充收款信息
                                    binding.tvBankCardNo.setText(merchantInfoDTO.getBankCard());
                                    binding.tvReceiverName.setText(merchantInfoDTO.getLegalPerson());
                                }
                                // 初始化Tab点击事件
                                initTabClicks();
                                // 设置默认选中微信
                                updateTabStatus(0);
                                // Tab, button, copy and long-press handlers are attached only on a
                                // successful response; on failure these views keep no handlers
                                // from this code.
                                binding.btnCancel.setOnClickListener(new PayDetailBackClickListener(this));
                                binding.btnUpload.setOnClickListener(v -> {
                                    Bundle bundle = new Bundle();
                                    // Uses the id from the fetched bean rather than the orderId
                                    // argument, and passes the same bundle to the upload screen.
                                    bundle.putString("orderId", orderDetailBean.getId());
                                    setArguments(bundle);
                                    startContainerActivity(PayResultUploadFragment.class.getCanonicalName(), bundle);
                                });
                                // 银行卡复制功能
                                binding.tvCopy.setOnClickListener(v -> copyToClipboard());
                                // 二维码长按事件
                                binding.ivQrCode.setOnLongClickListener(new PayDetailLongClickListener(this));

                            } else {
                                // A failed response shows the server message and leaves the screen
                                // unfilled.
                                ToastUtils.showShort(data.msg);
                            }
                        },
                        new DefaultErrorConsumer(new PayDetailErrorCallback(this))
                ));
    }

    private void initTabClicks() {
        // The three tab indices 0, 1 and 2 are the values that openQrDirectly checks through
        // currentTab.
        binding.tvTabWechat.setOnClickListener(v -> updateTabStatus(0));
        binding.tvTabAlipay.setOnClickListener(v -> updateTabStatus(1));
        binding.tvTabBank.setOnClickListener(v -> updateTabStatus(2));
    }

    /**
     * 更新 Tab 状态
     * @param position 0=微信, 1=支付宝, 2=银行卡
     */
    private void updateTabStatus(int position) {
        // Stored first, so a later long press acts on the tab that is shown now.
        currentTab = position;

        int colorSelected = getResources().getColor(R.color.pay_tab_text);
        int colorUnselected = getResources().getColor(R.color.pay_tab_text);

        // 重置微信样式
        if (position == 0) {
            binding.tvTabWechat.setTextColor(colorSelected);
            binding.tvTabWechat.setBackgroundResource(R.drawable.bg_pay_tab_selected);
        } else {
            binding.tvTabWechat.setTextColor(colorUnselected);
            binding.tvTabWechat.setBackgroundResource(R.drawable.bg_pay_tab_normal);
        }

        // 重置支付宝样式
        if (position == 1) {
            binding.tvTabAlipay.setTextColor(colorSelected);
            binding.tvTabAlipay.setBackgroundResource(R.drawable.bg_pay_tab_selected);
        } else {
            binding.tvTabAlipay.setTextColor(colorUnselected);
            binding.tvTabAlipay.setBackgroundResource(R.drawable.bg_pay_tab_normal);
        }

        // 重置银行卡样式
        if (position == 2) {
            binding.tvTabBank.setTextColor(colorSelected);
            binding.tvTabBank.setBackgroundResource(R.drawable.bg_pay_tab_selected);
        } else {
            binding.tvTabBank.setTextColor(colorUnselected);
            binding.tvTabBank.setBackgroundResource(R.drawable.bg_pay_tab_normal);
        }

        // 切换内容显示
        if (position == 2) {
            // 银行卡模式
            binding.ivQrCode.setVisibility(View.GONE);
            binding.tvQrHint.setVisibility(View.GONE);
            binding.llBankInfo.setVisibility(View.VISIBLE);

        } else {
            // 微信/支付宝模式
            binding.ivQrCode.setVisibility(View.VISIBLE);
            binding.tvQrHint.setVisibility(View.VISIBLE);
            binding.llBankInfo.setVisibility(View.GONE);
            // 更新二维码图片
            String qrUrl = "";
            // With no merchant info, qrUrl keeps its initial value and Glide is still asked to
            // load it.
            if (position == 0 && merchantInfoDTO != null) {
                qrUrl = merchantInfoDTO.getWxQr();
            } else if (position == 1 && merchantInfoDTO != null) {
                qrUrl = merchantInfoDTO.getZfbQr();
            }

            // Loads into the same view that the long-press decoder reads, so a decode works only
            // after this image has been drawn.
            Glide.with(this)
                    .load(qrUrl)
                    .into(binding.ivQrCode);

        }
    }

    private void copyToClipboard() {
        // Copies whatever the view displays, trimmed; a card number that is blank or only spaces
        // gives the "no card number" toast and nothing is copied.
        String textToCopy = binding.tvBankCardNo.getText().toString().trim();
        if (textToCopy.isEmpty()) {
            ToastUtils.showShort("暂无银行卡号");
            return;
        }
        // Uses getContext(), so this expects the fragment to be attached when the copy view is
        // tapped.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("bank_card", textToCopy);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort("卡号已复制");
    }

    /**
     * 处理微信/支付宝二维码长按
     * 1. 识别二维码
     * 2. 尝试直接打开
     */
    public boolean handleQrCodeLongPress(View v) {
        // 1. 识别二维码
        String qrCodeResult = recognizeQrCodeFromImageView(binding.ivQrCode);

        // Any decoded text leads on, even on the WeChat tab, where openQrDirectly ignores the text
        // but still needs a successful decode to be reached.
        if (qrCodeResult != null) {
            // 2. 尝试直接打开支付链接
            openQrDirectly(qrCodeResult);
        } else {
            ToastUtils.showShort("未识别到二维码");
        }
        return true; // 消费事件
    }

    /**
     * 尝试直接打开二维码内容，未安装对应 APP 时给出提示
     */
    private void openQrDirectly(String url) {
        try {
            Intent intent;
            // Branches on currentTab instead of on the decoded text, so the same image is handled
            // differently per tab.
            if (currentTab == 0) {
                // --- 微信模式 ---
                // 逻辑: 保存图片到相册 -> 启动微信首页
                saveQrCodeToGallery();
                PackageManager packageManager = getActivity().getPackageManager();
                // Asks for the launch intent of a fixed package; a null result means it is not
                // installed and gives the toast, with no exception thrown.
                Intent intent1 = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                if (intent1 != null) {
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    ToastUtils.showShort("二维码已保存到相册，请打开微信扫一扫，点击右上角从相册选择");
                } else {
                    ToastUtils.showShort("未安装微信");
                }
                return; // 微信逻辑独立处理完成，直接返回，不进入下方的通用 URL 逻辑

            } else if (currentTab == 1) {
                // --- 支付宝模式 ---
                String targetUrl = url;
                if (url.startsWith("http")) {
                    targetUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(url);
                }
                // Text that does not start with "http" is handed to ACTION_VIEW as it is, so a
                // non-URL decode may end in ActivityNotFoundException or a parse error.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
            } else {
                ToastUtils.showShort("银行卡收款码无法通过长按打开");
                return;
            }
            // Shared by the Alipay branch only, since the WeChat and bank branches return earlier.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // 未安装对应 APP
            e.printStackTrace();
            // Picks the message by tab; on the bank tab no startActivity call is made, so this
            // catch is reached only from tabs 0 and 1.
            if (currentTab == 0) {
                ToastUtils.showShort("未安装微信");
            } else if (currentTab == 1) {
                ToastUtils.showShort("未安装支付宝");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("操作失败");
        }
    }

    /**
     * 从 ImageView 中识别二维码
     */
    private String recognizeQrCodeFromImageView(ImageView imageView) {
        try {
            // Reads the drawable the view shows right now; with nothing loaded yet, the method
            // returns null and the caller shows the "not recognized" toast.
            Bitmap bitmap = drawableToBitmap(imageView.getDrawable());
            if (bitmap == null) return null;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel, as RGBLuminanceSource expects; for example, a 300 x 300
            // image needs 90,000 ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            Map<DecodeHintType, String> hints = new EnumMap<>(DecodeHintType.class);
            // Tells ZXing to treat byte-mode content as UTF-8, so non-ASCII payment text decodes
            // correctly.
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            // When no code is found, ZXing throws NotFoundException instead of returning null; the
            // catch below turns it into null.
            Result result = reader.decodeWithState(binaryBitmap);
            return (result != null) ? result.getText() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // A BitmapDrawable's own bitmap is returned directly without copying, so callers must not
        // recycle it.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            // A drawable with no intrinsic size reports -1, so each side is clamped to at least 1;
            // such a drawable is rendered as a 1 x 1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                    Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds must match the canvas, or draw would paint at the drawable's previous
            // bounds.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void saveQrCodeToGallery() {
        try {
            // Saves the image currently displayed, not a fresh download of the QR URL.
            Bitmap bitmap = drawableToBitmap(binding.ivQrCode.getDrawable());
            if (bitmap == null) {
                ToastUtils.showShort("无法保存二维码");
                return;
            }

            // The millisecond timestamp keeps each saved name distinct, for example
            // wechat_qr_1700000000000.png, so repeated saves add new entries.
            String fileName = "wechat_qr_" + System.currentTimeMillis() + ".png";

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_PICTURES);

            ContentResolver resolver = getContext().getContentResolver();
            // Creates the MediaStore entry first and then writes into it; a null uri means the row
            // was not created and nothing is written.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (uri != null) {
                try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                    // PNG is lossless, so the quality value 100 has no effect here;
                    // try-with-resources closes the stream even if compress fails.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("保存二维码失败");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any request can be made, since fetchOrderDetail runs after onCreate
        // through initData.
        disposableManager = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposableManager != null) {
            // clear disposes the pending detail request, so its callbacks do not touch the binding
            // after the fragment is destroyed.
            disposableManager.clear();
        }
        // Pairs with the register call in onCreate, so the subscription lasts exactly as long as
        // the fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        // Receives every object posted to the default bus, but only the exact string "onRefresh"
        // closes this screen.
        if (event instanceof String) {
            if (event.equals("onRefresh")) {
                viewModel.finish();
            }
        }
    }

    /**
     * Left empty; the buttons and tabs here get their own listeners in fetchOrderDetail and
     * initTabClicks.
     */
    @Override
    public void onClick(View v) {

    }
}
