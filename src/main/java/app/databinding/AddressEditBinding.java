/*
 * Keeps references to the views of an address-editing form: three text inputs, a switch, a
 * location row with an icon, a save button and a toolbar binding, plus an AddressEditViewModel and
 * a click listener. The constructor runs the ViewDataBinding constructor before it assigns the
 * final view fields. The model and listener are bound in the abstract setters, and the getters
 * read those fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.address.AddressEditViewModel;

public abstract class AddressEditBinding extends ViewDataBinding {

    public final Button btnSave;
    public final EditText etDetailAddress;
    public final EditText etName;
    public final EditText etPhone;
    public final ImageView ivLoc;
    /**
     * Exposed as the framework Switch type, so its checked state is read and set directly through
     * this field.
     */
    public final Switch swDefault;
    public final ToolbarBinding toolbarLayout;
    public final TextView tvLocation;
    public AddressEditViewModel mViewModel;
    public View.OnClickListener mClickListener;

    public AddressEditBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnSave, EditText etDetailAddress, EditText etName,
        EditText etPhone, ImageView ivLoc, Switch swDefault, ToolbarBinding toolbarLayout,
        TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etDetailAddress = etDetailAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivLoc = ivLoc;
        this.swDefault = swDefault;
        this.toolbarLayout = toolbarLayout;
        this.tvLocation = tvLocation;
    }

    public abstract void setViewModel(AddressEditViewModel viewModel);

    public AddressEditViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
