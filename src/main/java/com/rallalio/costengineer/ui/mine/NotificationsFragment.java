/*
 * Builds the account and settings page: it shows login state, VIP expiry, app version, a customer
 * service contact and two stored switches, and sends taps to login, the VIP center, agreement web
 * pages or confirmation dialogs. init registers with EventBus and starts the requests that fill
 * the agreement URLs and the contact text. onResume then reloads login state and switch states
 * from SPUtils every time the page comes back. A LoginResponse event moves the page to the
 * logged-in state and fetches user info. onDestroy unregisters from EventBus.
 */
package com.rallalio.costengineer.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.rallalio.costengineer.BuildConfig;
import com.rallalio.costengineer.H5Activity;
import com.rallalio.costengineer.R;
import com.rallalio.costengineer.VipCenterActivity;
import com.rallalio.costengineer.base.MyBaseFragment;
import com.rallalio.costengineer.databinding.FragmentNotificationsBinding;
import com.rallalio.costengineer.dialog.TipsDialog;
import com.rallalio.costengineer.net.HttpEngine;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.net.util.NetWorkUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsFragment extends MyBaseFragment<FragmentNotificationsBinding> {

    /**
     * checkShow loads the stored switch states on each resume, so the first tap flips the saved
     * value.
     */
    private boolean adIsShow = true;
    /**
     * Holds the value of the recommendation switch; checkShow loads it from SPUtils and its click
     * handler writes it back after each flip.
     */
    private boolean tuiJianIsShow = true;
    /**
     * Stays null until getAgreementInfo succeeds, so a tap before then passes null to H5Activity;
     * privacyPolicy works the same way.
     */
    private String userAgreement;
    private String privacyPolicy;

    @Override
    protected void init() {
        regToWx();
        // Needed for receiveLoginInfo to receive events; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        binding.tvVersion.setText("V" + BuildConfig.VERSION_NAME);
        //链接自动识别
        Linkify.addLinks(binding.linkTv, Linkify.ALL);
        getAgreementInfo();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored user name is shown at once, and getUserInfo later replaces it with the
        // server's username. The logged-out branch resets the avatar to the launcher icon.
        if(SPUtils.isLogin(requireActivity())){
            //已登录
            binding.tvLoginState.setText(SPUtils.getUserName(requireActivity()));
            binding.loginLayout.setClickable(false);
            binding.tvLoginOut.setVisibility(View.VISIBLE);
            getUserInfo();
        }else {
            //未登录
            binding.tvLoginState.setText("未登录");
            binding.loginLayout.setClickable(true);
            binding.tvLoginOut.setVisibility(View.INVISIBLE);
            Glide.with(this).load(R.mipmap.ic_launcher).into(binding.imgUserIcon);
        }
        // Runs on every resume so the switch images match the stored values, for example after
        // coming back from the VIP center.
        checkShow();
        checkMoveADIsShow();
    }

    private void checkShow() {
        adIsShow = SPUtils.isAdShow(requireActivity());
        tuiJianIsShow = SPUtils.isTuiJianShow(requireActivity());
        // A stored true is drawn as slide_close and false as slide_open; both click handlers keep
        // this same pairing.
        if (adIsShow) {
            binding.imgSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.imgSlide.setImageResource(R.mipmap.slide_open);
        }
        if (tuiJianIsShow) {
            binding.tuiJianSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.tuiJianSlide.setImageResource(R.mipmap.slide_open);
        }
    }

    private void checkMoveADIsShow() {
        // The channel is compared without regard to case, so "OPPO" and "oppo" both show the
        // recommendation row. Any other channel hides it with GONE, so the row takes no space.
        if (WalleChannelReader.getChannel(requireActivity()).equalsIgnoreCase("oppo")) {
            binding.tuiJianLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tuiJianLayout.setVisibility(View.GONE);
        }
    }

    private void getAgreementInfo() {
        // The two requests run independently, and neither result depends on the other.
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(AgreeMentResponse response) {
                userAgreement = response.getUser_agreement();
                privacyPolicy = response.getPrivacy_policy();
            }
        });

        HttpEngine.getCustomerService(new BaseObserver<CustomerServiceResponse>() {
            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(CustomerServiceResponse response) {
                // An empty info value leaves the current text as it is; a later getUserInfo
                // success overwrites this text anyway.
                if (!TextUtils.isEmpty(response.getInfo())) {
                    binding.tvCustomerService.setText("QQ:" + response.getInfo());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginInfo(LoginResponse loginResponse) {
        ToastUtils.show("登陆成功");
        binding.loginLayout.setClickable(false);
        binding.tvLoginOut.setVisibility(View.VISIBLE);
        getUserInfo();
    }

    private void getUserInfo() {
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                binding.tvLoginState.setText(response.getUsername());
                // is_vip is stored before anything else; the ad switch handler reads
                // SPUtils.isVip, so toggling ads depends on this value.
                SPUtils.setVip(requireActivity(), response.getIs_vip());
                // Any nonzero is_vip counts as VIP. The expiry row is shown only when the due-time
                // text is non-empty, yet the text displayed is built from getVip_due_time. A VIP
                // with empty text leaves the row's visibility unchanged.
                if (response.getIs_vip() != 0) {
                    if (response.getVip_due_time_text() != null
                            && !TextUtils.isEmpty(response.getVip_due_time_text())) {
                        binding.mTvExpiredTime.setVisibility(View.VISIBLE);
                        binding.mTvExpiredTime.setText(AppUtil.formatTime(response.getVip_due_time()) + "到期");
                    }
                } else {
                    binding.mTvExpiredTime.setVisibility(View.INVISIBLE);
                }
                binding.tvCustomerService.setText("QQ:" + response.getCustomer_service());
                if(!TextUtils.isEmpty(response.getAvatar())){
                    Glide.with(requireActivity()).load(response.getAvatar()).into(binding.imgUserIcon);
                }
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    private void initListener() {
        //隐私政策
        binding.privacyLayout.setOnClickListener(view -> {
            // Only the connection is checked here; the URL may still be null if the agreement
            // request failed.
            if(!NetWorkUtil.currentNetConn(requireActivity())){
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(requireActivity(), "隐私政策", privacyPolicy);
        });
        //用户协议
        binding.userAgreementLayout.setOnClickListener(view -> {
            if(!NetWorkUtil.currentNetConn(requireActivity())){
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(requireActivity(), "用户协议", userAgreement);
        });
        //客服
        binding.customerLayout.setOnClickListener(view -> {
            Vibrator v = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(200);
            // The text is read back from the view, so it depends on the "QQ:" prefix added by both
            // writers of tvCustomerService.
            String customerService = binding.tvCustomerService.getText().toString();
            if (!TextUtils.isEmpty(customerService)) {
                // substring(3) drops the three-character "QQ:" prefix, so "QQ:12345" copies
                // "12345".
                AppUtil.copyTxt(requireActivity(), customerService.substring(3, customerService.length()));
                Toast.makeText(requireActivity(), "复制成功", Toast.LENGTH_LONG).show();
            }

        });
        //注销
        binding.zhuXiaoLayout.setOnClickListener(view -> {
            showCancelAccountDialog();
        });
        //广告开关
        binding.imgSlide.setOnClickListener(view -> {
            // The ad switch needs a login and then VIP; a non-VIP user is sent to the VIP center
            // and the switch stays as it was.
            if (!SPUtils.isLogin(requireActivity())) {
                login();
            } else {
                if (SPUtils.isVip(requireActivity())) {
                    // The cached flag and the image flip together before the value is saved. For
                    // example, stored true, then a tap shows slide_open and saves false, which
                    // checkShow restores on the next resume.
                    if (adIsShow) {
                        binding.imgSlide.setImageResource(R.mipmap.slide_open);
                        adIsShow = false;
                    } else {
                        binding.imgSlide.setImageResource(R.mipmap.slide_close);
                        adIsShow = true;
                    }
                    SPUtils.setAdShow(requireActivity(), adIsShow);
                } else {
                    startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                }
            }
        });
        //广告推荐
        binding.tuiJianSlide.setOnClickListener(view -> {
            // Unlike the ad switch, this one needs only a login, not VIP.
            if (!SPUtils.isLogin(requireActivity())) {
                login();
            } else {
                if (tuiJianIsShow) {
                    binding.tuiJianSlide.setImageResource(R.mipmap.slide_open);
                    tuiJianIsShow = false;
                } else {
                    binding.tuiJianSlide.setImageResource(R.mipmap.slide_close);
                    tuiJianIsShow = true;
                }
                SPUtils.setTuiJianShow(requireActivity(), tuiJianIsShow);
            }
        });
        //VIP开通面板
        binding.vipLayout.setOnClickListener(view -> {
            if (!SPUtils.isLogin(requireActivity())) {
                login();
            } else {
                startActivity(new Intent(requireActivity(), VipCenterActivity.class));
            }
        });
        //登录
        binding.imgUserIcon.setOnClickListener(view -> {
            // Calls login regardless of the current login state.
            login();
        });
        //退出登录
        binding.tvLoginOut.setOnClickListener(view -> {
            showLoginOutDialog();
        });
        //去广告
        binding.adRemoveLayout.setOnClickListener(view -> {
            if(SPUtils.isLogin(requireActivity())){
                startActivity(new Intent(requireActivity(), VipCenterActivity.class));
            }else {
                login();
            }
        });
    }

    private void showLoginOutDialog() {
        // Only the confirm button acts; cancel runs no code.
        TipsDialog dialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void sureIsClick() {
                loginOut();
            }

            @Override
            public void cancelIsClick() {

            }
        });
        dialog.setTipsContent("确认退出登陆?");
        dialog.setSureText("确认");
        dialog.setCancelText("取消");
        dialog.show(getParentFragmentManager(), "loginOut");
    }

    private void showCancelAccountDialog() {
        TipsDialog dialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void sureIsClick() {
                // Confirming does the same local clearing as logging out and then shows a success
                // toast; no request is made in this code.
                loginOut();
                ToastUtils.show("注销成功");
            }

            @Override
            public void cancelIsClick() {

            }
        });
        dialog.setTipsContent("确认注销账号?");
        dialog.setSureText("确认");
        dialog.setCancelText("取消");
        // Uses the same "loginOut" tag as the logout dialog.
        dialog.show(getParentFragmentManager(), "loginOut");
    }

    private void loginOut() {
        // Clears the stored user, then resets the views to the logged-out look. loginLayout's
        // clickability is not changed here; onResume sets it the next time the page resumes.
        SPUtils.clearUser(requireActivity());
        binding.tvLoginState.setText("未登录");
        binding.imgUserIcon.setClickable(true);
        binding.tvLoginOut.setVisibility(View.INVISIBLE);
        binding.mTvExpiredTime.setVisibility(View.INVISIBLE);
        Glide.with(requireActivity()).load(R.mipmap.ic_launcher).into(binding.imgUserIcon);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy keeps the subscription for the whole fragment lifetime,
        // matching the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
