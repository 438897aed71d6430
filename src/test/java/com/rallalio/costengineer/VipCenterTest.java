package com.rallalio.costengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.rallalio.costengineer.dialog.NoVipTipsDialog;
import com.rallalio.mylibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VipCenterTest extends AppTest {

    private static String plan(RecyclerView plans, int position) {
        android.view.View item = item(plans, position);
        int background = shadowOf(item.findViewById(R.id.itemLayout).getBackground()).getCreatedFromResId();
        return ((TextView) item.findViewById(R.id.tvVipLevel)).getText() + " "
                + ((TextView) item.findViewById(R.id.tvWechatAmount)).getText() + " "
                + ((TextView) item.findViewById(R.id.tvAliAmount)).getText()
                + (background == R.drawable.bg_232df_corners ? " selected" : "");
    }

    @Test
    public void plansSelectAndAlipayAnswersUnpaid() {
        login("13800000002");
        VipCenterActivity vip = start(VipCenterActivity.class, new Intent());
        RecyclerView plans = vip.findViewById(R.id.recycleView);
        waitFor(() -> plans.getAdapter().getItemCount() == 3);
        assertEquals("月度会员 微信 ¥30 支付宝 ¥30 selected", plan(plans, 0));
        item(plans, 2).performClick();
        assertEquals("月度会员 微信 ¥30 支付宝 ¥30", plan(plans, 0));
        assertEquals("年度会员 微信 ¥198 支付宝 ¥198 selected", plan(plans, 2));
        vip.findViewById(R.id.wxPayTv).performClick();
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.aliPayTv).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.isVip(app()));
    }

    @Test
    public void paidAlipayReadsTheUserInfoAgain() {
        login("13800000001");
        SPUtils.setVip(app(), 0);
        VipCenterActivity vip = start(VipCenterActivity.class, new Intent());
        waitFor(() -> ((RecyclerView) vip.findViewById(R.id.recycleView)).getAdapter().getItemCount() == 3);
        PayTask.setPaidForTest(true);
        try {
            vip.findViewById(R.id.aliPayTv).performClick();
            waitFor(() -> SPUtils.isVip(app()));
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksThenStaysOrLeaves() {
        VipCenterActivity vip = start(VipCenterActivity.class, new Intent());
        vip.onBackPressed();
        idle();
        click(vip, NoVipTipsDialog.class, R.id.sureButton);
        assertFalse(vip.isFinishing());
        vip.findViewById(R.id.backImg).performClick();
        idle();
        click(vip, NoVipTipsDialog.class, R.id.cancelButton);
        assertTrue(vip.isFinishing());
    }
}
