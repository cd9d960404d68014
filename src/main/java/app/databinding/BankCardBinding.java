/*
 * Holds fixed references to the views of a form with three text fields, a submit button, a card
 * image area and a nested ToolbarBinding. It leaves the ToolbarViewModel variable to a concrete
 * subclass. Callers build it once with every view, and can then read any view directly. The view
 * model flows in through setViewModel and back out through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class BankCardBinding extends ViewDataBinding {
    public final Button btnSubmit;
    public final EditText etAccountName;
    public final EditText etBankCardNo;
    public final EditText etBankName;
    public final FrameLayout flBankCard;
    public final ImageView ivBankCard;
    public final ImageView ivDeleteBank;

    public final ToolbarBinding toolbar;

    /**
     * This field is public and mutable, so it holds whatever was last written to it. That may be
     * the subclass setter or any other code. It stays null until something assigns it.
     */
    public ToolbarViewModel mViewModel;

    /**
     * Views are matched by position only. The three EditText parameters sit side by side, so
     * swapping two of them still compiles but points each field at the wrong input.
     */
    public BankCardBinding(Object bindingComponent, View root, int localFieldCount, Button btnSubmit, EditText etAccountName, EditText etBankCardNo, EditText etBankName, FrameLayout flBankCard, ImageView ivBankCard, ImageView ivDeleteBank,
                              ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etAccountName = etAccountName;
        this.etBankCardNo = etBankCardNo;
        this.etBankName = etBankName;
        this.flBankCard = flBankCard;
        this.ivBankCard = ivBankCard;
        this.ivDeleteBank = ivDeleteBank;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ToolbarViewModel viewModel);

    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
