/*
 * Holds an edit-profile form: an avatar image, a nickname field, a submit button and an included
 * toolbar, plus a bindable click listener and ModifyInfoViewModel. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding first, then stores each
 * view. Setters are abstract, and the getters only read fields that are null until assigned.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.mine.ModifyInfoViewModel;

public abstract class ModifyInfoBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatButton, so the constructor only accepts that class or a subclass for this
   * slot.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The nested ToolbarBinding through which the toolbar's views are reached.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @Bindable
  public OnClickListener mClickListener;

  /**
   * Typed to ModifyInfoViewModel; getViewModel returns it as stored, including null.
   */
  @Bindable
  public ModifyInfoViewModel mViewModel;

  public ModifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, EditText etNickname, ImageView ivAvatar,
      ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable ModifyInfoViewModel viewModel);

  @Nullable
  public ModifyInfoViewModel getViewModel() {
    return mViewModel;
  }
}
