/*
 * Binds one recommendation entry: an avatar ImageView and TextViews for name, order amount and
 * commission amount, plus a RecommendListBean variable set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.mine.RecommendListBean;

public abstract class RecommendItemBinding extends ViewDataBinding {
  @Nullable
  public final ImageView ivAvatar;

  @Nullable
  public final TextView tvCommissionAmount;

  @Nullable
  public final TextView tvName;

  @Nullable
  public final TextView tvOrderAmount;

  /**
   * Views are stored in alphabetical order of field name: ivAvatar, tvCommissionAmount, tvName,
   * tvOrderAmount.
   */
  public RecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvCommissionAmount, TextView tvName, TextView tvOrderAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvName = tvName;
    this.tvOrderAmount = tvOrderAmount;
  }

  /**
   * The implementation is left to a subclass; getRecommend() only reads mRecommend and returns
   * null until it has been assigned.
   */
  public abstract void setRecommend(@Nullable RecommendListBean recommend);

  @Nullable
  public RecommendListBean getRecommend() {
    return mRecommend;
  }

  public RecommendListBean mRecommend;
}
