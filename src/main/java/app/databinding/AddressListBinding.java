/*
 * Holds a list screen's views: a RecyclerView, a SwipeRefreshLayout, an empty-state LinearLayout,
 * an add button and a toolbar binding, together with an AddressViewModel and a click listener. The
 * constructor calls ViewDataBinding first and then fixes the view fields. The abstract setters
 * bind the model and listener, and the getters return what was stored, which is null before that.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvonex.custom.business.address.AddressViewModel;

public abstract class AddressListBinding extends ViewDataBinding {

    public final Button btnAddAddress;
    public final LinearLayout llEmptyView;
    /**
     * Only the reference is kept here; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView rvAddressList;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarBinding toolbarLayout;
    public AddressViewModel mViewModel;
    public View.OnClickListener mClickListener;

    public AddressListBinding(Object _bindingComponent, View _root,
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
