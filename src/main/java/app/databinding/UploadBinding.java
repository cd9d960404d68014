/*
 * Holds typed references to an upload form (an image RecyclerView, a remark input, an upload
 * button and an included toolbar), plus a bindable ToolbarViewModel written through the abstract
 * setter and read through the getter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class UploadBinding extends ViewDataBinding {
    @NonNull
    public final Button btnUpload;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Null until assigned; getViewModel returns it unchanged.
     */
    @Bindable
    public ToolbarViewModel mViewModel;

    public UploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnUpload, EditText etRemark, RecyclerView rvImages, ToolbarBinding toolbar) {
        // Stores the four view references once, after the superclass has taken the root and the
        // local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpload = btnUpload;
        this.etRemark = etRemark;
        this.rvImages = rvImages;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
