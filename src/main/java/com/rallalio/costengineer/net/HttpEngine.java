/*
 * Sends every ApiService call through one lazily built Retrofit client. Each public method gets
 * the service from api(), builds the Observable and passes it to request(). request() performs the
 * call on an RxJava io thread and delivers the result or error to the given BaseObserver on the
 * Android main thread. The base URL is read from a string resource through App.getInstance(), so
 * the App instance must exist before the first request. The two calls that need a session read the
 * saved token at call time.
 */
package com.rallalio.costengineer.net;

import com.rallalio.costengineer.App;
import com.rallalio.costengineer.R;
import com.rallalio.costengineer.bean.AdEntity;
import com.rallalio.costengineer.bean.HomeListResponse;
import com.rallalio.costengineer.bean.HomeTabResponse;
import com.rallalio.costengineer.bean.OrderResponse;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：在 io 线程请求，结果回到主线程交给 BaseObserver
 */
public class HttpEngine {
    /**
     * Assigned only in api(), once, and then shared by every later request.
     */
    private static ApiService apiService;

    /**
     * synchronized, so two threads making the first call at the same moment cannot build two
     * clients.
     */
    private static synchronized ApiService api() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(App.getInstance().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * request() keeps no Disposable, so a started call cannot be cancelled from here, and
     * callbacks that touch views check the activity first, as AdView does.
     */
    private static <T> void request(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getAgreementInfo(BaseObserver<AgreeMentResponse> observer) {
        request(api().getAgreementInfo(), observer);
    }

    public static void getCustomerService(BaseObserver<CustomerServiceResponse> observer) {
        request(api().getCustomerService(), observer);
    }

    public static void getHomeTab(BaseObserver<HomeTabResponse> observer) {
        request(api().getHomeTab(), observer);
    }

    public static void getVideoList(int page, int pid, BaseObserver<HomeListResponse> observer) {
        request(api().getVideoList(page, pid), observer);
    }

    /**
     * 当前登录用户的信息
     */
    public static void getUserInfo(BaseObserver<UserInfoResponse> observer) {
        // The token is read from SPUtils when the call is made; with no saved login it is the
        // empty string and is sent as is.
        request(api().getUserInfo(SPUtils.getToken(App.getInstance())), observer);
    }

    public static void sendCode(String phone, BaseObserver<Object> observer) {
        request(api().sendCode(phone), observer);
    }

    public static void login(String phone, String code, BaseObserver<LoginResponse> observer) {
        request(api().login(phone, code), observer);
    }

    public static void qqLogin(String openid, BaseObserver<LoginResponse> observer) {
        request(api().qqLogin(openid), observer);
    }

    public static void getPayConfig(BaseObserver<PayConfigResponse> observer) {
        request(api().getPayConfig(), observer);
    }

    public static void createOrder(int id, String payType, BaseObserver<OrderResponse> observer) {
        request(api().createOrder(SPUtils.getToken(App.getInstance()), id, payType), observer);
    }

    public static void getAd(BaseObserver<AdEntity> observer) {
        request(api().getAd(), observer);
    }
}
