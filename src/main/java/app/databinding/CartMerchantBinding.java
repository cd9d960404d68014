/*
 * Binds one merchant group row of a cart. It keeps final references to its buttons, checkbox,
 * location views, a goods RecyclerView and text views. A CartMerchantGroup.MerchantInfoDTODTO is
 * the row's data variable. The concrete subclass implements setMerchant to take the data.
 * getMerchant only reads the shared mMerchant field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.business.home.CartMerchantGroup;

public abstract class CartMerchantBinding extends ViewDataBinding {
    public final Button btnOrder;
    public final Button btnQuote;
    public final Button btnStockOut;
    public final CheckBox cbMerchant;
    public final ImageView ivGoodsList;
    public final ImageView ivLoc;
    public final LinearLayout llLoc;
    public final RecyclerView rvGoods;
    public final TextView tvAddress;
    public final TextView tvMerchantName;
    public final TextView tvMerchantTotal;
    public final View view;
    /**
     * This field is read by getMerchant and is null until the subclass setter or other code
     * assigns it. ShopHeaderBinding stores the same DTO type, so one merchant object can feed both
     * bindings.
     */
    public CartMerchantGroup.MerchantInfoDTODTO mMerchant;
    /**
     * The three Button parameters come first and are interchangeable to the compiler. Their order
     * must match btnOrder, btnQuote, btnStockOut exactly, or clicks land on the wrong action.
     */
    public CartMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOrder, Button btnQuote, Button btnStockOut, CheckBox cbMerchant, ImageView ivGoodsList, ImageView ivLoc, LinearLayout llLoc, RecyclerView rvGoods, TextView tvAddress, TextView tvMerchantName, TextView tvMerchantTotal, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOrder = btnOrder;
        this.btnQuote = btnQuote;
        this.btnStockOut = btnStockOut;
        this.cbMerchant = cbMerchant;
        this.ivGoodsList = ivGoodsList;
        this.ivLoc = ivLoc;
        this.llLoc = llLoc;
        this.rvGoods = rvGoods;
        this.tvAddress = tvAddress;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantTotal = tvMerchantTotal;
        this.view = view;
    }

    /**
     * This setter is abstract, so how the value is stored and when the views refresh depends
     * wholly on the subclass.
     */
    public abstract void setMerchant(CartMerchantGroup.MerchantInfoDTODTO merchant);

    public CartMerchantGroup.MerchantInfoDTODTO getMerchant() {
        return mMerchant;
    }
}
