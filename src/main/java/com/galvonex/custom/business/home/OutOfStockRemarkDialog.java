/*
 * A dialog, sized to the screen minus margins, where a user builds a list of stock shortage notes
 * for one CartMerchantGroup and hands them back through OnSubmitListener. Each note has a required
 * text description and an optional image. Tapping the image area opens a single-image picker from
 * the host fragment, which must forward its onActivityResult here. The chosen file is then
 * compressed by compressImage and sent by uploadImage, which keeps the returned URL in
 * currentImageUrl. The add-record button turns the description and that URL into a
 * StockShortageNoteDTOS, passes it to the adapter at index 0 and resets the form. Submit gives
 * recordList itself to the listener and dismisses the dialog, and onStop disposes any upload still
 * running.
 */
package com.galvonex.custom.business.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import com.bumptech.glide.Glide;
import app.callbacks.home.StockShortageNoteAdapter;
import app.databinding.StockRecordItemBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 缺货备注对话框
 */
public class OutOfStockRemarkDialog extends Dialog implements View.OnClickListener {

    /**
     * A Dialog never receives activity results, so the picker is started from the host fragment,
     * which forwards them to onActivityResult below with this request code.
     */
    private static final int REQUEST_IMAGE_SELECT = 100;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Optional; when it is unset, submit still dismisses the dialog, but the records are delivered
     * nowhere.
     */
    private OnSubmitListener onSubmitListener;
    private EditText etStockOutDesc;
    private LinearLayout flImageContainer;
    private ImageView ivImage;
    private ImageView ivAddImage;
    private ImageView ivAddRecord;
    private RecyclerView rvStockOutRecords;
    private Button btnSubmit;
    
    /**
     * The same list object is passed to the adapter, handed out by submit and getRecordList, and
     * refilled in place by setRecords, so its reference is never replaced.
     */
    private List<StockShortageNoteDTOS> recordList = new ArrayList<>();
    private BaseBindingAdapter<StockShortageNoteDTOS, StockRecordItemBinding> recordAdapter;

    /**
     * Created lazily by uploadImage and set back to null in onStop, because a disposed
     * CompositeDisposable immediately disposes anything added to it later; recreating it lets an
     * upload started after a stop still deliver its result.
     */
    private CompositeDisposable disposableManager;
    
    // 当前图片URL
    private String currentImageUrl;

    private CartMerchantGroup cartMerchantGroup;

    /**
     * The fragment that launches the picker; it receives the activity result and has to call
     * onActivityResult on this dialog.
     */
    private final Fragment host;

    public interface OnSubmitListener {
        void onSubmit(List<StockShortageNoteDTOS> stockShortageNoteDTOList, CartMerchantGroup cartMerchantGroup);
    }

