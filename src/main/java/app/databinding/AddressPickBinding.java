/*
 * Binds a list layout with the same kinds of views as AddressListBinding: a RecyclerView, a
 * SwipeRefreshLayout, an empty-view LinearLayout, an add button and a toolbar. It also takes an
 * AddressViewModel and a click listener. The views are stored once in the constructor, after the
 * ViewDataBinding super call. The model and listener go through abstract setters and are read back
 * by plain getters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvonex.custom.business.address.AddressViewModel;

public abstract class AddressPickBinding extends ViewDataBinding {

    public final Button btnAddAddress;
    public final LinearLayout llEmptyView;
    public final RecyclerView rvAddressList;
    /**
     * This class handles neither refresh gestures nor the spinner; it only exposes the widget.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarBinding toolbarLayout;
    public AddressViewModel mViewModel;
    public View.OnClickListener mClickListener;

    public AddressPickBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnAddAddress, LinearLayout llEmptyView,
        RecyclerView rvAddressList, SwipeRefreshLayout swipeRefresh, ToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddAddress = btnAddAddress;
        this.llEmptyView = llEmptyView;
        this.rvAddressList = rvAddressList;
        this.swipeRefresh = swipeRefresh;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(AddressViewModel viewModel);

    public AddressViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
