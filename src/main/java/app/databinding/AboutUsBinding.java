/*
 * Holds a layout's views as final fields, along with an AboutUsViewModel and a click listener, on
 * top of ViewDataBinding. The constructor passes the root and counts to the superclass and then
 * stores each view, so the references never change afterwards. Binding the model or the listener
 * is abstract and left to a concrete subclass; the getters only read the fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.mine.AboutUsViewModel;

public abstract class AboutUsBinding extends ViewDataBinding {

    public final LinearLayout layoutAgreement;
    public final LinearLayout layoutCheckUpdate;
    public final LinearLayout layoutIntro;
    public final LinearLayout layoutPrivacy;
    public final ToolbarBinding toolbarLayout;
    public final TextView tvVersion;
    /**
     * Defaults to null and nothing in this class writes it, so getViewModel returns null until a
     * setter implementation assigns it.
     */
    public AboutUsViewModel mViewModel;
    public View.OnClickListener mClickListener;

    public AboutUsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout layoutAgreement, LinearLayout layoutCheckUpdate,
        LinearLayout layoutIntro, LinearLayout layoutPrivacy, ToolbarBinding toolbarLayout,
        TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAgreement = layoutAgreement;
        this.layoutCheckUpdate = layoutCheckUpdate;
        this.layoutIntro = layoutIntro;
        this.layoutPrivacy = layoutPrivacy;
        this.toolbarLayout = toolbarLayout;
        this.tvVersion = tvVersion;
    }

    public abstract void setViewModel(AboutUsViewModel viewModel);

    public AboutUsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