    public OutOfStockRemarkDialog(@NonNull Fragment host, CartMerchantGroup cartMerchantGroup) {
        // requireContext throws if the host is not attached, so the dialog can only be built while
        // the fragment has a context.
        super(host.requireContext(), R.style.full_date_dialog);
        Context context = host.requireContext();
        this.host = host;
        this.cartMerchantGroup = cartMerchantGroup;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_out_of_stock_remark, null);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            // 设置软键盘模式：窗口调整大小以适应键盘
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            
            WindowManager.LayoutParams params = window.getAttributes();
            // Dialog水平和上下各留出边距
            int verticalMargin = context.getResources().getDimensionPixelOffset(R.dimen.dialog_vertical_margin);
            int horizontalMargin = context.getResources().getDimensionPixelOffset(R.dimen.dialog_horizontal_margin);
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            // Example: on a 1080 by 2340 pixel screen with 40 px horizontal and 120 px vertical
            // margins, the window is 1000 by 2100 pixels, centred by the gravity below.
            params.width = screenWidth - 2 * horizontalMargin;
            params.height = screenHeight - 2 * verticalMargin;
            params.gravity = Gravity.CENTER;
            // A transparent window background means only the inflated layout's own background is
            // visible around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
        }

        // 初始化视图
        etStockOutDesc = view.findViewById(R.id.etStockOutDesc);
        flImageContainer = view.findViewById(R.id.flImageContainer);
        ivImage = view.findViewById(R.id.ivImage);
        ivAddImage = view.findViewById(R.id.ivAddImage);
        ivAddRecord = view.findViewById(R.id.ivAddRecord);
        rvStockOutRecords = view.findViewById(R.id.rvStockOutRecords);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        // 初始化RecyclerView
        recordAdapter = new StockShortageNoteAdapter(this,getContext(), recordList, R.layout.item_stock_out_record);
        rvStockOutRecords.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStockOutRecords.setAdapter(recordAdapter);
        // 禁用RecyclerView的嵌套滚动
        rvStockOutRecords.setNestedScrollingEnabled(false);

        // 点击事件
        flImageContainer.setOnClickListener(this);
        // flImageContainer, ivAddRecord and btnSubmit are the only views wired to this listener,
        // and onClick branches on their ids.
        ivAddRecord.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }
    
    /**
     * Writes a JPEG copy of the image at imagePath into a new temp file in the app's external
     * Pictures directory, for uploadImage to send and then delete. The bitmap is decoded at full
     * size, and only the JPEG quality is lowered, never the dimensions. Decoding and file errors
     * propagate to the caller.
     */
    public final File compressImage(String imagePath) throws Exception {
        // 获取原始文件
        File originalFile = new File(imagePath);
        
        // 创建压缩后的文件
        File compressedFile = File.createTempFile("compressed_stock_", ".jpg",
                getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        
        // 读取原始图片
        Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(
                getContext().getContentResolver(), 
                Uri.fromFile(originalFile)
        );
        
        // 压缩图片质量
        int quality = 40; // 从40%开始压缩
        // The first encoding always uses quality 40, whatever the source size.
        try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        }
        
        // 如果压缩后仍然太大，继续降低质量
        while (compressedFile.length() > 800 * 1024) {
            quality -= 10;
            if (quality < 10) {
                break;
            }
            try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }
        }
        
        // Recycled only after the last encoding, since every pass re-encodes from this same
        // bitmap.
        originalBitmap.recycle();
        return compressedFile;
    }
    
    /**
     * Only a RESULT_OK result with non-null data and REQUEST_IMAGE_SELECT is handled; every other
     * result is ignored silently.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_IMAGE_SELECT) {
                try {
                    // The picker returns the chosen file paths in the "result" string list. With
                    // maxNum set to 1, only the first path is used.
                    ArrayList<String> pathList = data.getStringArrayListExtra("result");
                    if (pathList != null && !pathList.isEmpty()) {
                        String imagePath = pathList.get(0);
                        // 压缩图片
                        File compressedFile = compressImage(imagePath);
                        // 调用OSS上传接口
                        uploadImage(compressedFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Compression failures end here with the exception message in the toast, and
                    // in that case the upload is never started.
                    ToastUtils.showShort("图片处理失败：" + e.getMessage());
                }
            }
        }
    }
    
    /**
     * Sends the file as the multipart field "file" to the upload endpoint. On success it shows the
     * returned URL in ivImage and keeps it for the next added record, and in every case doFinally
     * deletes the temp file, whether the call succeeds or fails.
     */
    public final void uploadImage(File imageFile) {
        // 创建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        // 创建MultipartBody.Part
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);
        // 调用OSS上传接口
        io.reactivex.disposables.Disposable disposable = Api.apiService().uploadOssImage(file)
                .compose(RxUtils.schedulersTransformer())
                .doFinally(() -> imageFile.delete())
                .subscribe(
                        result -> {
                            // Success requires code 200 and a non-empty data URL; any other
                            // response shows the server's msg instead.
                            if (result.code == 200 && !TextUtils.isEmpty(result.data)) {
                                // 检查Dialog和Context是否有效
                                if (!isShowing() || getContext() == null) {
                                    // If the dialog was dismissed before the response arrived, the
                                    // URL is dropped, so no view is touched and no stale image is
                                    // attached to a later record.
                                    return;
                                }
                                // 上传成功，保存URL并显示图片
                                currentImageUrl = result.data;
                                // 隐藏拍照图标，显示图片
                                ivAddImage.setVisibility(View.GONE);
                                ivImage.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).load(result.data).into(ivImage);
                                ToastUtils.showShort("图片上传成功");
                            } else {
                                ToastUtils.showShort(result.msg);
                            }
                        },
                        new DefaultErrorConsumer<Throwable>(throwable -> {
                            // Network and parse errors get a generic retry message rather than the
                            // exception text.
                            ToastUtils.showShort("上传失败，请重试");
                        })
                );
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.flImageContainer) {

            // The picker is launched from the host fragment so the result comes back to it.
            // 打开图片选择
            ISListConfig.Builder builder = new ISListConfig.Builder();
            builder.multiSelect(false);
            builder.rememberSelected(false);
            builder.btnBgColor(-1);
            builder.statusBarColor = Color.parseColor("#CC0000");
            builder.title("选择图片");
            builder.titleColor(Color.WHITE);
            builder.titleBgColor(Color.parseColor("#CC0000"));
            builder.needCamera(true);
            builder.needCrop(false);
            // With single selection and a maximum of one, onActivityResult only ever needs the
            // first returned path.
            builder.maxNum(1);
            ISListConfig config = new ISListConfig(builder);
            // Passing host rather than an activity makes the result arrive in the fragment's
            // onActivityResult, which is the only way it reaches this dialog.
            ISNav.getInstance().toListActivity(host, config, REQUEST_IMAGE_SELECT);
        } else if (v.getId() == R.id.ivAddRecord) {
            // The text is trimmed, so a description made only of spaces is rejected just like an
            // empty one.
            String desc = etStockOutDesc.getText().toString().trim();
            if (TextUtils.isEmpty(desc)) {
                ToastUtils.showShort("请填写缺货备注说明");
                return;
            }

            // 创建新的缺货记录
            StockShortageNoteDTOS record = new StockShortageNoteDTOS();
            // The description is required, while the image URL set next may still be null when no
            // upload succeeded for this note.
            record.setShortageDesc(desc);
            // 保存图片URL（如果有的话）
            record.setImageUrl(currentImageUrl);
            
            // Index 0 places the newest note first in the list.
            recordAdapter.add(0, record);

            etStockOutDesc.setText("");
            // 清除图片
            currentImageUrl = null;
            // 重置图片显示状态
            ivImage.setVisibility(View.GONE);
            // Clearing the text, the URL and the image preview prepares the form for the next
            // note, so one uploaded image is never attached to two records.
            ivAddImage.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.btnSubmit) {
            // 点击提交按钮时，返回 recordList、cartMerchantGroup，并关闭窗口
            if (onSubmitListener != null) {
                // The listener receives recordList itself, not a copy, so later calls to
                // setRecords on this dialog would change what the listener holds.
                onSubmitListener.onSubmit(recordList, cartMerchantGroup);
            }
            // The dialog closes even when no listener is set.
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposableManager != null) {
            // Disposing stops delivery of any upload still in flight, so its callbacks never touch
            // this dialog's views after it stops.
            disposableManager.dispose();
            disposableManager = null;
        }
    }

    /**
     * The dialog's own record list, which its rows show and submit hands out.
     */
    public static List<StockShortageNoteDTOS> getRecordList(OutOfStockRemarkDialog dialog) {
        return dialog.recordList;
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.onSubmitListener = listener;
    }

    /**
     * 设置记录列表（供外部调用）
     */
    public void setRecords(List<StockShortageNoteDTOS> records) {
        // Replaces every record currently shown with the given list, in the dialog's own list
        // that the rows read and submit hands out.
        recordList.clear();
        // A null argument simply leaves the list empty.
        if (records != null) {
            recordList.addAll(records);
        }
        if (recordAdapter != null) {
            recordAdapter.notifyDataSetChanged();
        }
    }

}
