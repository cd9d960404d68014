/*
 * Binds a toolbar to a ToolbarViewModel. Seven observables on the model drive the back icon's
 * visibility, the visibility of the right icon, right text, right note and the toolbar itself, and
 * the title and right-text strings. Three click commands go to the back icon, the right icon and
 * the right text. Each observable has a local index: executeBindings registers it under that
 * index, and a change returns through onFieldChange to the matching onChange method, which raises
 * that observable's bit. A new view model raises 0x80 and invalidateAll sets 0x100; both bits are
 * in every mask, so everything is re-read and re-registered, while a single observable change
 * updates only its own views.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ToolbarBinding;

public class LayoutToolbarBindingImpl extends ToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // BackVisible
    private static final int INDEX_BACK_VISIBLE = 0;
    // RightIconVisible
    private static final int INDEX_RIGHT_ICON_VISIBLE = 1;
    // RightTextVisible
    private static final int INDEX_RIGHT_TEXT_VISIBLE = 2;
    // TitleText
    private static final int INDEX_TITLE_TEXT = 3;
    // RightText
    private static final int INDEX_RIGHT_TEXT = 4;
    // RightnoteVisible
    private static final int INDEX_RIGHTNOTE_VISIBLE = 5;
    // ToolbarVisible
    private static final int INDEX_TOOLBAR_VISIBLE = 6;

    public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots, which the casts below assign as: toolbar in 0, back icon 1, title 2,
        // right text 3, right icon 4, right note 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observables this binding can listen to, one for each INDEX constant
        // from 0 to 6.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings matched on, through the inherited view fields.
        this.ivBack.setTag(null);
        this.ivRightIcon.setTag(null);
        this.ivRightNote.setTag(null);
        this.toolbar.setTag(null);
        this.tvRightText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask in executeBindings. The next pass therefore reads the
                // whole model, re-registers all seven observables and sets every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 matches the id that setToolbarViewModel passes to notifyPropertyChanged. Any other id
        // is refused with false.
        if (15 == variableId) {
            setToolbarViewModel((com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Like 0x100, 0x80 is in every mask. A new model, or null, makes the next pass
            // register each observable of the new model in place of the old one.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Returning true lets the base
        // class schedule a rebind; false drops the change.
        switch (localFieldId) {
            case INDEX_BACK_VISIBLE :
                return onChangeBackVisible(fieldId);
            case INDEX_RIGHT_ICON_VISIBLE :
                return onChangeRightIconVisible(fieldId);
            case INDEX_RIGHT_TEXT_VISIBLE :
                return onChangeRightTextVisible(fieldId);
            case INDEX_TITLE_TEXT :
                return onChangeTitleText(fieldId);
            case INDEX_RIGHT_TEXT :
                return onChangeRightText(fieldId);
            case INDEX_RIGHTNOTE_VISIBLE :
                return onChangeRightNoteVisible(fieldId);
            case INDEX_TOOLBAR_VISIBLE :
                return onChangeToolbarVisible(fieldId);
        }
        // Indexes outside 0 to 6 are ignored.
        return false;
    }
    // fieldId 0 means the whole observable changed
    public final boolean onChangeBackVisible(int fieldId) {
        // Only a whole-value change raises bit 0x1, which selects the back-icon block through mask
        // 0x181; any other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Raises 0x2, which reaches only the right icon's visibility through mask 0x182.
     */
    public final boolean onChangeRightIconVisible(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Raises 0x4, which reaches only the right text's visibility through mask 0x184.
     */
    public final boolean onChangeRightTextVisible(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Raises 0x8, which reaches only the title text through mask 0x188.
     */
    public final boolean onChangeTitleText(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Raises 0x10, which reaches only the right text's string through mask 0x190.
     */
    public final boolean onChangeRightText(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Raises 0x20, which reaches only the right note's visibility through mask 0x1a0.
     */
    public final boolean onChangeRightNoteVisible(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Raises 0x40, which reaches only the toolbar's own visibility through mask 0x1c0.
     */
    public final boolean onChangeToolbarVisible(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a change that arrives mid-pass
        // raises bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model or an observable is null. Every int
        // visibility stays 0, which equals View.VISIBLE, and null strings clear the texts.
        int toolbarViewModelBackVisibleViewVISIBLEViewGONE = 0;
        boolean toolbarViewModelBackVisibleGet = false;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        java.lang.String toolbarViewModelTitleTextGet = null;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        java.lang.String toolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelRightnoteVisibleObservable = null;
        int toolbarViewModelRightnoteVisibleObservableGet = 0;
        androidx.databinding.ObservableInt toolbarViewModelToolbarVisibleObservable = null;
        int toolbarViewModelToolbarVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> toolbarViewModelBackVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelRightIconOnClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelRightTextOnClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelBackOnClick = null;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;

        // 0x1ff is the union of bits 0x1 through 0x100; only the branch bits 0x200 and 0x400 fall
        // outside it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: backVisible.set(true) raises 0x1, and 0x1 & 0x181 is non-zero. So only this
            // block and the ivBack visibility update run, while the 0x180 click block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.backVisible
                        toolbarViewModelBackVisible = toolbarViewModel.backVisible;
                    }
                    // Registers this observable under index 0 in place of any earlier one, so
                    // later set calls on it reach onChangeBackVisible. With a null model, null is
                    // passed and the old listener is dropped.
                    updateRegistration(INDEX_BACK_VISIBLE, toolbarViewModelBackVisible);


                    java.lang.Boolean toolbarViewModelBackVisibleBoxed = null;
                    if (toolbarViewModelBackVisible != null) {
                        // read toolbarViewModel.backVisible.get()
                        toolbarViewModelBackVisibleBoxed = toolbarViewModelBackVisible.get();
                    }
                    // a missing value counts as hidden
                    toolbarViewModelBackVisibleGet = toolbarViewModelBackVisibleBoxed != null && toolbarViewModelBackVisibleBoxed;
                if((dirtyFlags & 0x181L) != 0) {
                    if(toolbarViewModelBackVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read toolbarViewModel.backVisible.get() ? View.VISIBLE : View.GONE
                    toolbarViewModelBackVisibleViewVISIBLEViewGONE = ((toolbarViewModelBackVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable
                        toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    updateRegistration(INDEX_RIGHT_ICON_VISIBLE, toolbarViewModelRightIconVisibleObservable);


                    // The int is later passed unchanged to setVisibility, so the observable must
                    // hold View.VISIBLE, INVISIBLE or GONE.
                    if (toolbarViewModelRightIconVisibleObservable != null) {
                        // read toolbarViewModel.rightIconVisibleObservable.get()
                        toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextVisibleObservable
                        toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    // Same registration as above, under index 2. Each block from here on registers
                    // its observable whenever its mask matches, even if the value read is
                    // unchanged.
                    updateRegistration(INDEX_RIGHT_TEXT_VISIBLE, toolbarViewModelRightTextVisibleObservable);


                    if (toolbarViewModelRightTextVisibleObservable != null) {
                        // read toolbarViewModel.rightTextVisibleObservable.get()
                        toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleText
                        toolbarViewModelTitleText = toolbarViewModel.titleText;
                    }
                    updateRegistration(INDEX_TITLE_TEXT, toolbarViewModelTitleText);


                    if (toolbarViewModelTitleText != null) {
                        // read toolbarViewModel.titleText.get()
                        toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightText
                        toolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(INDEX_RIGHT_TEXT, toolbarViewModelRightText);


                    if (toolbarViewModelRightText != null) {
                        // read toolbarViewModel.rightText.get()
                        toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                    }
            }
            // Mask 0x1a0 is the right-note bit 0x20 plus 0x180, the model and full-rebind bits.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightnoteVisibleObservable
                        toolbarViewModelRightnoteVisibleObservable = toolbarViewModel.rightnoteVisibleObservable;
                    }
                    updateRegistration(INDEX_RIGHTNOTE_VISIBLE, toolbarViewModelRightnoteVisibleObservable);


                    if (toolbarViewModelRightnoteVisibleObservable != null) {
                        // read toolbarViewModel.rightnoteVisibleObservable.get()
                        toolbarViewModelRightnoteVisibleObservableGet = toolbarViewModelRightnoteVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.toolbarVisibleObservable
                        toolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                    }
                    updateRegistration(INDEX_TOOLBAR_VISIBLE, toolbarViewModelToolbarVisibleObservable);


                    if (toolbarViewModelToolbarVisibleObservable != null) {
                        // read toolbarViewModel.toolbarVisibleObservable.get()
                        toolbarViewModelToolbarVisibleObservableGet = toolbarViewModelToolbarVisibleObservable.get();
                    }
            }
            // The click commands are plain fields, not observables. They are re-read only when the
            // model is replaced (0x80) or everything is invalidated (0x100).
            if ((dirtyFlags & 0x180L) != 0) {
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightIconOnClick
                    toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                    // read toolbarViewModel.rightTextOnClick
                    toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                    // read toolbarViewModel.backOnClick
                    toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Receives GONE when the model is null, because the boolean then stays false.
            this.ivBack.setVisibility(toolbarViewModelBackVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // All three commands are passed again together. With a null model they are all null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, toolbarViewModelBackOnClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivRightIcon, toolbarViewModelRightIconOnClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRightText, toolbarViewModelRightTextOnClick, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // With a null model this receives 0, which is View.VISIBLE, so the right icon shows
            // while the back icon is hidden.
            this.ivRightIcon.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.ivRightNote.setVisibility(toolbarViewModelRightnoteVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The same default applies here: with a null model the toolbar stays visible.
            this.toolbar.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
        }
        // tvRightText is updated from three separate blocks: text (0x190), visibility (0x184) and
        // click command (0x180). A change to one does not redo the other two.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightText, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.tvRightText.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A title change raises only 0x8, so this setText is the only view update it causes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, toolbarViewModelTitleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.backVisible
        flag 1 (0x2L): toolbarViewModel.rightIconVisibleObservable
        flag 2 (0x4L): toolbarViewModel.rightTextVisibleObservable
        flag 3 (0x8L): toolbarViewModel.titleText
        flag 4 (0x10L): toolbarViewModel.rightText
        flag 5 (0x20L): toolbarViewModel.rightnoteVisibleObservable
        flag 6 (0x40L): toolbarViewModel.toolbarVisibleObservable
        flag 7 (0x80L): toolbarViewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): !toolbarViewModel.backVisible.get()
        flag 10 (0x400L): toolbarViewModel.backVisible.get()
    flag mapping end*/
}
