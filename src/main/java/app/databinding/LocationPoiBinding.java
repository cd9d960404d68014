/*
 * Holds a location search screen: a search EditText, a list of points, a city label and an
 * included toolbar. It also holds two bindable variables, a click listener and a
 * LocationPOIViewModel. The constructor passes the binding component, root view and local field
 * count to ViewDataBinding, then stores each view under the field of the same name. Setters are
 * left abstract for a subclass, and each getter only returns its field, which is null until
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.business.mine.LocationPOIViewModel;

public abstract class LocationPoiBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvPoi;

  /**
   * A nested ToolbarBinding, so toolbar views are reached through it rather than through fields
   * here.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvCity;

  @Bindable
  public OnClickListener mClickListener;

  /**
   * Typed to LocationPOIViewModel, so setViewModel accepts only that type or a subtype.
   */
  @Bindable
  public LocationPOIViewModel mViewModel;

  public LocationPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView rvPoi, ToolbarBinding toolbarLayout, TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvPoi = rvPoi;
    this.toolbarLayout = toolbarLayout;
    this.tvCity = tvCity;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable LocationPOIViewModel viewModel);

  @Nullable
  public LocationPOIViewModel getViewModel() {
    return mViewModel;
  }
}
