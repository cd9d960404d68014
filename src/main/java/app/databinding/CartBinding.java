/*
 * Holds the views of a cart screen together with one bindable ToolbarViewModel. The views are a
 * refreshable list, an empty-state view, a select-all check box, a delete button in a bottom bar
 * and an included toolbar. The constructor first hands the binding component, root view and local
 * field count to ViewDataBinding, then stores each view it was given. A subclass implements
 * setViewModel, while getViewModel only reads mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.weiget.EmptyView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteNormal;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as ToolbarBinding, so the toolbar's own views are reached through this nested binding
   * and not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Nothing in the constructor assigns it, so it stays null until a subclass or caller stores a
   * model here.
   */
  @Bindable
  public ToolbarViewModel mViewModel;

  /**
   * The caller must pass views in this exact order. Each argument lands in the field of the same
   * name, and the compiler only checks types.
   */
  public CartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteNormal, CheckBox cbAll, EmptyView emptyView, LinearLayout llBottomBar,
      RecyclerView rvCart, SmartRefreshLayout smartRefreshLayout, ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteNormal = btnDeleteNormal;
    this.cbAll = cbAll;
    this.emptyView = emptyView;
    this.llBottomBar = llBottomBar;
    this.rvCart = rvCart;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Abstract, so the subclass decides how a model reaches mViewModel and the views; the annotation
   * allows null.
   */
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
