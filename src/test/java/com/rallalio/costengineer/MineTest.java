/*
 * Tests the Mine tab: copying the customer-service number, VIP name and expiry from the API,
 * agreement pages, the login dialog's three ways, logout and account cancellation, and the ad
 * switch. openMine, text and view are shared with other tests. They start MainActivity, select the
 * notifications tab and read views from NotificationsFragment's layout, so callers must open Mine
 * first. Account 13800000002 behaves as an ordinary member and 13800000001 as a VIP.
 */
package com.rallalio.costengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.liys.dialoglib.LDialog;
import com.rallalio.costengineer.dialog.TipsDialog;
import com.rallalio.costengineer.ui.mine.NotificationsFragment;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTest {

    static Activity openMine(AppTest test) {
        Activity main = test.start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        // idle lets the fragment transaction finish, so the fragment has a view.
        idle();
        return main;
    }

    static String text(Activity activity, int id) {
        // Finds the fragment on every call, so it follows whichever instance is current.
        return ((TextView) find(activity, NotificationsFragment.class).requireView().findViewById(id)).getText().toString();
    }

    static View view(Activity activity, int id) {
        return find(activity, NotificationsFragment.class).requireView().findViewById(id);
    }

    private static int image(Activity activity, int id) {
        // Returns the resource id the ImageView's drawable was built from, which tells which
        // mipmap the switch shows.
        return shadowOf(((ImageView) view(activity, id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void customerServiceRowShowsAndCopiesTheQqNumber() {
        Activity main = openMine(this);
        // The number comes from the API, so the test waits before clicking.
        waitFor(() -> text(main, R.id.tvCustomerService).equals("QQ:800012345"));
        view(main, R.id.customerLayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the digits are copied, without the "QQ:" prefix.
        assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInVipSeesNameAndExpiryFromTheApi() {
        login("13800000001");
        Activity main = openMine(this);
        waitFor(() -> view(main, R.id.mTvExpiredTime).getVisibility() == View.VISIBLE);
        assertEquals("造价学员", text(main, R.id.tvLoginState));
        // The expiry is the API's timestamp formatted by AppUtil.formatTime, with "到期" appended.
        assertEquals(AppUtil.formatTime(1814371200L) + "到期", text(main, R.id.mTvExpiredTime));
        assertEquals(View.VISIBLE, view(main, R.id.tvLoginOut).getVisibility());
    }

    @Test
    public void agreementRowsOpenTheApiPages() {
        Activity main = openMine(this);
        // The page URL comes from the API, so the privacy row is clicked again until a started
        // intent carries a url.
        waitFor(() -> {
            view(main, R.id.privacyLayout).performClick();
            return shadowOf(main).getNextStartedActivity().getStringExtra("url") != null;
        });
        view(main, R.id.userAgreementLayout).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("用户协议", page.getStringExtra("title"));
        assertEquals("http://127.0.0.1:18080/page/user_agreement", page.getStringExtra("url"));
    }

    private static void loginWay(Activity main, int way) {
        view(main, R.id.imgUserIcon).performClick();
        // The avatar opens the login dialog; the chosen way is clicked inside it, and idle lets
        // the result settle.
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
        idle();
    }

    @Test
    public void loginDialogOffersWeChatQqAndPhone() {
        Activity main = openMine(this);
        loginWay(main, R.id.wxLogin);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LDialog);
        // Choosing WeChat closes the dialog, then toasts because no client is installed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        loginWay(main, R.id.qqLogin);
        assertEquals("您还未安装QQ客户端！", ShadowToast.getTextOfLatestToast());
        loginWay(main, R.id.phoneLogin);
        assertEquals(".login.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
    }

    private static void confirm(Activity main, int row) {
        view(main, row).performClick();
        // idle shows the TipsDialog before its confirm button is clicked.
        idle();
        click(main, TipsDialog.class, R.id.sureButton);
    }

    @Test
    public void logoutAndAccountCancelAskThenClearTheUser() {
        login("13800000002");
        // Set to 1 so the server's reply can be seen landing: the wait below ends when that reply
        // clears the flag.
        SPUtils.setVip(app(), 1);
        Activity main = openMine(this);
        // The user info asked for on resume saves the server's flag; logging out before it
        // arrives would let it write the name back.
        waitFor(() -> !SPUtils.isVip(app()));
        confirm(main, R.id.tvLoginOut);
        assertFalse(SPUtils.isLogin(app()));
        assertEquals("未登录", text(main, R.id.tvLoginState));
        login("13800000002");
        // After logging in again, account cancellation asks the same way, clears the login and
        // toasts success.
        confirm(main, R.id.zhuXiaoLayout);
        assertFalse(SPUtils.isLogin(app()));
        assertEquals("未登录", text(main, R.id.tvLoginState));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adSwitchNeedsLoginAndVip() {
        Activity main = openMine(this);
        // When signed out, the switch shows the login dialog; when signed in without VIP it sends
        // the user to VipCenterActivity; only a VIP can toggle it.
        view(main, R.id.imgSlide).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        login("13800000002");
        view(main, R.id.imgSlide).performClick();
        assertEquals(".VipCenterActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        login("13800000001");
        view(main, R.id.imgSlide).performClick();
        assertTrue(SPUtils.isAdShow(app()));
        // With ads on, the switch shows slide_close; with ads off, it shows slide_open.
        assertEquals(R.mipmap.slide_close, image(main, R.id.imgSlide));
        view(main, R.id.imgSlide).performClick();
        assertFalse(SPUtils.isAdShow(app()));
        assertEquals(R.mipmap.slide_open, image(main, R.id.imgSlide));
    }
}
