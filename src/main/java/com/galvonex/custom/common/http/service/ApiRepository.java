/*
 * Forwards every operation of the ApiRepositoryDelegate contract to another ApiRepositoryDelegate,
 * so code that expects a BaseModel can use the API contract. Each method passes its arguments, in
 * the same order, to the delegate method of the same name. It then returns that Observable of
 * ResponseData unchanged, so threading, errors and when the request actually runs are all decided
 * by the delegate and its subscribers. The only state is the delegate reference set at
 * construction, nothing is cached between calls, and the methods impose no order in which they
 * must be called.
 */
package com.galvonex.custom.common.http.service;

import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.business.address.PageResult;
import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.GoodsHotListBean;
import com.galvonex.custom.business.home.ImgConfigBean;
import com.galvonex.custom.business.home.MainCategoryBean;
import com.galvonex.custom.business.home.ProductBrandHotBean;
import com.galvonex.custom.business.home.ProductBrandListBean;
import com.galvonex.custom.business.home.ProductListBean;
import com.galvonex.custom.business.home.ProductSubCategoryBean;
import com.galvonex.custom.business.home.ShopItemData;
import com.galvonex.custom.business.home.StockShortageNoteDTOS;
import com.galvonex.custom.business.home.UpDateBean;
import com.galvonex.custom.business.home.WithdrawRecordBean;
import com.galvonex.custom.business.login.LoginVo;
import com.galvonex.custom.business.mine.IncomeRecordBean;
import com.galvonex.custom.business.mine.InfoVo;
import com.galvonex.custom.business.mine.RecommendListBean;
import com.galvonex.custom.business.mine.VersionBean;
import com.galvonex.custom.business.order.MerchantGoodsRequest;
import com.galvonex.custom.business.order.OrderDetailBean;
import com.galvonex.custom.business.order.OrderItemData;
import com.galvonex.custom.business.order.RefundRecordBean;
import com.galvonex.custom.business.order.RefundRecordBeanList;
import com.galvonex.custom.data.bean.GoodsDetailBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.ResponseData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Because the class both implements ApiRepositoryDelegate and receives one, an instance can itself
 * be passed as the delegate of another ApiRepository, stacking wrappers that still forward
 * straight through to the innermost delegate.
 */
public class ApiRepository extends BaseModel implements ApiRepositoryDelegate {

    /**
     * Assigned only in the constructor and read by every forwarding method; it is not final, but
     * nothing in the class reassigns it after construction.
     */
    private ApiRepositoryDelegate delegate;

