/*
 * Holds typed references to a toolbar layout: the Toolbar itself, a back icon, a title, right-hand
 * text and two right-hand icons, with a bindable ToolbarViewModel. Other bindings in this package
 * hold one as a field for their included toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final ImageView ivRightNote;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvRightText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Named mToolbarViewModel rather than mViewModel and set with setToolbarViewModel, so setting
     * a containing screen's view model does not reach it through this class.
     */
    @Bindable
    public ToolbarViewModel mToolbarViewModel;

    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivRightIcon, ImageView ivRightNote, Toolbar toolbar,
            TextView tvRightText, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivRightIcon = ivRightIcon;
        this.ivRightNote = ivRightNote;
        this.toolbar = toolbar;
        this.tvRightText = tvRightText;
        this.tvTitle = tvTitle;
    }

    public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }
}
