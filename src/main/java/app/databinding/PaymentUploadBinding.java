/*
 * Binds a payment upload form with one button, a remark EditText and three numbered image slots.
 * Each slot has a FrameLayout, a delete ImageView and an image ImageView. A nested ToolbarBinding
 * covers the toolbar. The ToolbarViewModel variable enters through the abstract setter and is read
 * from mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class PaymentUploadBinding extends ViewDataBinding {
    public final Button btnUpload;
    public final EditText etRemark;

    /**
     * Slot numbering links these three groups: flPayImgN, ivDeleteN and ivPayImgN all belong to
     * slot N for N from 1 to 3. Code that touches one slot should use the same index in every
     * group.
     */
    public final FrameLayout flPayImg1;
    public final FrameLayout flPayImg2;
    public final FrameLayout flPayImg3;

    public final ImageView ivDelete1;
    public final ImageView ivDelete2;
    public final ImageView ivDelete3;
    public final ImageView ivPayImg1;
    public final ImageView ivPayImg2;
    public final ImageView ivPayImg3;

    public final ToolbarBinding toolbar;

    public ToolbarViewModel mViewModel;

    /**
     * All six ImageView parameters come in a row, the delete icons 1 to 3 first and then the
     * images 1 to 3. A shift of one position compiles but mixes up slots.
     */
    public PaymentUploadBinding(Object bindingComponent, View root, int localFieldCount, Button btnUpload, EditText etRemark, FrameLayout flPayImg1, FrameLayout flPayImg2, FrameLayout flPayImg3, ImageView ivDelete1, ImageView ivDelete2, ImageView ivDelete3, ImageView ivPayImg1, ImageView ivPayImg2, ImageView ivPayImg3,
                                   ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btnUpload = btnUpload;
        this.etRemark = etRemark;
        this.flPayImg1 = flPayImg1;
        this.flPayImg2 = flPayImg2;
        this.flPayImg3 = flPayImg3;
        this.ivDelete1 = ivDelete1;
        this.ivDelete2 = ivDelete2;
        this.ivDelete3 = ivDelete3;
        this.ivPayImg1 = ivPayImg1;
        this.ivPayImg2 = ivPayImg2;
        this.ivPayImg3 = ivPayImg3;
        this.toolbar = toolbar;
    }

    /**
     * The abstract setter lets the subclass decide storage and refresh. getViewModel returns null
     * before any assignment.
     */
    public abstract void setViewModel(ToolbarViewModel viewModel);

    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