    /**
     * The argument is stored without a null check, so a null delegate is accepted here and only
     * fails with a NullPointerException when a forwarding method is first called.
     */
    public ApiRepository(ApiRepositoryDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a single CartMerchantGroup.MemberCartDTOSDTO for one SKU id, unlike
     * getGoodslistByGoodsId below, which takes a category id, style and merchant id and returns a
     * list; the two names are close, so check which one a caller needs.
     */
    @Override
    public Observable<ResponseData<CartMerchantGroup.MemberCartDTOSDTO>> getGoodsListByGoodsSkuId(String goodsSkuId) {
        return delegate.getGoodsListByGoodsSkuId(goodsSkuId);
    }

    @Override
    public Observable<ResponseData<List<ProductListBean>>> getGoodslistByGoodsId(String categoryId, String style,
                                                                                 Integer merchantId) {
        // merchantId is a boxed Integer, so a null value passes through to the delegate untouched;
        // nothing in this method unboxes it.
        return delegate.getGoodslistByGoodsId(categoryId, style,merchantId);
    }

    @Override
    public Observable<ResponseData<Boolean>> logout() {
        return delegate.logout();
    }

    @Override
    public Observable<ResponseData<List<ProductBrandListBean>>> productBrandList(String categoryId, String categoryType,
                                                                                 String ecommerceType) {
        return delegate.productBrandList(categoryId, categoryType,ecommerceType);
    }

    @Override
    public Observable<ResponseData<List<ProductBrandHotBean>>> productBrandHot() {
        return delegate.productBrandHot();
    }

    @Override
    public Observable<ResponseData<RefundRecordBean>> getMemberOrderRefundById(String id) {
        return delegate.getMemberOrderRefundById(id);
    }

    @Override
    public Observable<ResponseData<Object>> memberOrderRefundcancel(String id) {
        return delegate.memberOrderRefundcancel(id);
    }

    @Override
    public Observable<ResponseData<InfoVo>> getInfo() {
        return delegate.getInfo();
    }

    /**
     * Both passwords are handed to the delegate as plain Strings; this layer neither checks nor
     * transforms them.
     */
    @Override
    public Observable<ResponseData<UpDateBean>> changePassword(String oldPassword, String newPassword) {
        return delegate.changePassword(oldPassword, newPassword);
    }

    @Override
    public Observable<ResponseData<UpDateBean>> forgetPassword(String mobile, String code, String password) {
        return delegate.forgetPassword(mobile, code, password);
    }

    @Override
    public Observable<ResponseData<LoginVo>> login(String mobile, String password) {
        return delegate.login(mobile, password);
    }

    @Override
    public Observable<ResponseData<Boolean>> getSmsCode(String scenes) {
        return delegate.getSmsCode(scenes);
    }

    /**
     * All four parameters are Strings, so swapping mobile, password, smsCode or inviteCode in a
     * call still compiles; the order here must match the delegate's signature exactly.
     */
    @Override
    public Observable<ResponseData<Boolean>> register(String mobile, String password, String smsCode, String inviteCode) {
        return delegate.register(mobile, password, smsCode, inviteCode);
    }

    /**
     * current and size are primitive ints forwarded as given; zero or negative values are not
     * rejected here, so any bounds rule belongs to the delegate.
     */
    @Override
    public Observable<ResponseData<List<RecommendListBean>>> getRecommendList(int current, int size) {
        return delegate.getRecommendList(current, size);
    }

    @Override
    public Observable<ResponseData<List<IncomeRecordBean>>> getIncomeRecordList(int current, int size) {
        return delegate.getIncomeRecordList(current, size);
    }

    @Override
    public Observable<ResponseData<OrderDetailBean>> getOrderDetailById(String id) {
        return delegate.getOrderDetailById(id);
    }

    /**
     * orderStatus is a boxed Integer and may arrive as null, while current and size are ints and
     * always carry a value.
     */
    @Override
    public Observable<ResponseData<List<OrderItemData>>> getMemberOrderList(Integer orderStatus, String keyword, int current, int size) {
        return delegate.getMemberOrderList(orderStatus, keyword, current, size);
    }

    /**
     * The RequestBody is built by the caller and handed on as is; this class never reads or
     * rebuilds it.
     */
    @Override
    public Observable<ResponseData<String>> selectionAddOrder(RequestBody requestBody) {
        return delegate.selectionAddOrder(requestBody);
    }

    @Override
    public Observable<ResponseData<Integer>> getQuantity() {
        return delegate.getQuantity();
    }

    /**
     * quantity is an int and type an Integer; neither is validated, so a zero or negative quantity
     * reaches the delegate unchanged.
     */
    @Override
    public Observable<ResponseData<Boolean>> selectionAddCart(String goodsId, int quantity,
                                                              String skuId,Integer type) {
        return delegate.selectionAddCart(goodsId, quantity,skuId,type);
    }

    @Override
    public Observable<ResponseData<BigDecimal>> getMyMoney() {
        return delegate.getMyMoney();
    }

    @Override
    public Observable<ResponseData<List<ImgConfigBean>>> imgConfiglist(Integer type) {
        return delegate.imgConfiglist(type);
    }

    @Override
    public Observable<ResponseData<List<GoodsHotListBean>>> goodsHotList(int current, int size) {
        return delegate.goodsHotList(current, size);
    }

    @Override
    public Observable<ResponseData<List<CartMerchantGroup>>> getMemberCartList(int current, int size) {
        return delegate.getMemberCartList(current, size);
    }

    /**
     * Not the same method as memberOrderPay further down: this one takes an untyped Map and
     * returns ResponseData<Object>, while the other takes three Strings and returns Boolean, and
     * the names differ only in the case of one letter.
     */
    @Override
    public Observable<ResponseData<Object>> memberOrderpay(Map<String, Object> map) {
        return delegate.memberOrderpay(map);
    }

    @Override
    public Observable<ResponseData<List<ProductSubCategoryBean>>> getProductSubCategory(String parentCategoryId,
                                                                                        String type) {
        return delegate.getProductSubCategory(parentCategoryId, type);
    }

    @Override
    public Observable<ResponseData<List<WithdrawRecordBean>>> getWithdrawRecordlist() {
        return delegate.getWithdrawRecordlist();
    }

    /**
     * Seven arguments, five of them Strings, are forwarded in declared order; reordering keyword,
     * type, headId, merchantId or sort would compile and silently send values to the wrong
     * parameters.
     */
    @Override
    public Observable<ResponseData<List<ProductListBean>>> getMemberList(String keyword, String type,
                                                                         String headId , String merchantId, String sort,
                                                                         int current, int size) {
        return delegate.getMemberList(keyword, type,headId,merchantId, sort,current,size);
    }

    @Override
    public Observable<ResponseData<List<MainCategoryBean>>> getProductMainCategory(String categoryType) {
        return delegate.getProductMainCategory(categoryType);
    }

    @Override
    public Observable<ResponseData<List<ShopItemData>>> getMerchantAndGoodsList(String goodsName, String goodsType,
                                                                                int current, int size) {
        return delegate.getMerchantAndGoodsList(goodsName, goodsType, current, size);
    }

    /**
     * Overloaded with the paged version below; each overload forwards to its own delegate
     * counterpart, and this one supplies no default current or size.
     */
    @Override
    public Observable<ResponseData<List<RefundRecordBeanList>>> getMemberOrderRefundList(String queryDateType) {
        return delegate.getMemberOrderRefundList(queryDateType);
    }

    /**
     * Paged counterpart of the overload above; queryDateType is forwarded in the same first
     * position in both.
     */
    @Override
    public Observable<ResponseData<List<RefundRecordBeanList>>> getMemberOrderRefundList(String queryDateType,int current,int size) {
        return delegate.getMemberOrderRefundList(queryDateType,current,size);
    }

    @Override
    public Observable<ResponseData<Object>> addMemberOrderRefund(RequestBody requestBody) {
        return delegate.addMemberOrderRefund(requestBody);
    }

    /**
     * lat and lng are boxed Doubles, so a caller without a location can pass null and it reaches
     * the delegate unchanged, while type, current and size are ints.
     */
    @Override
    public Observable<ResponseData<List<ShopItemData>>> getMerchantAndGoodsListByCategoryId(int type, String categoryId,String goodsName,
                                                                                             String searchType,Double lat,Double lng, int current, int size) {
        return delegate.getMerchantAndGoodsListByCategoryId(type, categoryId, goodsName,searchType,lat,lng,current, size);
    }

    @Override
    public Observable<ResponseData<List<ShopItemData>>> getMerchantAndGoodsByMemberOrderld(MerchantGoodsRequest merchantGoodsRequest) {
        return delegate.getMerchantAndGoodsByMemberOrderld(merchantGoodsRequest);
    }

    @Override
    public Observable<ResponseData<List<StockShortageNoteDTOS>>> getShortageNoteList(String merchantId,String productId) {
        return delegate.getShortageNoteList(merchantId,productId);
    }

    @Override
    public Observable<ResponseData<Object>> removeShortageNote(String merchantId,String productId) {
        return delegate.removeShortageNote(merchantId,productId);
    }

    /**
     * Five String arguments in a row are forwarded positionally, so categoryId, searchType,
     * goodsName, searchMerchantType and merchantId must be passed in exactly this order.
     */
    @Override
    public Observable<ResponseData<List<ProductListBean>>> getGoodsList(String categoryId, String searchType,
                                                                        String goodsName, String searchMerchantType,
                                                                        String merchantId, int current, int size) {
        return delegate.getGoodsList(categoryId, searchType, goodsName,searchMerchantType,merchantId,current, size);
    }

    @Override
    public Observable<ResponseData<Object>> addOrUpdateShortageNote(RequestBody requestBody) {
        return delegate.addOrUpdateShortageNote(requestBody);
    }

    /**
     * Takes no arguments; which address is returned is decided entirely by the delegate, this
     * method only returns its Observable.
     */
    @Override
    public Observable<ResponseData<AddressBean>> getIsDefault() {
        return delegate.getIsDefault();
    }

    @Override
    public Observable<ResponseData<AddressBean>> updateIsDefault(String addressId, Integer isDefault) {
        return delegate.updateIsDefault(addressId, isDefault);
    }

    @Override
    public Observable<ResponseData<PageResult<AddressBean>>> getAddressList(int current, int size) {
        return delegate.getAddressList(current, size);
    }

    @Override
    public Observable<ResponseData<AddressBean>> deleteAddress(String id) {
        return delegate.deleteAddress(id);
    }

    /**
     * Twelve positional arguments, most of them Strings, go to the delegate in the same order;
     * updateAddress below takes the same list with id added first, so keep the two in step when
     * changing address fields.
     */
    @Override
    public Observable<ResponseData<AddressBean>> addAddress(String name, String zipCode, String phone, String province,
                                                            String city, String area, String town, String street,
                                                            String address, Double lat, Double lng, Integer isDefault) {
        return delegate.addAddress(name, zipCode, phone, province, city, area, town,
                street, address, lat, lng, isDefault);
    }

    /**
     * Same parameter list as addAddress with id prepended; the forwarding call keeps that order,
     * and lat, lng and isDefault may be null since they are boxed.
     */
    @Override
    public Observable<ResponseData<AddressBean>> updateAddress(String id, String name, String zipCode, String phone,
                                                               String province, String city, String area, String town,
                                                               String street, String address, Double lat,
                                                               Double lng, Integer isDefault) {
        return delegate.updateAddress(id, name, zipCode, phone, province, city, area, town, street,
                address, lat, lng, isDefault);
    }

    @Override
    public Observable<ResponseData<UpDateBean>> memberCartUpdate(String id, int quantity) {
        return delegate.memberCartUpdate(id, quantity);
    }

    @Override
    public Observable<ResponseData<Boolean>> deleteCartItem(String id) {
        return delegate.deleteCartItem(id);
    }

    /**
     * addToCart and selectionAddCart both take a quantity and a type but differ in their id
     * arguments; each forwards only to its own delegate method.
     */
    @Override
    public Observable<ResponseData<Boolean>> addToCart(String sourceId, int quantity, Integer type) {
        return delegate.addToCart(sourceId, quantity,type);
    }

    @Override
    public Observable<ResponseData<GoodsDetailBean>> getGoodsByIdSkuId(String goodsId,String skuId) {
        return delegate.getGoodsByIdSkuId(goodsId,skuId);
    }

    @Override
    public Observable<ResponseData<Object>> addMemberOrder(RequestBody requestBody) {
        return delegate.addMemberOrder(requestBody);
    }

    @Override
    public Observable<ResponseData<Boolean>> memberOrderPay(String paymentType, String orderId,String password) {
        return delegate.memberOrderPay(paymentType, orderId,password);
    }

    @Override
    public Observable<ResponseData<Boolean>> cancelOrderById(String id) {
        return delegate.cancelOrderById(id);
    }

    @Override
    public Observable<ResponseData<OrderItemData>> deliverFinnish(String id, String deliveryCode, String remark) {
        return delegate.deliverFinnish(id, deliveryCode, remark);
    }

    /**
     * platform is a primitive int, so it can never be null; its meaning is defined by the
     * delegate, not here.
     */
    @Override
    public Observable<ResponseData<VersionBean>> getByAppNameAndPlatform(String appName, int platform) {
        return delegate.getByAppNameAndPlatform(appName, platform);
    }

    @Override
    public Observable<ResponseData<OrderItemData>> feedBack(String content, String contact) {
        return delegate.feedBack(content, contact);
    }

    /**
     * The MultipartBody.Part must already carry its form name and body; this method only forwards
     * it and returns the delegate's String result.
     */
    @Override
    public Observable<ResponseData<String>> uploadOssImage(MultipartBody.Part file) {
        return delegate.uploadOssImage(file);
    }

    /**
     * monery is a String while ex is a BigDecimal; both go to the delegate without parsing or
     * comparison.
     */
    @Override
    public Observable<ResponseData<Object>> withdrawRecordAdd(String monery, BigDecimal ex) {
        return delegate.withdrawRecordAdd(monery, ex);
    }

    @Override
    public Observable<ResponseData<Boolean>> updateInfo(String file, String nickname) {
        return delegate.updateInfo(file, nickname);
    }

    @Override
    public Observable<ResponseData<Object>> updateMemberActivityApply(RequestBody requestBody) {
        return delegate.updateMemberActivityApply(requestBody);
    }

    @Override
    public Observable<ResponseData<Object>> addMemberActivityApply(RequestBody requestBody) {
        return delegate.addMemberActivityApply(requestBody);
    }

    /**
     * Unlike the other RequestBody methods in this class, which mostly return
     * ResponseData<Object>, this one is typed to return a Long.
     */
    @Override
    public Observable<ResponseData<Long>> addOrUpdate(RequestBody requestBody) {
        return delegate.addOrUpdate(requestBody);
    }
}
