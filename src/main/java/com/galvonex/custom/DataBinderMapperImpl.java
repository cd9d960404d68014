/*
 * Maps Android layout resource ids to data-binding classes for 106 layouts. getDataBinder turns a
 * resource id into a small internal number through a static table, checks the root view's tag
 * against the one string expected for that layout, and constructs the matching binding. Internal
 * ids 101 to 106 are handed to internalGetViewDataBinding0. getLayoutId works in the reverse
 * direction, from tag string to resource id, through a map built on demand in InnerLayoutIdLookup,
 * and convertBrIdToString turns binding-variable ids 0 to 16 into names held by InnerBrLookup.
 * collectDependencies returns the mappers of two further packages, and all lookup tables are
 * static and filled during class initialization.
 */
package com.galvonex.custom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.StringUtils2;

import com.galvonex.custom.databinding.ActivityBasicListBindingImpl;
import com.galvonex.custom.databinding.ActivityForgetPwdBindingImpl;
import com.galvonex.custom.databinding.ActivityImageViewerBindingImpl;
import com.galvonex.custom.databinding.ActivityLoginBindingImpl;
import com.galvonex.custom.databinding.ActivityMainBindingImpl;
import com.galvonex.custom.databinding.ActivityRegisterBindingImpl;
import com.galvonex.custom.databinding.ActivitySplashBindingImpl;
import com.galvonex.custom.databinding.ActivityTabBarBindingImpl;
import com.galvonex.custom.databinding.ActivityWebViewBindingImpl;
import com.galvonex.custom.databinding.AdapterItemBindingImpl;
import com.galvonex.custom.databinding.DialogBasicBindingImpl;
import com.galvonex.custom.databinding.FragmentAboutUsBindingImpl;
import com.galvonex.custom.databinding.FragmentAddressEditBindingImpl;
import com.galvonex.custom.databinding.FragmentAddressListBindingImpl;
import com.galvonex.custom.databinding.FragmentAddressListOrderBindingImpl;
import com.galvonex.custom.databinding.FragmentAllShopListBindingImpl;
import com.galvonex.custom.databinding.FragmentBankAuthBindingImpl;
import com.galvonex.custom.databinding.FragmentBannerPosterDetailBindingImpl;
import com.galvonex.custom.databinding.FragmentBasicListBindingImpl;
import com.galvonex.custom.databinding.FragmentBasicWebviewBindingImpl;
import com.galvonex.custom.databinding.FragmentCartGoodsListBindingImpl;
import com.galvonex.custom.databinding.FragmentEditOrderConfirmBindingImpl;
import com.galvonex.custom.databinding.FragmentEditPwdBindingImpl;
import com.galvonex.custom.databinding.FragmentFeedBackBindingImpl;
import com.galvonex.custom.databinding.FragmentGoodsDetailBindingImpl;
import com.galvonex.custom.databinding.FragmentGrabOrdersBindingImpl;
import com.galvonex.custom.databinding.FragmentHomeBindingImpl;
import com.galvonex.custom.databinding.FragmentIdAuthBindingImpl;
import com.galvonex.custom.databinding.FragmentIncomeRecordBindingImpl;
import com.galvonex.custom.databinding.FragmentInspectResultUploadBindingImpl;
import com.galvonex.custom.databinding.FragmentLocationPOIBindingImpl;
import com.galvonex.custom.databinding.FragmentMerchantQualificationBindingImpl;
import com.galvonex.custom.databinding.FragmentMineBindingImpl;
import com.galvonex.custom.databinding.FragmentModifyinfoBindingImpl;
import com.galvonex.custom.databinding.FragmentMyWalletBindingImpl;
import com.galvonex.custom.databinding.FragmentOrderActivityApplyBindingImpl;
import com.galvonex.custom.databinding.FragmentOrderConfirmBindingImpl;
import com.galvonex.custom.databinding.FragmentOrderDetailBindingImpl;
import com.galvonex.custom.databinding.FragmentOrderFinalConfirmBindingImpl;
import com.galvonex.custom.databinding.FragmentOrderListBindingImpl;
import com.galvonex.custom.databinding.FragmentPayDetailBindingImpl;
import com.galvonex.custom.databinding.FragmentPayResultUploadBindingImpl;
import com.galvonex.custom.databinding.FragmentProductListBindingImpl;
import com.galvonex.custom.databinding.FragmentProductSearchBindingImpl;
import com.galvonex.custom.databinding.FragmentRecommendListBindingImpl;
import com.galvonex.custom.databinding.FragmentRefundApplyBindingImpl;
import com.galvonex.custom.databinding.FragmentRefundApplyRecordListBindingImpl;
import com.galvonex.custom.databinding.FragmentRefundDetailBindingImpl;
import com.galvonex.custom.databinding.FragmentRefundGoodsBindingImpl;
import com.galvonex.custom.databinding.FragmentRefundRecordListBindingImpl;
import com.galvonex.custom.databinding.FragmentSearchGoodsBindingImpl;
import com.galvonex.custom.databinding.FragmentShareBindingImpl;
import com.galvonex.custom.databinding.FragmentShopBindingImpl;
import com.galvonex.custom.databinding.FragmentShopGoodsBindingImpl;
import com.galvonex.custom.databinding.FragmentShopListBindingImpl;
import com.galvonex.custom.databinding.FragmentShoppingCartBindingImpl;
import com.galvonex.custom.databinding.FragmentStoreInfoBindingImpl;
import com.galvonex.custom.databinding.FragmentTypeOneDetailBindingImpl;
import com.galvonex.custom.databinding.FragmentTypeOneListBindingImpl;
import com.galvonex.custom.databinding.GrabOrdersItemBindingImpl;
import com.galvonex.custom.databinding.ItemAddressBindingImpl;
import com.galvonex.custom.databinding.ItemAddressOrderBindingImpl;
import com.galvonex.custom.databinding.ItemAgentAuthorizationImgBindingImpl;
import com.galvonex.custom.databinding.ItemBannerPosterImageBindingImpl;
import com.galvonex.custom.databinding.ItemCartGoodsBindingImpl;
import com.galvonex.custom.databinding.ItemCartGoodsListBindingImpl;
import com.galvonex.custom.databinding.ItemCartMerchantBindingImpl;
import com.galvonex.custom.databinding.ItemCartShopBindingImpl;
import com.galvonex.custom.databinding.ItemCategoryLeftBindingImpl;
import com.galvonex.custom.databinding.ItemGoodsImageBindingImpl;
import com.galvonex.custom.databinding.ItemGoodsRightBindingImpl;
import com.galvonex.custom.databinding.ItemHomeBrandListBindingImpl;
import com.galvonex.custom.databinding.ItemHomeCategoryListBindingImpl;
import com.galvonex.custom.databinding.ItemHomeChardListBindingImpl;
import com.galvonex.custom.databinding.ItemHomeGoodsListBindingImpl;
import com.galvonex.custom.databinding.ItemHomeHorizontalListBindingImpl;
import com.galvonex.custom.databinding.ItemImageUploadBindingImpl;
import com.galvonex.custom.databinding.ItemIncomeRecordBindingImpl;
import com.galvonex.custom.databinding.ItemMerchantQuoteBindingImpl;
import com.galvonex.custom.databinding.ItemMyWalletBindingImpl;
import com.galvonex.custom.databinding.ItemOrderGoodsBindingImpl;
import com.galvonex.custom.databinding.ItemOrderGoodsThumbBindingImpl;
import com.galvonex.custom.databinding.ItemOrderListBindingImpl;
import com.galvonex.custom.databinding.ItemOrderListMultiGoodsBindingImpl;
import com.galvonex.custom.databinding.ItemPayImageBindingImpl;
import com.galvonex.custom.databinding.ItemProductBindingImpl;
import com.galvonex.custom.databinding.ItemRecommendBindingImpl;
import com.galvonex.custom.databinding.ItemRefundGoodsBindingImpl;
import com.galvonex.custom.databinding.ItemRefundGoodsDetailBindingImpl;
import com.galvonex.custom.databinding.ItemRefundImageDisplayBindingImpl;
import com.galvonex.custom.databinding.ItemRefundRecordBindingImpl;
import com.galvonex.custom.databinding.ItemSearchGoodsBindingImpl;
import com.galvonex.custom.databinding.ItemShopBindingImpl;
import com.galvonex.custom.databinding.ItemShopGoodsBindingImpl;
import com.galvonex.custom.databinding.ItemShopListBindingImpl;
import com.galvonex.custom.databinding.ItemShopPriceBindingImpl;
import com.galvonex.custom.databinding.ItemShopQuoteGoodsBindingImpl;
import com.galvonex.custom.databinding.ItemShoppingCartGoodsBindingImpl;
import com.galvonex.custom.databinding.ItemSpecOptionBindingImpl;
import com.galvonex.custom.databinding.ItemStockOutRecordBindingImpl;
import com.galvonex.custom.databinding.ItemSubCategoryBindingImpl;
import com.galvonex.custom.databinding.ItemTypeOneListBindingImpl;
import com.galvonex.custom.databinding.ItemViewpagerBindingImpl;
import com.galvonex.custom.databinding.ItemViewpagerImageBindingImpl;
import com.galvonex.custom.databinding.LayoutToolbarBindingImpl;
import com.galvonex.custom.databinding.PopupCartSpecBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookup methods of the androidx DataBinderMapper and declares no instance fields,
 * so every instance behaves the same. Each result depends only on the arguments, the view's tag
 * and the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "layout not handled here", so no constant may be 0. Each value only
   * has to be unique and match one switch case; the numbers need not follow declaration order.
   */
  private static final int LAYOUT_ACTIVITYBASICLIST = 1;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 2;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYREGISTER = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYTABBAR = 8;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 9;

  private static final int LAYOUT_ADAPTERITEM = 10;

  private static final int LAYOUT_DIALOGBASIC = 11;

  private static final int LAYOUT_FRAGMENTABOUTUS = 12;

  private static final int LAYOUT_FRAGMENTADDRESSEDIT = 13;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 14;

  private static final int LAYOUT_FRAGMENTADDRESSLISTORDER = 15;

  private static final int LAYOUT_FRAGMENTALLSHOPLIST = 16;

  private static final int LAYOUT_FRAGMENTBANKAUTH = 17;

  private static final int LAYOUT_FRAGMENTBANNERPOSTERDETAIL = 18;

  private static final int LAYOUT_FRAGMENTBASICLIST = 19;

  private static final int LAYOUT_FRAGMENTBASICWEBVIEW = 20;

  private static final int LAYOUT_FRAGMENTCARTGOODSLIST = 21;

  private static final int LAYOUT_FRAGMENTEDITORDERCONFIRM = 22;

  private static final int LAYOUT_FRAGMENTEDITPWD = 23;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 24;

  private static final int LAYOUT_FRAGMENTGOODSDETAIL = 25;

  private static final int LAYOUT_FRAGMENTGRABORDERS = 26;

  private static final int LAYOUT_FRAGMENTHOME = 27;

  private static final int LAYOUT_FRAGMENTIDAUTH = 28;

  private static final int LAYOUT_FRAGMENTINCOMERECORD = 29;

  private static final int LAYOUT_FRAGMENTINSPECTRESULTUPLOAD = 30;

  private static final int LAYOUT_FRAGMENTLOCATIONPOI = 31;

  private static final int LAYOUT_FRAGMENTMERCHANTQUALIFICATION = 32;

  private static final int LAYOUT_FRAGMENTMINE = 33;

  private static final int LAYOUT_FRAGMENTMODIFYINFO = 34;

  private static final int LAYOUT_FRAGMENTMYWALLET = 35;

  private static final int LAYOUT_FRAGMENTORDERACTIVITYAPPLY = 36;

  private static final int LAYOUT_FRAGMENTORDERCONFIRM = 37;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 38;

  private static final int LAYOUT_FRAGMENTORDERFINALCONFIRM = 39;

  private static final int LAYOUT_FRAGMENTORDERLIST = 40;

  private static final int LAYOUT_FRAGMENTPAYDETAIL = 41;

  private static final int LAYOUT_FRAGMENTPAYRESULTUPLOAD = 42;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 43;

  private static final int LAYOUT_FRAGMENTPRODUCTSEARCH = 44;

  private static final int LAYOUT_FRAGMENTRECOMMENDLIST = 45;

  private static final int LAYOUT_FRAGMENTREFUNDAPPLY = 46;

  private static final int LAYOUT_FRAGMENTREFUNDAPPLYRECORDLIST = 47;

  private static final int LAYOUT_FRAGMENTREFUNDDETAIL = 48;

  private static final int LAYOUT_FRAGMENTREFUNDGOODS = 49;

  private static final int LAYOUT_FRAGMENTREFUNDRECORDLIST = 50;

  private static final int LAYOUT_FRAGMENTSEARCHGOODS = 51;

  private static final int LAYOUT_FRAGMENTSHARE = 52;

  private static final int LAYOUT_FRAGMENTSHOP = 53;

  private static final int LAYOUT_FRAGMENTSHOPGOODS = 54;

  private static final int LAYOUT_FRAGMENTSHOPLIST = 55;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 56;

  private static final int LAYOUT_FRAGMENTSTOREINFO = 57;

  private static final int LAYOUT_FRAGMENTTYPEONEDETAIL = 58;

  private static final int LAYOUT_FRAGMENTTYPEONELIST = 59;

  private static final int LAYOUT_GRABORDERSITEM = 60;

  private static final int LAYOUT_ITEMADDRESS = 61;

  private static final int LAYOUT_ITEMADDRESSORDER = 62;

  private static final int LAYOUT_ITEMAGENTAUTHORIZATIONIMG = 63;

  private static final int LAYOUT_ITEMBANNERPOSTERIMAGE = 64;

  private static final int LAYOUT_ITEMCARTGOODS = 65;

  private static final int LAYOUT_ITEMCARTGOODSLIST = 66;

  private static final int LAYOUT_ITEMCARTMERCHANT = 67;

  private static final int LAYOUT_ITEMCARTSHOP = 68;

  private static final int LAYOUT_ITEMCATEGORYLEFT = 69;

  private static final int LAYOUT_ITEMGOODSIMAGE = 70;

  private static final int LAYOUT_ITEMGOODSRIGHT = 71;

  private static final int LAYOUT_ITEMHOMEBRANDLIST = 72;

  private static final int LAYOUT_ITEMHOMECATEGORYLIST = 73;

  private static final int LAYOUT_ITEMHOMECHARDLIST = 74;

  private static final int LAYOUT_ITEMHOMEGOODSLIST = 75;

  private static final int LAYOUT_ITEMHOMEHORIZONTALLIST = 76;

  private static final int LAYOUT_ITEMIMAGEUPLOAD = 77;

  private static final int LAYOUT_ITEMINCOMERECORD = 78;

  private static final int LAYOUT_ITEMMERCHANTQUOTE = 79;

  private static final int LAYOUT_ITEMMYWALLET = 80;

  private static final int LAYOUT_ITEMORDERGOODS = 81;

  private static final int LAYOUT_ITEMORDERGOODSTHUMB = 82;

  private static final int LAYOUT_ITEMORDERLIST = 83;

  private static final int LAYOUT_ITEMORDERLISTMULTIGOODS = 84;

  private static final int LAYOUT_ITEMPAYIMAGE = 85;

  private static final int LAYOUT_ITEMPRODUCT = 86;

  private static final int LAYOUT_ITEMRECOMMEND = 87;

  private static final int LAYOUT_ITEMREFUNDGOODS = 88;

  private static final int LAYOUT_ITEMREFUNDGOODSDETAIL = 89;

  private static final int LAYOUT_ITEMREFUNDIMAGEDISPLAY = 90;

  private static final int LAYOUT_ITEMREFUNDRECORD = 91;

  private static final int LAYOUT_ITEMSEARCHGOODS = 92;

  private static final int LAYOUT_ITEMSHOP = 93;

  private static final int LAYOUT_ITEMSHOPGOODS = 94;

  private static final int LAYOUT_ITEMSHOPLIST = 95;

  /**
   * Declared out of numeric order, with 98 placed between 95 and 96. Only the value matters, since
   * the switch in getDataBinder matches on values, not on where these fields are declared.
   */
  private static final int LAYOUT_ITEMSHOPPINGCARTGOODS = 98;

  private static final int LAYOUT_ITEMSHOPPRICE = 96;

  private static final int LAYOUT_ITEMSHOPQUOTEGOODS = 97;

  private static final int LAYOUT_ITEMSPECOPTION = 99;

  /**
   * 100 is the highest id handled directly in getDataBinder's switch. A layout given a larger
   * number needs its case in internalGetViewDataBinding0 instead; without one, getDataBinder
   * returns null for it after the tag check.
   */
  private static final int LAYOUT_ITEMSTOCKOUTRECORD = 100;

  /**
   * First of the six ids, 101 to 106, whose bindings are built only by internalGetViewDataBinding0
   * and not by the switch in getDataBinder.
   */
  private static final int LAYOUT_ITEMSUBCATEGORY = 101;

  private static final int LAYOUT_ITEMTYPEONELIST = 102;

  private static final int LAYOUT_ITEMVIEWPAGER = 103;

  private static final int LAYOUT_ITEMVIEWPAGERIMAGE = 104;

  private static final int LAYOUT_LAYOUTTOOLBAR = 105;

  /**
   * Highest internal id. It equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_POPUPCARTSPEC = 106;

  /**
   * Translates R.layout resource ids, which are large arbitrary ints, into the compact internal
   * ids above, so that both switches match on constants declared in this class. It is sized for
   * the 106 entries put in the static block below, and keys not present read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

  static {
    // Runs once when the class is initialized, before any method here can read the table. A layout
    // left out of this block makes getDataBinder return null for it even if a case exists below. A
    // layout listed here with no case in either switch also yields null, after its tag has been
    // checked for null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_list, LAYOUT_ACTIVITYBASICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_bar, LAYOUT_ACTIVITYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item, LAYOUT_ADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basic, LAYOUT_DIALOGBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_edit, LAYOUT_FRAGMENTADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list_order, LAYOUT_FRAGMENTADDRESSLISTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_shop_list, LAYOUT_FRAGMENTALLSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_auth, LAYOUT_FRAGMENTBANKAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banner_poster_detail, LAYOUT_FRAGMENTBANNERPOSTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_list, LAYOUT_FRAGMENTBASICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_webview, LAYOUT_FRAGMENTBASICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_goods_list, LAYOUT_FRAGMENTCARTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_order_confirm, LAYOUT_FRAGMENTEDITORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_pwd, LAYOUT_FRAGMENTEDITPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_back, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grab_orders, LAYOUT_FRAGMENTGRABORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_auth, LAYOUT_FRAGMENTIDAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_record, LAYOUT_FRAGMENTINCOMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inspect_result_upload, LAYOUT_FRAGMENTINSPECTRESULTUPLOAD);
    // If this layout resource is renamed, three things must change together because each is
    // matched exactly: the R.layout reference here, the tag string in the
    // LAYOUT_FRAGMENTLOCATIONPOI case, and the key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_p_o_i, LAYOUT_FRAGMENTLOCATIONPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_qualification, LAYOUT_FRAGMENTMERCHANTQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modifyinfo, LAYOUT_FRAGMENTMODIFYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_wallet, LAYOUT_FRAGMENTMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_activity_apply, LAYOUT_FRAGMENTORDERACTIVITYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_confirm, LAYOUT_FRAGMENTORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_final_confirm, LAYOUT_FRAGMENTORDERFINALCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_detail, LAYOUT_FRAGMENTPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_result_upload, LAYOUT_FRAGMENTPAYRESULTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_search, LAYOUT_FRAGMENTPRODUCTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_list, LAYOUT_FRAGMENTRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_apply, LAYOUT_FRAGMENTREFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_apply_record_list, LAYOUT_FRAGMENTREFUNDAPPLYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_detail, LAYOUT_FRAGMENTREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_goods, LAYOUT_FRAGMENTREFUNDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_record_list, LAYOUT_FRAGMENTREFUNDRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_goods, LAYOUT_FRAGMENTSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_goods, LAYOUT_FRAGMENTSHOPGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_list, LAYOUT_FRAGMENTSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_info, LAYOUT_FRAGMENTSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_one_detail, LAYOUT_FRAGMENTTYPEONEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_one_list, LAYOUT_FRAGMENTTYPEONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grab_orders_item, LAYOUT_GRABORDERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_order, LAYOUT_ITEMADDRESSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_authorization_img, LAYOUT_ITEMAGENTAUTHORIZATIONIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_poster_image, LAYOUT_ITEMBANNERPOSTERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_goods, LAYOUT_ITEMCARTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_goods_list, LAYOUT_ITEMCARTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_merchant, LAYOUT_ITEMCARTMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_shop, LAYOUT_ITEMCARTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_left, LAYOUT_ITEMCATEGORYLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_image, LAYOUT_ITEMGOODSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_right, LAYOUT_ITEMGOODSRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_brand_list, LAYOUT_ITEMHOMEBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_category_list, LAYOUT_ITEMHOMECATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_chard_list, LAYOUT_ITEMHOMECHARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_goods_list, LAYOUT_ITEMHOMEGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_horizontal_list, LAYOUT_ITEMHOMEHORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_upload, LAYOUT_ITEMIMAGEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_record, LAYOUT_ITEMINCOMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_quote, LAYOUT_ITEMMERCHANTQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_wallet, LAYOUT_ITEMMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_goods, LAYOUT_ITEMORDERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_goods_thumb, LAYOUT_ITEMORDERGOODSTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list_multi_goods, LAYOUT_ITEMORDERLISTMULTIGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_image, LAYOUT_ITEMPAYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_goods, LAYOUT_ITEMREFUNDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_goods_detail, LAYOUT_ITEMREFUNDGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_image_display, LAYOUT_ITEMREFUNDIMAGEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_record, LAYOUT_ITEMREFUNDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_goods, LAYOUT_ITEMSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop, LAYOUT_ITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_goods, LAYOUT_ITEMSHOPGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_list, LAYOUT_ITEMSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_price, LAYOUT_ITEMSHOPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_quote_goods, LAYOUT_ITEMSHOPQUOTEGOODS);
    // Listed in resource-name order after item_shop_quote_goods, while its internal id is 98. The
    // table is keyed by resource id, so the order of lines in this block has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart_goods, LAYOUT_ITEMSHOPPINGCARTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_option, LAYOUT_ITEMSPECOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_out_record, LAYOUT_ITEMSTOCKOUTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category, LAYOUT_ITEMSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_one_list, LAYOUT_ITEMTYPEONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager, LAYOUT_ITEMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_image, LAYOUT_ITEMVIEWPAGERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    // Last of the 106 puts. A duplicate resource id would silently replace an earlier mapping,
    // because SparseIntArray.put overwrites the existing value for a key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cart_spec, LAYOUT_POPUPCARTSPEC);
  }

  /**
   * Second half of the binding dispatch, called by getDataBinder with an internal id its own
   * switch did not match. It covers the six ids 101 to 106 and returns null for anything else, and
   * getDataBinder passes that null to its caller. It does not check for a null tag itself:
   * getDataBinder has already rejected one, and a null reaching a case here would fail the equals
   * test and throw IllegalArgumentException. Example: internalId 105 with tag
   * "layout/layout_toolbar_0" returns a new LayoutToolbarBindingImpl(component, view).
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case either returns a new binding or throws, so control never falls from one case into
    // the next.
    switch(internalId) {
      // Internal id 101. Reaching this case means the resource id was R.layout.item_sub_category,
      // and the table translated it.
      case  LAYOUT_ITEMSUBCATEGORY: {
        // The tag is compared with String.equals on the constant, so only an exact match is
        // accepted. The tag may be an object of any type, and a tag that is not a String never
        // matches.
        if ("layout/item_sub_category_0".equals(tag)) {
          return new ItemSubCategoryBindingImpl(component, view);
        }
        // A mismatched tag, for instance "layout/fragment_home_0" on a view whose layout
        // translated to 101, means the view and the requested layout disagree. The message is
        // built by passing the fixed text and the received tag to StringUtils2.concatObject.
        throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_sub_category is invalid. Received: ", tag));
      }
      // Id 102. As in every case of this method, the binding is built only on the exact tag, and
      // no null is returned once a case is entered.
      case  LAYOUT_ITEMTYPEONELIST: {
        if ("layout/item_type_one_list_0".equals(tag)) {
          return new ItemTypeOneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_type_one_list is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMVIEWPAGER: {
        if ("layout/item_viewpager_0".equals(tag)) {
          return new ItemViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_viewpager is invalid. Received: ", tag));
      }
      // item_viewpager and item_viewpager_image are separate layouts with separate tags. Matching
      // is whole-string, not by prefix, so "layout/item_viewpager_0" never satisfies this case.
      case  LAYOUT_ITEMVIEWPAGERIMAGE: {
        if ("layout/item_viewpager_image_0".equals(tag)) {
          return new ItemViewpagerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_viewpager_image is invalid. Received: ", tag));
      }
      // Internal id 105. Its tag and resource id are also put one by one at the end of
      // InnerLayoutIdLookup rather than through StringUtils2.putFourInts.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils2.concatObject("The tag for layout_toolbar is invalid. Received: ", tag));
      }
      // Highest internal id, 106. A new layout beyond it needs a case here or in getDataBinder, as
      // well as an entry in INTERNAL_LAYOUT_ID_LOOKUP, or it resolves to null.
      case  LAYOUT_POPUPCARTSPEC: {
        if ("layout/popup_cart_spec_0".equals(tag)) {
          return new PopupCartSpecBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils2.concatObject("The tag for popup_cart_spec is invalid. Received: ", tag));
      }
    }
    // Reached for any internalId outside 101 to 106. This includes ids 1 to 100 when this public
    // method is called directly, because those are handled only in getDataBinder.
    return null;
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is first translated to an
   * internal id, and 0 means the layout is not handled by this mapper, so null is returned. For a
   * handled layout the view must carry a tag, and the tag must equal the one string expected for
   * that layout, or an exception is thrown. Ids 1 to 100 are resolved in the switch here, the rest
   * in internalGetViewDataBinding0. Example: R.layout.fragment_home translates to 27, and tag
   * "layout/fragment_home_0" yields a new FragmentHomeBindingImpl(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id not in the table, which is why no internal id
    // is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unhandled layouts skip the tag check entirely. A view without a tag therefore fails only
    // when its layout is one of this mapper's 106.
    if(localizedLayoutId > 0) {
      // Read once and used by both switches; the same value is passed on to
      // internalGetViewDataBinding0.
      final Object tag = view.getTag();
      // A missing tag is reported with RuntimeException, which is distinct from the
      // IllegalArgumentException thrown below for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws. Only internal ids with no case here, 101 to 106 or any
      // unmatched value, get past this switch.
      switch(localizedLayoutId) {
        // All cases follow one pattern. Each compares the tag with its layout's expected string
        // and, on a match, constructs that layout's binding class with the given component and
        // view. Otherwise it throws with the layout name and the received tag.
        case LAYOUT_ACTIVITYBASICLIST: {
          if ("layout/activity_basic_list_0".equals(tag)) {
            return new ActivityBasicListBindingImpl(component, view);
          }
          // A binding is constructed only when the view's tag is exactly this layout's string. Any
          // other tag, including one belonging to a different handled layout, ends here.
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for activity_basic_list is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for activity_forget_pwd is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYIMAGEVIEWER: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for activity_image_viewer is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for activity_login is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for activity_main is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for activity_register is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for activity_splash is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYTABBAR: {
          if ("layout/activity_tab_bar_0".equals(tag)) {
            return new ActivityTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for activity_tab_bar is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for activity_web_view is invalid. Received: ", tag));
        }
        // Ids 10 and 11 sit between the activity and fragment layouts in numbering. Like every
        // case, each accepts only its own exact tag.
        case LAYOUT_ADAPTERITEM: {
          if ("layout/adapter_item_0".equals(tag)) {
            return new AdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for adapter_item is invalid. Received: ", tag));
        }
        case LAYOUT_DIALOGBASIC: {
          if ("layout/dialog_basic_0".equals(tag)) {
            return new DialogBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for dialog_basic is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_about_us is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTADDRESSEDIT: {
          if ("layout/fragment_address_edit_0".equals(tag)) {
            return new FragmentAddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_address_edit is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTADDRESSLIST: {
          if ("layout/fragment_address_list_0".equals(tag)) {
            return new FragmentAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_address_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTADDRESSLISTORDER: {
          if ("layout/fragment_address_list_order_0".equals(tag)) {
            return new FragmentAddressListOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_address_list_order is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTALLSHOPLIST: {
          if ("layout/fragment_all_shop_list_0".equals(tag)) {
            return new FragmentAllShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_all_shop_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTBANKAUTH: {
          if ("layout/fragment_bank_auth_0".equals(tag)) {
            return new FragmentBankAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_bank_auth is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTBANNERPOSTERDETAIL: {
          if ("layout/fragment_banner_poster_detail_0".equals(tag)) {
            return new FragmentBannerPosterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_banner_poster_detail is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTBASICLIST: {
          if ("layout/fragment_basic_list_0".equals(tag)) {
            return new FragmentBasicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_basic_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTBASICWEBVIEW: {
          if ("layout/fragment_basic_webview_0".equals(tag)) {
            return new FragmentBasicWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_basic_webview is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCARTGOODSLIST: {
          if ("layout/fragment_cart_goods_list_0".equals(tag)) {
            return new FragmentCartGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_cart_goods_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTEDITORDERCONFIRM: {
          if ("layout/fragment_edit_order_confirm_0".equals(tag)) {
            return new FragmentEditOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_edit_order_confirm is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTEDITPWD: {
          if ("layout/fragment_edit_pwd_0".equals(tag)) {
            return new FragmentEditPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_edit_pwd is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feed_back_0".equals(tag)) {
            return new FragmentFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_feed_back is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTGOODSDETAIL: {
          if ("layout/fragment_goods_detail_0".equals(tag)) {
            return new FragmentGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_goods_detail is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTGRABORDERS: {
          if ("layout/fragment_grab_orders_0".equals(tag)) {
            return new FragmentGrabOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_grab_orders is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_home is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTIDAUTH: {
          if ("layout/fragment_id_auth_0".equals(tag)) {
            return new FragmentIdAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_id_auth is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTINCOMERECORD: {
          if ("layout/fragment_income_record_0".equals(tag)) {
            return new FragmentIncomeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_income_record is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTINSPECTRESULTUPLOAD: {
          if ("layout/fragment_inspect_result_upload_0".equals(tag)) {
            return new FragmentInspectResultUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_inspect_result_upload is invalid. Received: ", tag));
        }
        // The internal constant drops the underscores of the resource name, but the tag keeps
        // them. The view must therefore carry "layout/fragment_location_p_o_i_0" exactly.
        case LAYOUT_FRAGMENTLOCATIONPOI: {
          if ("layout/fragment_location_p_o_i_0".equals(tag)) {
            return new FragmentLocationPOIBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_location_p_o_i is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMERCHANTQUALIFICATION: {
          if ("layout/fragment_merchant_qualification_0".equals(tag)) {
            return new FragmentMerchantQualificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_merchant_qualification is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_mine is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMODIFYINFO: {
          if ("layout/fragment_modifyinfo_0".equals(tag)) {
            return new FragmentModifyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_modifyinfo is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMYWALLET: {
          if ("layout/fragment_my_wallet_0".equals(tag)) {
            return new FragmentMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_my_wallet is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTORDERACTIVITYAPPLY: {
          if ("layout/fragment_order_activity_apply_0".equals(tag)) {
            return new FragmentOrderActivityApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_order_activity_apply is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTORDERCONFIRM: {
          if ("layout/fragment_order_confirm_0".equals(tag)) {
            return new FragmentOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_order_confirm is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_order_detail is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTORDERFINALCONFIRM: {
          if ("layout/fragment_order_final_confirm_0".equals(tag)) {
            return new FragmentOrderFinalConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_order_final_confirm is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_order_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTPAYDETAIL: {
          if ("layout/fragment_pay_detail_0".equals(tag)) {
            return new FragmentPayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_pay_detail is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTPAYRESULTUPLOAD: {
          if ("layout/fragment_pay_result_upload_0".equals(tag)) {
            return new FragmentPayResultUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_pay_result_upload is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_product_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTPRODUCTSEARCH: {
          if ("layout/fragment_product_search_0".equals(tag)) {
            return new FragmentProductSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_product_search is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTRECOMMENDLIST: {
          if ("layout/fragment_recommend_list_0".equals(tag)) {
            return new FragmentRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_recommend_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREFUNDAPPLY: {
          if ("layout/fragment_refund_apply_0".equals(tag)) {
            return new FragmentRefundApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_refund_apply is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREFUNDAPPLYRECORDLIST: {
          if ("layout/fragment_refund_apply_record_list_0".equals(tag)) {
            return new FragmentRefundApplyRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_refund_apply_record_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREFUNDDETAIL: {
          if ("layout/fragment_refund_detail_0".equals(tag)) {
            return new FragmentRefundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_refund_detail is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREFUNDGOODS: {
          if ("layout/fragment_refund_goods_0".equals(tag)) {
            return new FragmentRefundGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_refund_goods is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREFUNDRECORDLIST: {
          if ("layout/fragment_refund_record_list_0".equals(tag)) {
            return new FragmentRefundRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_refund_record_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSEARCHGOODS: {
          if ("layout/fragment_search_goods_0".equals(tag)) {
            return new FragmentSearchGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_search_goods is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_share is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_shop is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSHOPGOODS: {
          if ("layout/fragment_shop_goods_0".equals(tag)) {
            return new FragmentShopGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_shop_goods is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSHOPLIST: {
          if ("layout/fragment_shop_list_0".equals(tag)) {
            return new FragmentShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_shop_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSHOPPINGCART: {
          if ("layout/fragment_shopping_cart_0".equals(tag)) {
            return new FragmentShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_shopping_cart is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSTOREINFO: {
          if ("layout/fragment_store_info_0".equals(tag)) {
            return new FragmentStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_store_info is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTTYPEONEDETAIL: {
          if ("layout/fragment_type_one_detail_0".equals(tag)) {
            return new FragmentTypeOneDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_type_one_detail is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTTYPEONELIST: {
          if ("layout/fragment_type_one_list_0".equals(tag)) {
            return new FragmentTypeOneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for fragment_type_one_list is invalid. Received: ", tag));
        }
        case LAYOUT_GRABORDERSITEM: {
          if ("layout/grab_orders_item_0".equals(tag)) {
            return new GrabOrdersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for grab_orders_item is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_address is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMADDRESSORDER: {
          if ("layout/item_address_order_0".equals(tag)) {
            return new ItemAddressOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_address_order is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMAGENTAUTHORIZATIONIMG: {
          if ("layout/item_agent_authorization_img_0".equals(tag)) {
            return new ItemAgentAuthorizationImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_agent_authorization_img is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMBANNERPOSTERIMAGE: {
          if ("layout/item_banner_poster_image_0".equals(tag)) {
            return new ItemBannerPosterImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_banner_poster_image is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMCARTGOODS: {
          if ("layout/item_cart_goods_0".equals(tag)) {
            return new ItemCartGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_cart_goods is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMCARTGOODSLIST: {
          if ("layout/item_cart_goods_list_0".equals(tag)) {
            return new ItemCartGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_cart_goods_list is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMCARTMERCHANT: {
          if ("layout/item_cart_merchant_0".equals(tag)) {
            return new ItemCartMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_cart_merchant is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMCARTSHOP: {
          if ("layout/item_cart_shop_0".equals(tag)) {
            return new ItemCartShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_cart_shop is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMCATEGORYLEFT: {
          if ("layout/item_category_left_0".equals(tag)) {
            return new ItemCategoryLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_category_left is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMGOODSIMAGE: {
          if ("layout/item_goods_image_0".equals(tag)) {
            return new ItemGoodsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_goods_image is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMGOODSRIGHT: {
          if ("layout/item_goods_right_0".equals(tag)) {
            return new ItemGoodsRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_goods_right is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMHOMEBRANDLIST: {
          if ("layout/item_home_brand_list_0".equals(tag)) {
            return new ItemHomeBrandListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_home_brand_list is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMHOMECATEGORYLIST: {
          if ("layout/item_home_category_list_0".equals(tag)) {
            return new ItemHomeCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_home_category_list is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMHOMECHARDLIST: {
          if ("layout/item_home_chard_list_0".equals(tag)) {
            return new ItemHomeChardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_home_chard_list is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMHOMEGOODSLIST: {
          if ("layout/item_home_goods_list_0".equals(tag)) {
            return new ItemHomeGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_home_goods_list is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMHOMEHORIZONTALLIST: {
          if ("layout/item_home_horizontal_list_0".equals(tag)) {
            return new ItemHomeHorizontalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_home_horizontal_list is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMIMAGEUPLOAD: {
          if ("layout/item_image_upload_0".equals(tag)) {
            return new ItemImageUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_image_upload is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMINCOMERECORD: {
          if ("layout/item_income_record_0".equals(tag)) {
            return new ItemIncomeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_income_record is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMMERCHANTQUOTE: {
          if ("layout/item_merchant_quote_0".equals(tag)) {
            return new ItemMerchantQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_merchant_quote is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMMYWALLET: {
          if ("layout/item_my_wallet_0".equals(tag)) {
            return new ItemMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_my_wallet is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMORDERGOODS: {
          if ("layout/item_order_goods_0".equals(tag)) {
            return new ItemOrderGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_order_goods is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMORDERGOODSTHUMB: {
          if ("layout/item_order_goods_thumb_0".equals(tag)) {
            return new ItemOrderGoodsThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_order_goods_thumb is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_order_list is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMORDERLISTMULTIGOODS: {
          if ("layout/item_order_list_multi_goods_0".equals(tag)) {
            return new ItemOrderListMultiGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_order_list_multi_goods is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMPAYIMAGE: {
          if ("layout/item_pay_image_0".equals(tag)) {
            return new ItemPayImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_pay_image is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMPRODUCT: {
          if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_product is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMRECOMMEND: {
          if ("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_recommend is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMREFUNDGOODS: {
          if ("layout/item_refund_goods_0".equals(tag)) {
            return new ItemRefundGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_refund_goods is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMREFUNDGOODSDETAIL: {
          if ("layout/item_refund_goods_detail_0".equals(tag)) {
            return new ItemRefundGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_refund_goods_detail is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMREFUNDIMAGEDISPLAY: {
          if ("layout/item_refund_image_display_0".equals(tag)) {
            return new ItemRefundImageDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_refund_image_display is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMREFUNDRECORD: {
          if ("layout/item_refund_record_0".equals(tag)) {
            return new ItemRefundRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_refund_record is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSEARCHGOODS: {
          if ("layout/item_search_goods_0".equals(tag)) {
            return new ItemSearchGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_search_goods is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSHOP: {
          if ("layout/item_shop_0".equals(tag)) {
            return new ItemShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_shop is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSHOPGOODS: {
          if ("layout/item_shop_goods_0".equals(tag)) {
            return new ItemShopGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_shop_goods is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSHOPLIST: {
          if ("layout/item_shop_list_0".equals(tag)) {
            return new ItemShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_shop_list is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSHOPPRICE: {
          if ("layout/item_shop_price_0".equals(tag)) {
            return new ItemShopPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_shop_price is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSHOPQUOTEGOODS: {
          if ("layout/item_shop_quote_goods_0".equals(tag)) {
            return new ItemShopQuoteGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_shop_quote_goods is invalid. Received: ", tag));
        }
        // Internal id 98 appears here after 96 and 97. Case order inside a switch has no effect on
        // which case matches.
        case LAYOUT_ITEMSHOPPINGCARTGOODS: {
          if ("layout/item_shopping_cart_goods_0".equals(tag)) {
            return new ItemShoppingCartGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_shopping_cart_goods is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSPECOPTION: {
          if ("layout/item_spec_option_0".equals(tag)) {
            return new ItemSpecOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_spec_option is invalid. Received: ", tag));
        }
        // Last case handled here, id 100. Any larger internal id goes on to
        // internalGetViewDataBinding0 below.
        case LAYOUT_ITEMSTOCKOUTRECORD: {
          if ("layout/item_stock_out_record_0".equals(tag)) {
            return new ItemStockOutRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_stock_out_record is invalid. Received: ", tag));
        }
      }
      // Passes the already translated internal id, not layoutId, along with the tag checked
      // non-null above. A null result from the helper becomes this method's result.
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    // Returned for a resource id absent from INTERNAL_LAYOUT_ID_LOOKUP, before the view's tag is
    // ever read.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout resource id, using InnerLayoutIdLookup.sKeys.
   * It returns 0 for a null tag or for a string that is not a key, such as "layout/unknown_0", so
   * 0 stands for "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before InnerLayoutIdLookup is touched, so a null tag does not trigger that nested
    // class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and fills the map;
    // later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag absent from the map gives a null Integer. It is turned into 0 here instead of being
    // unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup.sKeys. Ids 0 to 16 are defined,
   * and SparseArray.get returns null for any other id, including negative ones; that null is
   * returned unchanged. Example: 15 gives "toolbarViewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initializes InnerBrLookup and fills its array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two other packages, the androidx base-adapters mapper and the one in
   * me.goldze.mvvmhabit. New instances and a new list are created on each call, so a caller that
   * modifies the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written with its full package name because it shares the simple name DataBinderMapperImpl
    // with this class, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second dependency, fully qualified for the same name clash.
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variant for layouts whose inflation yields several root views. A null or empty array gives
   * null at once. For a handled layout it only checks that the first view has a tag, throwing
   * RuntimeException if not. No case here constructs a binding, so every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for incidental empty array
    if(views == null || views.length == 0) {
      // Returned before the lookup, so views[0] is never read from an empty array.
      return null;
    }
    // Same translation as in the single-view getDataBinder, where 0 means the layout is not one of
    // this mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; tags on views[1] onward are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unhandled layouts and for handled ones whose first view is tagged.
    return null;
  }

  /**
   * Binding-variable names indexed by id, read by convertBrIdToString. As a static nested class it
   * is initialized on its first use, not when the outer mapper class loads.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 17 equals the number of ids, 0 through 16, put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 maps to "_all"; ids 1 to 16 map to the variable names in alphabetical order. A lookup
      // of 17 or above returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "bean");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "data");
      sKeys.put(5, "goods");
      sKeys.put(6, "goodsData");
      sKeys.put(7, "item");
      // "itemP" and "item" are separate entries, 8 and 7. Lookups go by id, and each name is
      // stored whole.
      sKeys.put(8, "itemP");
      sKeys.put(9, "listener");
      sKeys.put(10, "merchant");
      sKeys.put(11, "position");
      sKeys.put(12, "recommend");
      sKeys.put(13, "record");
      sKeys.put(14, "shopData");
      sKeys.put(15, "toolbarViewModel");
      // Highest id, 16; convertBrIdToString returns null for anything beyond it.
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * Map from tag string to resource id, the reverse direction of the tags checked in
   * getDataBinder; among the shown methods only getLayoutId reads it. The key strings passed in
   * below have the form "layout/" + resource name + "_0", the same strings the switch cases
   * compare against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Built when getLayoutId first reads it. 106 is the number of layouts named in the static
     * block below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(106);

    static {
      // Each StringUtils2.putFourInts call receives sKeys along with four resource-id and tag
      // pairs, with the first id placed before the map in the argument list. The id and tag of one
      // layout must stay side by side, since getLayoutId returns whatever value sKeys holds for a
      // tag without checking it.
      StringUtils2.putFourInts(R.layout.activity_basic_list, sKeys, "layout/activity_basic_list_0", R.layout.activity_forget_pwd, "layout/activity_forget_pwd_0", R.layout.activity_image_viewer, "layout/activity_image_viewer_0", R.layout.activity_login, "layout/activity_login_0");
      StringUtils2.putFourInts(R.layout.activity_main, sKeys, "layout/activity_main_0", R.layout.activity_register, "layout/activity_register_0", R.layout.activity_splash, "layout/activity_splash_0", R.layout.activity_tab_bar, "layout/activity_tab_bar_0");
      // Groups cross naming families: activity_web_view, adapter_item, dialog_basic and
      // fragment_about_us share one call. Grouping follows the alphabetical list four at a time,
      // not the kind of layout.
      StringUtils2.putFourInts(R.layout.activity_web_view, sKeys, "layout/activity_web_view_0", R.layout.adapter_item, "layout/adapter_item_0", R.layout.dialog_basic, "layout/dialog_basic_0", R.layout.fragment_about_us, "layout/fragment_about_us_0");
      StringUtils2.putFourInts(R.layout.fragment_address_edit, sKeys, "layout/fragment_address_edit_0", R.layout.fragment_address_list, "layout/fragment_address_list_0", R.layout.fragment_address_list_order, "layout/fragment_address_list_order_0", R.layout.fragment_all_shop_list, "layout/fragment_all_shop_list_0");
      StringUtils2.putFourInts(R.layout.fragment_bank_auth, sKeys, "layout/fragment_bank_auth_0", R.layout.fragment_banner_poster_detail, "layout/fragment_banner_poster_detail_0", R.layout.fragment_basic_list, "layout/fragment_basic_list_0", R.layout.fragment_basic_webview, "layout/fragment_basic_webview_0");
      StringUtils2.putFourInts(R.layout.fragment_cart_goods_list, sKeys, "layout/fragment_cart_goods_list_0", R.layout.fragment_edit_order_confirm, "layout/fragment_edit_order_confirm_0", R.layout.fragment_edit_pwd, "layout/fragment_edit_pwd_0", R.layout.fragment_feed_back, "layout/fragment_feed_back_0");
      StringUtils2.putFourInts(R.layout.fragment_goods_detail, sKeys, "layout/fragment_goods_detail_0", R.layout.fragment_grab_orders, "layout/fragment_grab_orders_0", R.layout.fragment_home, "layout/fragment_home_0", R.layout.fragment_id_auth, "layout/fragment_id_auth_0");
      // fragment_location_p_o_i is passed with its underscore-spelled tag, the same string
      // compared in getDataBinder's LAYOUT_FRAGMENTLOCATIONPOI case.
      StringUtils2.putFourInts(R.layout.fragment_income_record, sKeys, "layout/fragment_income_record_0", R.layout.fragment_inspect_result_upload, "layout/fragment_inspect_result_upload_0", R.layout.fragment_location_p_o_i, "layout/fragment_location_p_o_i_0", R.layout.fragment_merchant_qualification, "layout/fragment_merchant_qualification_0");
      StringUtils2.putFourInts(R.layout.fragment_mine, sKeys, "layout/fragment_mine_0", R.layout.fragment_modifyinfo, "layout/fragment_modifyinfo_0", R.layout.fragment_my_wallet, "layout/fragment_my_wallet_0", R.layout.fragment_order_activity_apply, "layout/fragment_order_activity_apply_0");
      StringUtils2.putFourInts(R.layout.fragment_order_confirm, sKeys, "layout/fragment_order_confirm_0", R.layout.fragment_order_detail, "layout/fragment_order_detail_0", R.layout.fragment_order_final_confirm, "layout/fragment_order_final_confirm_0", R.layout.fragment_order_list, "layout/fragment_order_list_0");
      StringUtils2.putFourInts(R.layout.fragment_pay_detail, sKeys, "layout/fragment_pay_detail_0", R.layout.fragment_pay_result_upload, "layout/fragment_pay_result_upload_0", R.layout.fragment_product_list, "layout/fragment_product_list_0", R.layout.fragment_product_search, "layout/fragment_product_search_0");
      StringUtils2.putFourInts(R.layout.fragment_recommend_list, sKeys, "layout/fragment_recommend_list_0", R.layout.fragment_refund_apply, "layout/fragment_refund_apply_0", R.layout.fragment_refund_apply_record_list, "layout/fragment_refund_apply_record_list_0", R.layout.fragment_refund_detail, "layout/fragment_refund_detail_0");
      StringUtils2.putFourInts(R.layout.fragment_refund_goods, sKeys, "layout/fragment_refund_goods_0", R.layout.fragment_refund_record_list, "layout/fragment_refund_record_list_0", R.layout.fragment_search_goods, "layout/fragment_search_goods_0", R.layout.fragment_share, "layout/fragment_share_0");
      StringUtils2.putFourInts(R.layout.fragment_shop, sKeys, "layout/fragment_shop_0", R.layout.fragment_shop_goods, "layout/fragment_shop_goods_0", R.layout.fragment_shop_list, "layout/fragment_shop_list_0", R.layout.fragment_shopping_cart, "layout/fragment_shopping_cart_0");
      StringUtils2.putFourInts(R.layout.fragment_store_info, sKeys, "layout/fragment_store_info_0", R.layout.fragment_type_one_detail, "layout/fragment_type_one_detail_0", R.layout.fragment_type_one_list, "layout/fragment_type_one_list_0", R.layout.grab_orders_item, "layout/grab_orders_item_0");
      StringUtils2.putFourInts(R.layout.item_address, sKeys, "layout/item_address_0", R.layout.item_address_order, "layout/item_address_order_0", R.layout.item_agent_authorization_img, "layout/item_agent_authorization_img_0", R.layout.item_banner_poster_image, "layout/item_banner_poster_image_0");
      StringUtils2.putFourInts(R.layout.item_cart_goods, sKeys, "layout/item_cart_goods_0", R.layout.item_cart_goods_list, "layout/item_cart_goods_list_0", R.layout.item_cart_merchant, "layout/item_cart_merchant_0", R.layout.item_cart_shop, "layout/item_cart_shop_0");
      StringUtils2.putFourInts(R.layout.item_category_left, sKeys, "layout/item_category_left_0", R.layout.item_goods_image, "layout/item_goods_image_0", R.layout.item_goods_right, "layout/item_goods_right_0", R.layout.item_home_brand_list, "layout/item_home_brand_list_0");
      StringUtils2.putFourInts(R.layout.item_home_category_list, sKeys, "layout/item_home_category_list_0", R.layout.item_home_chard_list, "layout/item_home_chard_list_0", R.layout.item_home_goods_list, "layout/item_home_goods_list_0", R.layout.item_home_horizontal_list, "layout/item_home_horizontal_list_0");
      StringUtils2.putFourInts(R.layout.item_image_upload, sKeys, "layout/item_image_upload_0", R.layout.item_income_record, "layout/item_income_record_0", R.layout.item_merchant_quote, "layout/item_merchant_quote_0", R.layout.item_my_wallet, "layout/item_my_wallet_0");
      StringUtils2.putFourInts(R.layout.item_order_goods, sKeys, "layout/item_order_goods_0", R.layout.item_order_goods_thumb, "layout/item_order_goods_thumb_0", R.layout.item_order_list, "layout/item_order_list_0", R.layout.item_order_list_multi_goods, "layout/item_order_list_multi_goods_0");
      StringUtils2.putFourInts(R.layout.item_pay_image, sKeys, "layout/item_pay_image_0", R.layout.item_product, "layout/item_product_0", R.layout.item_recommend, "layout/item_recommend_0", R.layout.item_refund_goods, "layout/item_refund_goods_0");
      StringUtils2.putFourInts(R.layout.item_refund_goods_detail, sKeys, "layout/item_refund_goods_detail_0", R.layout.item_refund_image_display, "layout/item_refund_image_display_0", R.layout.item_refund_record, "layout/item_refund_record_0", R.layout.item_search_goods, "layout/item_search_goods_0");
      StringUtils2.putFourInts(R.layout.item_shop, sKeys, "layout/item_shop_0", R.layout.item_shop_goods, "layout/item_shop_goods_0", R.layout.item_shop_list, "layout/item_shop_list_0", R.layout.item_shop_price, "layout/item_shop_price_0");
      StringUtils2.putFourInts(R.layout.item_shop_quote_goods, sKeys, "layout/item_shop_quote_goods_0", R.layout.item_shopping_cart_goods, "layout/item_shopping_cart_goods_0", R.layout.item_spec_option, "layout/item_spec_option_0", R.layout.item_stock_out_record, "layout/item_stock_out_record_0");
      // Last group of four. Together the twenty-six calls name 104 layouts, and the remaining two,
      // layout_toolbar and popup_cart_spec, are added one by one below.
      StringUtils2.putFourInts(R.layout.item_sub_category, sKeys, "layout/item_sub_category_0", R.layout.item_type_one_list, "layout/item_type_one_list_0", R.layout.item_viewpager, "layout/item_viewpager_0", R.layout.item_viewpager_image, "layout/item_viewpager_image_0");
      // Direct put with the tag as key and the resource id as value, the direction getLayoutId
      // reads. Together with the calls above, this brings the named layouts to 106.
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/popup_cart_spec_0", R.layout.popup_cart_spec);
    }
  }
}
