package com.galvonex.custom.ui.viewpager.vm;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 在这里可以进行item的操作
 * */
public class ViewPagerItemViewModel extends ItemViewModel<ViewPagerViewModel> {
    /**
     * Shown on the page and sent unchanged as the click event payload.
     */
    public String text;

    /**
     * Constructor of the ViewModel for each Item
     * @param viewModel ViewModel of the Parent
     * @param text  Text of this item
     */
    public ViewPagerItemViewModel(ViewPagerViewModel viewModel, String text) {
        super(viewModel);
        this.text = text;
    }

    /**
     * Handle the item onClick for current viewpager_item
     */
    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        // A click posts this item's text to the parent's itemClickEvent, so the parent decides
        // what the click does.
        @Override
        public void call() {
            //点击之后的逻辑思路
            viewModel.itemClickEvent.setValue(text);
        }
    });
}
