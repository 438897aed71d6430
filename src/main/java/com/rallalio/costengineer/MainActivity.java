/*
 * Hosts the bottom-navigation screens, shows the consent dialog until the user accepts it, loads a
 * dialog ad, and needs two back presses to exit. getAgreementInfo starts a request whose callback
 * fills userAgreement and privacyPolicy. The consent dialog's two links read those fields only
 * when tapped, so the pages they open depend on that request having succeeded first. Accepting the
 * dialog clears the first-open flag, which stops the dialog on later launches.
 */
package com.rallalio.costengineer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallalio.costengineer.databinding.ActivityMainBinding;
import com.rallalio.costengineer.dialog.UserAgreementDialog;
import com.rallalio.costengineer.net.HttpEngine;
import com.rallalio.costengineer.util.AdView;
import com.rallalio.costengineer.util.QqUtils;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.util.NetWorkUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    private UserAgreementDialog userAgreementDialog;
    private String userAgreement;
    private String privacyPolicy;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 means
     * the first press always shows the hint, because the current time minus 0 is far above 2000.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // Ties the bottom navigation view to the navigation host, so selecting a tab switches the
        // fragment shown.
        NavigationUI.setupWithNavController(binding.navView, navController);

        // Started before the dialog is built. The links read the fields this callback fills at tap
        // time, not at build time.
        getAgreementInfo();

        // Cancel finishes the activity without clearing the flag, so the dialog comes back on the
        // next launch. Only sureClick clears it.
        if (SPUtils.getIsFirstOpen(this)) {
            showDialog();
        }

        loadAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the QqUtils singleton.
        QqUtils.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // The window's decor view is the container the dialog ad is attached to.
        AdView.loadDialogAd(this,(ViewGroup) getWindow().getDecorView());
    }

    private void showDialog() {
        SpannableStringBuilder disclaimerContent = new SpannableStringBuilder();
        disclaimerContent.append("\u3000" + "本产品尊重并保护所有使用本产品的用户的个人信息及个人隐私。" + "\n");
        disclaimerContent.append("\u3000" + "我们承诺：" + "我们回严格按照《网络安全法》，《信息网络传播保护条例》等保护您的个人信息。在未征得您事先许可的情况下，本产品不会将这些信息对外透漏或向第三方提供。" + "\n");
        disclaimerContent.append("为保障我们的APP正常功能使用，我们将会申请：存储权限，摄像头权限，相册权限。" + "\n");
        disclaimerContent.append("\u3000" + "在使用本产品之前，请您阅读本产品的");
        // Taken before the link text is appended, so the span covers exactly that text. For
        // example, if the builder holds 100 chars and the link text is 6, the span is [100, 106).
        int userStartIndex = disclaimerContent.length();
        disclaimerContent.append("《用户协议》");
        int userEndIndex = disclaimerContent.length();
        disclaimerContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With no connection the tap only shows a toast and returns; the page is not
                // opened.
                if (!NetWorkUtil.currentNetConn(MainActivity.this)){
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "用户协议", userAgreement);
            }
        }, userStartIndex, userEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_EXCLUSIVE keeps text appended after the link, such as the joining word, from
        // being colored or made clickable.
        disclaimerContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color)), userStartIndex, userEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        disclaimerContent.append("和");
        int privacyStartIndex = disclaimerContent.length();
        disclaimerContent.append("《隐私协议》");
        int privacyEndIndex = disclaimerContent.length();
        disclaimerContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!NetWorkUtil.currentNetConn(MainActivity.this)){
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "隐私协议", privacyPolicy);
            }
        }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        disclaimerContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color)), privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        disclaimerContent.append("，点击“同意”表示您已同意我们按照本协议来收集，存储，使用，共享和保护您的个人信息。");
        // The dialog's only effect on stored state is sureClick persisting the first-open flag as
        // false.
        userAgreementDialog = new UserAgreementDialog(disclaimerContent, new UserAgreementDialog.OnClickListener() {
            @Override
            public void cancelClick() {
                finish();
            }

            @Override
            public void sureClick() {
                SPUtils.setIsFirstOpen(MainActivity.this, false);
            }
        });
        // commitAllowingStateLoss commits even after the activity state is saved, at the price
        // that the dialog may not be restored with that state.
        getSupportFragmentManager().beginTransaction().add(userAgreementDialog, "dialog").commitAllowingStateLoss();
    }

    private void getAgreementInfo() {
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onSuccess(AgreeMentResponse agreeMentResponse) {
                // Both fields are set only on success. On failure they keep whatever they held
                // before, which is null at first.
                privacyPolicy = agreeMentResponse.getPrivacy_policy();
                userAgreement = agreeMentResponse.getUser_agreement();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // A second press within 2000 ms exits. For example, a press at 10000 shows the hint and
        // stores 10000, and a press at 11500 gives 1500 and finishes. A press at 12500 instead
        // gives 2500, so the hint shows again and the window restarts.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, getString(R.string.exit_hint), Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            finish();
        }
    }




}
