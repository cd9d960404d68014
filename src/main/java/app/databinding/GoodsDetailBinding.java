/*
 * Exposes the views of a detail layout as final fields fixed in the constructor, alongside a
 * ToolbarViewModel that a concrete subclass assigns through setViewModel and that getViewModel
 * reads back. The fields only hold references, and no method here changes what the views show.
 * Content is written by whoever owns this binding or by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.youth.banner.Banner;

public abstract class GoodsDetailBinding extends ViewDataBinding {
  /**
   * Public and mutable, unlike the view fields; null until a subclass stores a model, which
   * getViewModel then returns.
   */
  public ToolbarViewModel mViewModel;
  public final Banner banner;
  public final Button btnAddCart;
  public final LinearLayout dp;
  public final FrameLayout flCart;
  public final ImageView ivDetail1;
  public final ImageView ivDetail2;
  public final ImageView ivDetail3;
  public final ImageView ivGwc;
  public final LinearLayout llPrice;
  public final ScrollView scrollView;
  /**
   * Nested binding of an included toolbar layout; its views are reached through this object rather
   * than as direct fields.
   */
  public final ToolbarBinding toolbarLayout;
  public final TextView tvGoodsName;
  public final TextView tvNum;
  public final TextView tvPrice;
  public final TextView tvSoldCount;
  /**
   * Several parameters share a type (four ImageViews, four TextViews, two LinearLayouts), so
   * passing them in the wrong order still compiles but wires the wrong views. Each argument is
   * stored exactly as given.
   */
  public GoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Banner banner, Button btnAddCart, LinearLayout dp,
                               FrameLayout flCart, ImageView ivDetail1, ImageView ivDetail2,
                               ImageView ivDetail3, ImageView ivGwc, LinearLayout llPrice,
                               ScrollView scrollView, ToolbarBinding toolbarLayout,
                               TextView tvGoodsName, TextView tvNum, TextView tvPrice,
                               TextView tvSoldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnAddCart = btnAddCart;
    this.dp = dp;
    this.flCart = flCart;
    this.ivDetail1 = ivDetail1;
    this.ivDetail2 = ivDetail2;
    this.ivDetail3 = ivDetail3;
    this.ivGwc = ivGwc;
    this.llPrice = llPrice;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSoldCount = tvSoldCount;
  }
  public abstract void setViewModel(ToolbarViewModel viewModel);
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
