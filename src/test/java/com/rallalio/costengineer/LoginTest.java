/*
 * Drives LoginActivity: it requests a code, then submits phone, code and agreement. A valid login
 * finishes the screen, stores the login and updates Mine, while each missing or wrong field only
 * toasts. submit clears the toast shadow, waits until a toast appears or the screen finishes, and
 * returns that toast or null.
 */
package com.rallalio.costengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.rallalio.costengineer.login.LoginActivity;
import com.rallalio.mylibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private static String submit(LoginActivity login, String phone, String code, boolean agreed) {
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.phoneEdit)).setText(phone);
        ((EditText) login.findViewById(R.id.codeEdit)).setText(code);
        // Setting the opposite state first means the click always lands on the wanted state,
        // whatever the box held before.
        login.findViewById(R.id.agreeCheck).setSelected(!agreed);
        login.findViewById(R.id.agreeCheck).performClick();
        login.findViewById(R.id.loginTv).performClick();
        // Either outcome ends the wait, because a success may finish the screen without a toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || login.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void phoneLoginSignsInAndMineShowsTheUser() {
        Activity main = MineTest.openMine(this);
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.phoneEdit)).setText("13800000002");
        login.findViewById(R.id.getCodeTv).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is the one the test server issued for the number just requested, so only a real
        // code request lets this login pass.
        submit(login, "13800000002", server.code("13800000002"), true);
        assertTrue(login.isFinishing());
        assertTrue(SPUtils.isLogin(app()));
        waitFor(() -> MineTest.text(main, R.id.tvLoginState).equals("普通学员"));
        assertEquals(View.VISIBLE, MineTest.view(main, R.id.tvLoginOut).getVisibility());
    }

    @Test
    public void incompleteOrWrongLoginsOnlyToast() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Checks run in this order: phone, code, agreement, then the code against the server. Each
        // case fills the earlier fields, so only one thing is wrong at a time.
        assertEquals("请输入手机号", submit(login, "", "1234", true));
        assertEquals("请输入验证码", submit(login, "13800000002", "", true));
        assertEquals("请先阅读并同意用户协议", submit(login, "13800000002", "1234", false));
        assertEquals("验证码错误", submit(login, "13800000002", "12345", true));
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.isLogin(app()));
    }
}
