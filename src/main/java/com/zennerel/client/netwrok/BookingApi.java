/*
 * Static request helpers for the booking flow. Each method takes the current ApiService from
 * RetrofitClient and calls one endpoint with the shared appCode, often the current city, and the
 * caller's arguments. Errors are routed through ErrorResumeFunction, and the request is subscribed
 * on the RxJava io scheduler. Because getApiService is fetched on every call, a change of user
 * since the previous request rebuilds the service first. No observeOn is applied here, so results
 * arrive on an io thread, and callers must switch threads themselves before touching views.
 */
package com.zennerel.client.netwrok;

import com.google.gson.Gson;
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
import com.zennerel.client.netwrok.function.ErrorResumeFunction;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BookingApi {
    /**
     * Seconds since the epoch as text, captured once when the class loads and fixed for the life
     * of the process; for example a clock of 1234567 ms gives "1234".
     */
    private static String timestampSession = (System.currentTimeMillis() / 1000) + "";
    /**
     * Passed as the first argument of every request in this class.
     */
    private static String appCode = "SYJLF001";
    /**
     * Public and mutable, so a change here affects every later request that sends city; only some
     * calls send it, and getQuickUseState, getBeauticianBookTimes, both online order calls,
     * getAgreement and getHelpCentre do not.
     */
    public static String city = "沈阳";
    private static Gson gson = new Gson();


    //获取是否快速挂单
    public static Observable<QuickUseStateEntity> getQuickUseState(String userToken) {
        return RetrofitClient.getApiService()
                .getQuickUseState(appCode, userToken)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //获取技师即时/预约日期
    public static Observable<BeauticianBookTimeEntity> getBeauticianBookTime(String userToken, String technicianId, String typeFly) {
        // The trailing argument is fixed at 0, so callers cannot choose it; technicianId goes
        // through as text here, while getBeauticianQuickChose takes it as an int.
        return RetrofitClient.getApiService()
                .getBeauticianBookTime(appCode, city, userToken, technicianId, typeFly, 0)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //点击技师,快速挂单
    public static Observable<BeauticianQuickChoseEntity> getBeauticianQuickChose(String userToken, int technicianId) {
        return RetrofitClient.getApiService()
                .getBeauticianQuickChose(appCode, city, userToken, technicianId)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //选择日期显示时间段
    public static Observable<BeauticianBookTimeEntity> getBeauticianBookTimes(String userToken, String technicianId) {
        // Unlike getBeauticianBookTime, this variant sends neither city nor typeFly, yet yields
        // the same entity type.
        return RetrofitClient.getApiService()
                .getBeauticianBookTimes(appCode, userToken, technicianId)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //直接选择
    public static Observable<DirectChoseEntity> getDirectChose(int technicianId, int orderType) {
        return RetrofitClient.getApiService()
                .getDirectChose(appCode, city, technicianId, orderType)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //直接选择，计算总价格
    public static Observable<DirectChoseCheckEntity> getDirectChoseCheck(String orderId) {
        // Needs only the orderId besides appCode and city; no user token is sent for the price
        // check.
        return RetrofitClient.getApiService()
                .getDirectChoseCheck(appCode, city, orderId)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //单个商家创建订单
    public static Observable<OnlineCreOrderOneEntity> getOnlineCreateOrderOne(String userToken, String orderId, String isUseCoupon, int couponId, int couponUseId, String couponSn, String isUseScore, String score, String placeId, String placePhone, String placeName) {
        // Arguments go through in order with no checks, so null or empty strings reach the request
        // unchanged, and coupon and score fields are passed as given whatever isUseCoupon or
        // isUseScore say.
        return RetrofitClient.getApiService()
                .createOnlineOrderOne(appCode, userToken, orderId, isUseCoupon, couponId, couponUseId, couponSn, isUseScore, score, placeId, placePhone, placeName)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //多个商家创建订单
    public static Observable<OnlineCreOrderMultiEntity> getOnlineCreateOrderMulti(String userToken, String orderId, String isUseCoupon, int couponId, int couponUseId, String couponSn, String isUseScore, String score, String placeId, String placePhone, String placeName) {
        // Takes exactly the same arguments as getOnlineCreateOrderOne and differs only in the
        // endpoint and the result type.
        return RetrofitClient.getApiService()
                .createOnlineOrderMulti(appCode, userToken, orderId, isUseCoupon, couponId, couponUseId, couponSn, isUseScore, score, placeId, placePhone, placeName)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //快速挂单提交
    public static Observable<QuickCommitEntity> getQuickCommit(String userToken, String timestamp, String term, int orderType, String remark, String customerId, String connectName, String connectSex) {
        // The timestamp comes from the caller, not from timestampSession.
        return RetrofitClient.getApiService()
                .quickCommit(appCode, city, userToken, timestamp, term, orderType, remark, customerId, connectName, connectSex)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //直接选择订单提交
    public static Observable<DirectCreOrderEntity> getDirectCreateOrder(String orderId, String userToken, String timestamp, int orderType, int technicianId, String remark, String customerId, String connectName, String connectSex, String connectTel) {
        // orderId comes before userToken here, the reverse of the online order calls, so callers
        // must keep that order.
        return RetrofitClient.getApiService()
                .createDirectOrder(appCode, city, orderId, userToken, timestamp, orderType, technicianId, remark, customerId, connectName, connectSex, connectTel)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //-------------------协议详情--------------------
    public static Observable<AgreementEntity> getAgreement(String type, int selectType) {
        return RetrofitClient.getApiService()
                .getAgreement(appCode, type, selectType)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //-------------------帮助中心--------------------
    public static Observable<HelpCentreEntity> getHelpCentre() {
        return RetrofitClient.getApiService()
                .getHelpCentre(appCode)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }


    //-------------------我的优惠券--------------------
    public static Observable<MineCouponListEntity> getMineCouponList(String userToken, int page, int couponType) {
        return RetrofitClient.getApiService()
                .getMineCouponList(appCode, city, userToken, page, couponType)
                .onErrorResumeNext(new ErrorResumeFunction())
                .subscribeOn(Schedulers.io());
    }
}
