/*
 * Declares the app's server calls as Retrofit methods: each is a form-encoded POST to a path
 * relative to the base URL, and its @Field arguments become the name=value pairs of the body in
 * parameter order. Each returns an rx Observable of the parsed reply; the booking, common and
 * coupon calls parse straight into one entity type, the others into a DataEntity wrapper or a
 * BaseEntity. Any of them can be passed to ApiCallback.request, which maps failures to
 * ApiException and delivers on the main thread.
 */
package com.zennerel.client.netwrok.api;

import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.AgreementEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.BeauticianBookTimeEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.BeauticianQuickChoseEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.DirectChoseCheckEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.DirectChoseEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.DirectCreOrderEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.HelpCentreEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.MineCouponListEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.OnlineCreOrderMultiEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.OnlineCreOrderOneEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.QuickCommitEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.QuickUseStateEntity;

import com.zennerel.client.bean.BaseEntity;
import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.HomeEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.MineEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ServiceBean;
import com.zennerel.client.bean.UIEntity.UiImpl.StartPopupEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.UserEntity;
import com.zennerel.client.mvp.presenter.impl.OrderPayPresenter;
import com.zennerel.client.mvp.ui.adapter.ListItemAdapter;
import com.zennerel.client.mvp.ui.aty.BeautyParlorQualificationsAty;
import com.zennerel.client.mvp.ui.aty.tab.HomeMoreFlashSaleAty;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST("booking/quickUseState")
    Observable<QuickUseStateEntity> getQuickUseState(@Field("appCode") String appCode, @Field("userToken") String userToken);

    /**
     * dateIndex is a primitive int, so it is always sent; the same reply type serves
     * getBeauticianBookTimes, which sends no city or dateIndex.
     */
    @FormUrlEncoded
    @POST("booking/beauticianBookTime")
    Observable<BeauticianBookTimeEntity> getBeauticianBookTime(@Field("appCode") String appCode, @Field("city") String city, @Field("userToken") String userToken,
            @Field("technicianId") String technicianId, @Field("typeFly") String typeFly, @Field("dateIndex") int dateIndex);

    /**
     * Here technicianId is an int, while the two book-time calls take it as a String.
     */
    @FormUrlEncoded
    @POST("booking/beauticianQuickChose")
    Observable<BeauticianQuickChoseEntity> getBeauticianQuickChose(@Field("appCode") String appCode, @Field("city") String city, @Field("userToken") String userToken,
            @Field("technicianId") int technicianId);

    @FormUrlEncoded
    @POST("booking/beauticianBookTimes")
    Observable<BeauticianBookTimeEntity> getBeauticianBookTimes(@Field("appCode") String appCode, @Field("userToken") String userToken, @Field("technicianId") String technicianId);

    /**
     * Sends no userToken, and neither does getDirectChoseCheck; technicianId and orderType are
     * ints and always present.
     */
    @FormUrlEncoded
    @POST("booking/directChose")
    Observable<DirectChoseEntity> getDirectChose(@Field("appCode") String appCode, @Field("city") String city, @Field("technicianId") int technicianId, @Field("orderType") int orderType);

    @FormUrlEncoded
    @POST("booking/directChoseCheck")
    Observable<DirectChoseCheckEntity> getDirectChoseCheck(@Field("appCode") String appCode, @Field("city") String city, @Field("orderId") String orderId);

    /**
     * couponId and couponUseId are primitive ints, so they are always in the body, whereas a null
     * couponSn, score or place field is dropped.
     */
    @FormUrlEncoded
    @POST("booking/createOnlineOrderOne")
    Observable<OnlineCreOrderOneEntity> createOnlineOrderOne(@Field("appCode") String appCode, @Field("userToken") String userToken, @Field("orderId") String orderId,
            @Field("isUseCoupon") String isUseCoupon, @Field("couponId") int couponId, @Field("couponUseId") int couponUseId,
            @Field("couponSn") String couponSn, @Field("isUseScore") String isUseScore, @Field("score") String score,
            @Field("placeId") String placeId, @Field("placePhone") String placePhone, @Field("placeName") String placeName);

    /**
     * Takes the same twelve fields as createOnlineOrderOne and differs only in path and reply
     * type.
     */
    @FormUrlEncoded
    @POST("booking/createOnlineOrderMulti")
    Observable<OnlineCreOrderMultiEntity> createOnlineOrderMulti(@Field("appCode") String appCode, @Field("userToken") String userToken, @Field("orderId") String orderId,
            @Field("isUseCoupon") String isUseCoupon, @Field("couponId") int couponId, @Field("couponUseId") int couponUseId,
            @Field("couponSn") String couponSn, @Field("isUseScore") String isUseScore, @Field("score") String score,
            @Field("placeId") String placeId, @Field("placePhone") String placePhone, @Field("placeName") String placeName);

    /**
     * orderType is the only int here, so it is the one field that is never dropped; timestamp and
     * term are sent as text.
     */
    @FormUrlEncoded
    @POST("booking/quickCommit")
    Observable<QuickCommitEntity> quickCommit(@Field("appCode") String appCode, @Field("city") String city, @Field("userToken") String userToken,
            @Field("timestamp") String timestamp, @Field("term") String term, @Field("orderType") int orderType,
            @Field("remark") String remark, @Field("customerId") String customerId,
            @Field("connectName") String connectName, @Field("connectSex") String connectSex);

    /**
     * Shares quickCommit's contact and remark fields, adds orderId, technicianId and connectTel,
     * and sends no term.
     */
    @FormUrlEncoded
    @POST("booking/createDirectOrder")
    Observable<DirectCreOrderEntity> createDirectOrder(@Field("appCode") String appCode, @Field("city") String city, @Field("orderId") String orderId,
            @Field("userToken") String userToken, @Field("timestamp") String timestamp, @Field("orderType") int orderType,
            @Field("technicianId") int technicianId, @Field("remark") String remark, @Field("customerId") String customerId,
            @Field("connectName") String connectName, @Field("connectSex") String connectSex, @Field("connectTel") String connectTel);

    /**
     * type is text while selectType is an int, so selectType is always in the body.
     */
    @FormUrlEncoded
    @POST("common/agreement")
    Observable<AgreementEntity> getAgreement(@Field("appCode") String appCode, @Field("type") String type, @Field("selectType") int selectType);

    /**
     * Sends appCode alone; every booking, common and coupon call carries appCode.
     */
    @FormUrlEncoded
    @POST("common/helpCentre")
    Observable<HelpCentreEntity> getHelpCentre(@Field("appCode") String appCode);

    /**
     * page and couponType are ints and always sent.
     */
    @FormUrlEncoded
    @POST("mine/couponList")
    Observable<MineCouponListEntity> getMineCouponList(@Field("appCode") String appCode, @Field("city") String city, @Field("userToken") String userToken,
            @Field("page") int page, @Field("couponType") int couponType);

    /**
     * The md5Password argument goes out under the form name password, as whatever text it is
     * given.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<DataEntity<UserEntity>> login(@Field("mobile") String mobile, @Field("password") String md5Password);

    /**
     * Sends the code under wxCode; the reply has the same DataEntity<UserEntity> type as login.
     */
    @FormUrlEncoded
    @POST("user/wxLogin")
    Observable<DataEntity<UserEntity>> wxLogin(@Field("wxCode") String code);

    /**
     * Of the eight fields, payWay is the one int; the reply wraps a type nested in
     * OrderPayPresenter.
     */
    @FormUrlEncoded
    @POST("pay/orderResult")
    Observable<DataEntity<OrderPayPresenter.OrderPayResult>> submitOrderPayResult(@Field("userId") String userId, @Field("orderNo") String orderNo,
            @Field("orderId") String orderId, @Field("resultStatus") String resultStatus,
            @Field("result") String result, @Field("payWay") int payWay,
            @Field("memo") String memo, @Field("orderAmount") String orderAmount);

    /**
     * The reply is parsed as a bare BaseEntity rather than a DataEntity.
     */
    @FormUrlEncoded
    @POST("pay/rechargeResult")
    Observable<BaseEntity> submitRechargeResult(@Field("userId") String userId, @Field("rechargeNo") String rechargeNo, @Field("payWay") int payWay,
            @Field("resultStatus") String resultStatus, @Field("rechargeAmount") String rechargeAmount);

    /**
     * The reply wraps FlashSales, a type nested in HomeMoreFlashSaleAty.
     */
    @FormUrlEncoded
    @POST("home/flashSales")
    Observable<DataEntity<HomeMoreFlashSaleAty.FlashSales>> getFlashSales(@Field("city") String city);

    /**
     * Both filters are strings; the reply wraps a list of ServiceBean, the type getServiceDetail
     * returns singly for one serId.
     */
    @FormUrlEncoded
    @POST("service/list")
    Observable<DataEntity<List<ServiceBean>>> getServices(@Field("industryId") String industryId, @Field("serviceType") String serviceType);

    @FormUrlEncoded
    @POST("service/detail")
    Observable<DataEntity<ServiceBean>> getServiceDetail(@Field("serId") String serId);

    @FormUrlEncoded
    @POST("home/data")
    Observable<DataEntity<HomeEntity>> getHomeData(@Field("userId") String userId, @Field("city") String city);

    /**
     * The reply wraps a list, so several StartPopupEntity items can come back for one location and
     * type.
     */
    @FormUrlEncoded
    @POST("home/startPopup")
    Observable<DataEntity<List<StartPopupEntity>>> getStartPopup(@Field("userId") String userId, @Field("location") String location, @Field("type") String type);

    @FormUrlEncoded
    @POST("mine/data")
    Observable<DataEntity<MineEntity>> getMineData(@Field("userId") String userId);

    /**
     * getPacks and getCards share the userId field and the List<ListItemAdapter.Item> reply,
     * differing only in path.
     */
    @FormUrlEncoded
    @POST("mine/packs")
    Observable<DataEntity<List<ListItemAdapter.Item>>> getPacks(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("mine/cards")
    Observable<DataEntity<List<ListItemAdapter.Item>>> getCards(@Field("userId") String userId);

    /**
     * bpId is the only field; the reply wraps a type nested in BeautyParlorQualificationsAty.
     */
    @FormUrlEncoded
    @POST("parlor/qualifications")
    Observable<DataEntity<BeautyParlorQualificationsAty.Qualifications>> getQualifications(@Field("bpId") String bpId);
}
