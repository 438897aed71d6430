/*
 * Declares the server endpoints as Retrofit methods, each returning an RxJava Observable of the
 * decoded JSON body, and HttpEngine builds the one implementation and subscribes to it. GET
 * methods put their arguments in the query string. The POST methods marked form-encoded send their
 * arguments as form fields.
 */
package com.rallalio.costengineer.net;

import com.rallalio.costengineer.bean.AdEntity;
import com.rallalio.costengineer.bean.HomeListResponse;
import com.rallalio.costengineer.bean.HomeTabResponse;
import com.rallalio.costengineer.bean.OrderResponse;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口定义
 */
public interface ApiService {
    @GET("api/agreement")
    Observable<AgreeMentResponse> getAgreementInfo();

    @GET("api/customer_service")
    Observable<CustomerServiceResponse> getCustomerService();

    @GET("api/home_tab")
    Observable<HomeTabResponse> getHomeTab();

    @GET("api/video_list")
    Observable<HomeListResponse> getVideoList(@Query("page") int page, @Query("pid") int pid);

    @GET("api/user_info")
    Observable<UserInfoResponse> getUserInfo(@Query("token") String token);

    /**
     * The reply body is typed as Object, so any JSON shape is accepted and the caller learns only
     * success or failure.
     */
    @FormUrlEncoded
    @POST("api/send_code")
    Observable<Object> sendCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginResponse> login(@Field("phone") String phone, @Field("code") String code);

    /**
     * Posts to the same path as login, but sends an openid field in place of phone and code.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginResponse> qqLogin(@Field("openid") String openid);

    @GET("api/pay_config")
    Observable<PayConfigResponse> getPayConfig();

    @FormUrlEncoded
    @POST("api/order")
    Observable<OrderResponse> createOrder(@Field("token") String token, @Field("id") int id, @Field("pay_type") String payType);

    @GET("api/ad")
    Observable<AdEntity> getAd();
}
