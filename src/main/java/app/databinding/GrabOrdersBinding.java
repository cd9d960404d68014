/*
 * Ties a layout holding a RecyclerView, an EmptyView and a LinearLayout to a GrabOrdersViewModel
 * and a click listener. Both setters are abstract, so a concrete subclass decides how the values
 * reach the views. The getters return the public fields mClickListener and mViewModel as they
 * stand, which is null before assignment.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.business.graborders.GrabOrdersViewModel;
import com.galvonex.custom.common.weiget.EmptyView;

public abstract class GrabOrdersBinding extends ViewDataBinding {
  public View.OnClickListener mClickListener;
  public GrabOrdersViewModel mViewModel;
  /**
   * The view references are fixed once in the constructor; only the listener and the model can
   * change later.
   */
  public final RecyclerView commissionRecyclerView;
  public final EmptyView emptyView;
  public final LinearLayout linear;
  public GrabOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView commissionRecyclerView, EmptyView emptyView,
                              LinearLayout linear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commissionRecyclerView = commissionRecyclerView;
    this.emptyView = emptyView;
    this.linear = linear;
  }
  public abstract void setClickListener(View.OnClickListener clickListener);
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
  public abstract void setViewModel(GrabOrdersViewModel viewModel);
  public GrabOrdersViewModel getViewModel() {
    return mViewModel;
  }
}
