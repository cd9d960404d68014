/*
 * Pairs a layout whose single referenced view is a Button with a ViewPagerItemViewModel.
 * setViewModel is abstract for a concrete subclass, and getViewModel returns the public mViewModel
 * field, which is null before assignment.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.viewpager.vm.ViewPagerItemViewModel;

public abstract class ViewPagerItemBinding extends ViewDataBinding {
  public ViewPagerItemViewModel mViewModel;
  public final Button tvContent;
  public ViewPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }
  public abstract void setViewModel(ViewPagerItemViewModel viewModel);
  public ViewPagerItemViewModel getViewModel() {
    return mViewModel;
  }
}
