/*
 * Holds typed references to an identity form and a bindable ToolbarViewModel. The form has name
 * and ID number inputs, front and back image slots (each made of a frame, an image and a delete
 * icon), a next button and an included toolbar. The views are fixed at construction. The view
 * model is written through the abstract setter and read through the getter, which returns null
 * until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class IdCardBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText etIdCard;

    @NonNull
    public final EditText etName;

    /**
     * Front and back each have a FrameLayout, an ImageView and a delete ImageView, so these fields
     * come in matching pairs.
     */
    @NonNull
    public final FrameLayout flIdBack;

    @NonNull
    public final FrameLayout flIdFront;

    @NonNull
    public final ImageView ivDeleteBack;

    @NonNull
    public final ImageView ivDeleteFront;

    @NonNull
    public final ImageView ivIdBack;

    @NonNull
    public final ImageView ivIdFront;

    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    public ToolbarViewModel mViewModel;

    public IdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext, EditText etIdCard, EditText etName, FrameLayout flIdBack,
            FrameLayout flIdFront, ImageView ivDeleteBack, ImageView ivDeleteFront,
            ImageView ivIdBack, ImageView ivIdFront, ToolbarBinding toolbar) {
        // Stores ten view references after the superclass call; none of them is reassigned later.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.flIdBack = flIdBack;
        this.flIdFront = flIdFront;
        this.ivDeleteBack = ivDeleteBack;
        this.ivDeleteFront = ivDeleteFront;
        this.ivIdBack = ivIdBack;
        this.ivIdFront = ivIdFront;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
