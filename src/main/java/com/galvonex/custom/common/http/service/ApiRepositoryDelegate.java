/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation, and each method turns its arguments into one request and returns an RxJava
 * Observable that yields the server reply parsed into a ResponseData wrapper. The methods share no
 * state and no call order is required between them; each call stands on its own. Every path begins
 * with a slash, so it resolves against the host of the Retrofit base URL and replaces any path
 * that base URL has. Arguments travel as URL query values (@Query), path segments (@Path),
 * url-encoded form fields (@FormUrlEncoded with @Field), or a whole body (@Body, @Part).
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

import me.goldze.mvvmhabit.http.ResponseData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiRepositoryDelegate {

    /**
     * 轮播图
     *
     * @return
     */
    @GET("/api/member/imgConfig/list")
    Observable<ResponseData<List<ImgConfigBean>>> imgConfiglist(@Query("type") Integer type);

    /**
     * 首页商品分类
     *
     * @return
     */
    @GET("/api/member/productCategory/list")
    Observable<ResponseData<List<MainCategoryBean>>> getProductMainCategory(@Query("merchantId") String merchantId);

    /**
     * 首页商品二级级分类
     *
     * @param merchantId
     * @param categoryId
     * @return
     */
    @GET("/api/member/productSubcategory/list")
    Observable<ResponseData<List<ProductSubCategoryBean>>> getProductSubCategory(@Query("merchantId") String merchantId,
                                                                                 @Query("categoryId") String categoryId);

    /**
     * 首页品牌分类
     *
     * @return
     */
    @GET("/api/member/productBrand/list")
    Observable<ResponseData<List<ProductBrandListBean>>> productBrandList(@Query("merchantId") String merchantId,
                                                                          @Query("categoryId") String categoryId,
                                                                          @Query("subcategoryId") String subcategoryId);

    /**
     * 首页地址管理
     *
     * @return
     */
    @GET("/api/member/memberAddress/page")
    Observable<ResponseData<PageResult<AddressBean>>> getAddressList(@Query("current") int current,
                                                                     @Query("size") int size);

    /**
     * 首页点击当前商品（正道商家进行分页）
     */
    @GET("/api/member/goods/getMerchantAndGoodsList")
    Observable<ResponseData<List<ShopItemData>>> getMerchantAndGoodsList(@Query("brandId") String brandId,
                                                                         @Query("goodsName") String goodsName,
                                                                         @Query("current") int current,
                                                                         @Query("size") int size);

    /***
     * 正道商家商品列表
     *
     * @param query
     * @param categoryId
     * @param brandId
     * @param longitude
     * @param latitude
     * @return
     */
    @GET("/api/member/goods/getMerchantAndGoodsList")
    Observable<ResponseData<List<ShopItemData>>> getMerchantAndGoodsListByCategoryId(
            @Query("sortType") int sortType,
            @Query("query") String query,
            @Query("categoryId") String categoryId,
            @Query("brandId") String brandId,
            @Query("longitude") Double longitude,
            @Query("latitude") Double latitude,
            @Query("current") int current,
            @Query("size") int size);


    /**
     * 商品列表
     *
     * @param categoryId
     * @param subcategoryId
     * @param brandId
     * @return
     */
    @GET("/api/member/goods/list")
    Observable<ResponseData<List<ProductListBean>>> getGoodsList(@Query("categoryId") String categoryId,
                                                                 @Query("subcategoryId") String subcategoryId,
                                                                 @Query("brandId") String brandId,
                                                                 @Query("memberOrderId") String memberOrderId,
                                                                 @Query("goodsName") String goodsName,
                                                                 @Query("current") int current,
                                                                 @Query("size") int size);


    /**
     * 根据商家id+商品id获取p商品信息
     *
     * @param goodsId
     * @param merchantId
     * @return
     */
    @GET("/api/member/goods/getById")
    Observable<ResponseData<GoodsDetailBean>> getGoodsByIdSkuId(@Query("goodsId") String goodsId,
                                                                @Query("merchantId") String merchantId);

    /**
     * 根据商品skuId获取商品列表
     *
     * @param goodsId
     * @return
     */
    @GET("/api/member/goods/listByGoodsSkuId/{goodsId}")
    Observable<ResponseData<CartMerchantGroup.MemberCartDTOSDTO>> getGoodsListByGoodsSkuId(@Path("goodsId") String goodsId);


    /**
     * 一度广场横向爆款热销列表
     *
     * @param current
     * @param size
     * @return
     */
    @GET("/api/member/goods/hotList")
    Observable<ResponseData<List<GoodsHotListBean>>> goodsHotList(@Query("current") int current,
                                                                  @Query("size") int size);


    /**
     * 进入商品详情根据商品id获取相同商品
     *
     * @param goodsId    商品ID
     * @param merchantId 商品总店Id
     * @return
     */
    @GET("/api/member/goods/listByGoodsId")
    Observable<ResponseData<List<ProductListBean>>> getGoodslistByGoodsId(@Query("goodsId") String goodsId,
                                                                          @Query("merchantId") String merchantId,
                                                                          @Query("quantity") Integer quantity);

    /**
     * Vip会员列表
     *
     * @param categoryId
     * @param subcategoryId
     * @param brandId
     * @param merchantId
     * @return
     */
    @GET("/api/member/goods/memberList")
    Observable<ResponseData<List<ProductListBean>>> getMemberList(@Query("categoryId") String categoryId,
                                                                  @Query("subcategoryId") String subcategoryId,
                                                                  @Query("brandId") String brandId,
                                                                  @Query("merchantId") String merchantId,
                                                                  @Query("goodsName") String goodsName,
                                                                  @Query("current") int current,
                                                                  @Query("size") int size);

    /**
     * --------品牌专区------------
     */

    /**
     * 查询热推品牌
     */
    @GET("/api/member/productBrand/hot")
    Observable<ResponseData<List<ProductBrandHotBean>>> productBrandHot();


    /**
     * ---------用户模块--------------
     */

//    验证码请求接口
    @FormUrlEncoded
    @POST("/api/member/getSmsCode")
    Observable<ResponseData<Boolean>> getSmsCode(@Field("phone") String phone);

    //  用户注册
    @FormUrlEncoded
    @POST("/api/member/register")
    Observable<ResponseData<Boolean>> register(@Field("invitationCode") String invitationCode,
                                               @Field("code") String code, @Field("password") String password,
                                               @Field("phone") String phone);

    //   用户登录
    @FormUrlEncoded
    @POST("/api/member/login")
    Observable<ResponseData<LoginVo>> login(@Field("password") String password,
                                            @Field("phone") String phone);

    //    忘记密码
    @FormUrlEncoded
    @POST("/api/member/forgetPassword")
    Observable<ResponseData<UpDateBean>> forgetPassword(@Field("phone") String phone,
                                                        @Field("code") String code, @Field("newPassword") String newPassword);

    //    退出登录
    @POST("/api/member/logout")
    Observable<ResponseData<Boolean>> logout();

    //    修改密码
    @FormUrlEncoded
    @POST("/api/member/changePassword")
    Observable<ResponseData<UpDateBean>> changePassword(@Field("oldPassword") String oldPassword,
                                                        @Field("newPassword") String newPassword);

    //获取会员钱包金额
    @GET("/api/member/memberWallet/myMoney")
    Observable<ResponseData<BigDecimal>> getMyMoney();

    //收益记录
    @GET("/api/member/incomeRecord/list")
    Observable<ResponseData<List<IncomeRecordBean>>> getIncomeRecordList(@Query("current") int current,
                                                                         @Query("size") int size);

    //提交反馈
    @FormUrlEncoded
    @POST("/api/member/feedback/add")
    Observable<ResponseData<OrderItemData>> feedBack(@Field("img") String img,
                                                     @Field("content") String content);


    //   修改头像和昵称
    @FormUrlEncoded
    @POST("/api/member/updateInfo")
    Observable<ResponseData<Boolean>> updateInfo(@Field("headImg") String headImg,
                                                 @Field("nickName") String nickName);

    //   查看版本
    @GET("/api/member/appVersion/getByAppNameAndPlatform")
    Observable<ResponseData<VersionBean>> getByAppNameAndPlatform(@Query("appName") String appName,
                                                                  @Query("platform") int platform);

    //    提现记录
    @GET("/api/member/withdrawRecord/list")
    Observable<ResponseData<List<WithdrawRecordBean>>> getWithdrawRecordlist();


    //    推荐人记录
    @GET("/api/member/recommendList")
    Observable<ResponseData<List<RecommendListBean>>> getRecommendList(@Query("current") int current,
                                                                       @Query("size") int size);

    //申请提现
    @FormUrlEncoded
    @POST("/api/member/withdrawRecord/add")
    Observable<ResponseData<Object>> withdrawRecordAdd(@Field("memberId") String memberId,
                                                       @Field("withdrawAmount") BigDecimal withdrawAmount);

    //    查询个人信息
    @GET("/api/member/getInfo")
    Observable<ResponseData<InfoVo>> getInfo();

    @Multipart
    @POST("/api/common/oss/upload")
    Observable<ResponseData<String>> uploadOssImage(@Part MultipartBody.Part file);

    @POST("/api/member/memberInfo/addOrUpdate")
    Observable<ResponseData<Long>> addOrUpdate(@Body RequestBody requestBody);

    //获取默认地址
    @GET("/api/member/memberAddress/getIsDefault")
    Observable<ResponseData<AddressBean>> getIsDefault();



    /**
     * --------购物车------------
     */

    //进入购物车
    @GET("/api/member/memberCart/list")
    Observable<ResponseData<List<CartMerchantGroup>>> getMemberCartList(
            @Query("current") int current,
            @Query("size") int size);

    //购物车数量
    @GET("/api/member/memberCart/quantity")
    Observable<ResponseData<Integer>> getQuantity();

    //购物车添加
    @FormUrlEncoded
    @POST("/api/member/memberCart/add")
    Observable<ResponseData<Boolean>> addToCart(
            @Field("goodsSkuId") String goodsId,
            @Field("quantity") int quantity,
            @Field("linkageState") Integer linkageState);

    //修改购物车数量
    @FormUrlEncoded
    @POST("/api/member/memberCart/update")
    Observable<ResponseData<UpDateBean>> memberCartUpdate(
            @Field("id") String id,
            @Field("quantity") int quantity);

    //分享选品购物车添加
    @FormUrlEncoded
    @POST("/api/member/memberCart/selectionAddCart")
    Observable<ResponseData<Boolean>> selectionAddCart(
            @Field("goodsId") String goodsId,
            @Field("quantity") int quantity,
            @Field("memberOrderId") String memberOrderId,
            @Field("linkageState") Integer linkageState);

    //一级联动选品
    @POST("/api/member/goods/getMerchantAndGoodsByMemberOrderIdV2")
    Observable<ResponseData<List<ShopItemData>>> getMerchantAndGoodsByMemberOrderld(
            @Body MerchantGoodsRequest request);

    @DELETE("/api/member/memberCart/remove/{id}")
    Observable<ResponseData<Boolean>> deleteCartItem(@Path("id") String id);

    /**
     * ---------地址管理--------------
     */

    @FormUrlEncoded
    @POST("/api/member/memberAddress/add")
    Observable<ResponseData<AddressBean>> addAddress(
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("province") String province,
            @Field("provinceCode") String provinceCode,
            @Field("city") String city,
            @Field("cityCode") String cityCode,
            @Field("area") String area,
            @Field("areaCode") String areaCode,
            @Field("detailAddress") String detailAddress,
            @Field("latitude") Double latitude,
            @Field("longitude") Double longitude,
            @Field("isDefault") Integer isDefault
    );

    /**
     * Posts the same url-encoded form as addAddress plus the id of the address being changed.
     * Because Retrofit drops null fields, a null latitude, longitude or isDefault leaves that key
     * out of the form entirely rather than sending an empty value. Null strings are dropped in the
     * same way. The reply is parsed into an AddressBean.
     */
    @FormUrlEncoded
    @POST("/api/member/memberAddress/update")
    Observable<ResponseData<AddressBean>> updateAddress(
            @Field("id") String id,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("province") String province,
            @Field("provinceCode") String provinceCode,
            @Field("city") String city,
            @Field("cityCode") String cityCode,
            @Field("area") String area,
            @Field("areaCode") String areaCode,
            @Field("detailAddress") String detailAddress,
            @Field("latitude") Double latitude,
            @Field("longitude") Double longitude,
            @Field("isDefault") Integer isDefault
    );

    /**
     * Posts only id and isDefault as form fields. If isDefault is null, the form carries just the
     * id, since Retrofit omits null fields.
     */
    @FormUrlEncoded
    @POST("/api/member/memberAddress/updateIsDefault")
    Observable<ResponseData<AddressBean>> updateIsDefault(
            @Field("id") String id,
            @Field("isDefault") Integer isDefault
    );

    /**
     * As with deleteCartItem, the id is URL-encoded into the path and a null id fails before any
     * request is made. Here the reply is parsed as an AddressBean rather than a Boolean.
     */
    @DELETE("/api/member/memberAddress/remove/{id}")
    Observable<ResponseData<AddressBean>> deleteAddress(@Path("id") String id);


    /**
     * ---------退款--------------
     */

    @POST("/api/member/memberOrderRefund/add")
    Observable<ResponseData<Object>> addMemberOrderRefund(@Body RequestBody requestBody);

    //获取订单详情
    @GET("/api/member/memberOrder/getById/{id}")
    Observable<ResponseData<OrderDetailBean>> getOrderDetailById(@Path("id") String id);

    //获取订单退款详情
    @GET("/api/member/memberOrderRefund/getById/{id}")
    Observable<ResponseData<RefundRecordBean>> getMemberOrderRefundById(@Path("id") String id);

    //获取订单退款记录分页退款列表
    @GET("/api/member/memberOrderRefund/list")
    Observable<ResponseData<List<RefundRecordBeanList>>> getMemberOrderRefundList(
            @Query("query") String query,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * ---------订单--------------
     */

    //    新增订单
    @POST("/api/member/memberOrder/add")
    Observable<ResponseData<Object>> addMemberOrder(@Body RequestBody requestBody);

    //获取支付信息(支付方式)
    @POST("/api/member/memberOrder/pay")
    Observable<ResponseData<Object>> memberOrderpay(@Body Map<String,Object> map);

    //提交支付凭证
    @FormUrlEncoded
    @POST("/api/member/memberOrder/pay")
    Observable<ResponseData<Boolean>> memberOrderPay(@Field("payImg") String payImg,
                                                    @Field("payRemark") String payRemark,
                                                    @Field("id") String id);

    //订单列表
    @GET("/api/member/memberOrder/list")
    Observable<ResponseData<List<OrderItemData>>> getMemberOrderList(
            @Query("state") Integer state,
            @Query("query") String query,
            @Query("current") int current,
            @Query("size") int size);

    //用户点击取消订单
    @GET("/api/member/memberOrder/cancel/{id}")
    Observable<ResponseData<Boolean>> cancelOrderById(@Path("id") String id);

    //交货完成接口
    @FormUrlEncoded
    @POST("/api/member/memberOrder/deliverFinnish")
    Observable<ResponseData<OrderItemData>> deliverFinnish(@Field("deliverFinnishImg") String deliverFinnishImg,
                                                     @Field("deliverFinnishRemark") String deliverFinnishRemark,
                                                     @Field("id") String id);

    /**
     * ---------联动采购--------------
     */

    //新增采购分享信息
    @POST("/api/member/memberActivityApply/add")
    Observable<ResponseData<Object>> addMemberActivityApply(@Body RequestBody requestBody);

    //修改采购分享信息
    @POST("/api/member/memberActivityApply/update")
    Observable<ResponseData<Object>> updateMemberActivityApply(@Body RequestBody requestBody);

    //选品点击添加到订单（一度联动）
    @POST("/api/member/memberOrder/selectionAddOrder")
    Observable<ResponseData<String>> selectionAddOrder(@Body RequestBody requestBody);

    /**
     * ---------缺货商品--------------
     */
    //删除缺货商品
    @POST("/api/member/stockShortageNote/remove")
    Observable<ResponseData<Object>> removeShortageNote(
            @Query("memberOrderId") String memberOrderId,
            @Query("merchantId") String merchantId);

    //查询缺货商品
    @GET("/api/member/stockShortageNote/list")
    Observable<ResponseData<List<StockShortageNoteDTOS>>> getShortageNoteList(
            @Query("memberOrderId") String memberOrderId,
            @Query("merchantId") String merchantId);

    //新增或修改缺货商品
    @POST("/api/member/stockShortageNote/addBatchOrUpdate")
    Observable<ResponseData<Object>> addOrUpdateShortageNote(@Body RequestBody requestBody);

    /**
     * ---------退款--------------
     */

    //获取订单退款记录列表
    @GET("/api/member/memberOrderRefund/list")
    Observable<ResponseData<List<RefundRecordBeanList>>> getMemberOrderRefundList(
            @Query("memberOrderId") String memberOrderId
    );

    //退款申请撤销
    @FormUrlEncoded
    @POST("/api/member/memberOrderRefund/cancel")
    Observable<ResponseData<Object>> memberOrderRefundcancel(
            @Field("id") String id
    );

}
