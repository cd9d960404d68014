/*
 * Maps each data-binding variable name to an int id. The names are numbered from 1 in alphabetical
 * order, and _all is 0.
 */
package com.galvonex.custom;

/**
 * Binding variable ids, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
    /**
     * Data binding uses 0 to mean every property of the bound object changed.
     */
    public static final int _all = 0;
    public static final int address = 1;
    public static final int bean = 2;
    public static final int clickListener = 3;
    public static final int data = 4;
    public static final int goods = 5;
    public static final int goodsData = 6;
    public static final int item = 7;
    public static final int itemP = 8;
    public static final int listener = 9;
    public static final int merchant = 10;
    public static final int position = 11;
    public static final int recommend = 12;
    public static final int record = 13;
    public static final int shopData = 14;
    public static final int toolbarViewModel = 15;
    /**
     * IdAuthFragment.initVariableId returns the literal 16, which matches this value, so
     * renumbering here would not reach it.
     */
    public static final int viewModel = 16;
}
