/*
 * Holds a search screen together with a bindable click listener and ToolbarViewModel. The views
 * are a search field with a delete icon, a refreshable result list, an empty-state view, a
 * container and an included toolbar. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding, then stores each view in the field of the same name.
 * Setters are abstract, and the getters only return their fields.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.weiget.EmptyView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText etSearch;

  /**
   * The toolbar's views live inside this nested ToolbarBinding rather than as fields here.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * The refresh container around the list in recycleview.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @Bindable
  public OnClickListener mClickListener;

  /**
   * Uses ToolbarViewModel, not a search-specific type, so setViewModel accepts only that type or a
   * subtype.
   */
  @Bindable
  public ToolbarViewModel mViewModel;

  /**
   * Callers must keep this argument order, since each argument is copied into the field of the
   * same name with no checks beyond its type.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, EditText etSearch, ToolbarBinding include, ImageView ivDelete,
      LinearLayout linear, RecyclerView recycleview, SmartRefreshLayout refreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.include = include;
    this.ivDelete = ivDelete;
    this.linear = linear;
    this.recycleview = recycleview;
    this.refreshlayout = refreshlayout;
  }

  /**
   * Abstract; how one listener is attached to the search views is decided by the subclass.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
