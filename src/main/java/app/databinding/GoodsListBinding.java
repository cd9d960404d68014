/*
 * Binds a goods list screen consisting of an included toolbar and a RecyclerView, with a click
 * listener and a ToolbarViewModel as its layout variables. The constructor only stores the two
 * views after the base ViewDataBinding setup. Each variable is set through a subclass's setter,
 * and the getters read the fields back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class GoodsListBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding include;

  /**
   * No adapter or layout manager is attached here; the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvGoodsList;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public ToolbarViewModel mViewModel;

  public GoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding include, RecyclerView rvGoodsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvGoodsList = rvGoodsList;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
