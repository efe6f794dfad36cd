package com.ixvera.nineWhales.wallet;

import android.app.Dialog;
import android.widget.RadioButton;

import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.base.dialog.ProgressUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.ixvera.nineWhales.wallet.Wallet.click;
import static com.ixvera.nineWhales.wallet.Wallet.clickForToast;
import static com.ixvera.nineWhales.wallet.Wallet.get;
import static com.ixvera.nineWhales.wallet.Wallet.last;
import static com.ixvera.nineWhales.wallet.Wallet.login;
import static com.ixvera.nineWhales.wallet.Wallet.next;
import static com.ixvera.nineWhales.wallet.Wallet.route;
import static com.ixvera.nineWhales.wallet.Wallet.rows;
import static com.ixvera.nineWhales.wallet.Wallet.type;
import static com.ixvera.nineWhales.wallet.Wallet.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the wallet's jobs rest on: a withdrawal needs a bound card, the minimum and the coins
 * the server holds; a recharge paid by nobody stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void withdrawNeedsBoundCard() {
        login(2);
        UserWalletActivity w = route("/wallet/user_wallet");
        assertEquals("请先绑定银行卡", clickForToast(w, R.id.tv_withdraw));
        assertNull(shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void withdrawNeedsMinimumAndCoinsTheServerHolds() {
        login(1);
        UserWalletActivity w = route("/wallet/user_wallet");
        click(w, R.id.tv_withdraw);
        WithdrawActivity wd = next(w);
        int records = rows("withdrawals").size();
        type(wd, R.id.edt_money, "50");
        assertEquals("最低提现100", clickForToast(wd, R.id.tv_withdraw));

        ReflectionHelpers.setField(user(1), "user_virtual_money", 100); // spent elsewhere meanwhile
        type(wd, R.id.edt_money, "250");
        assertEquals("金币不足", clickForToast(wd, R.id.tv_withdraw));
        Dialog progress = ProgressUtils.builder;
        assertFalse(progress != null && progress.isShowing());
        assertTrue(wd.findViewById(R.id.tv_withdraw).isEnabled());
        assertFalse(wd.isFinishing());
        assertEquals(records, rows("withdrawals").size());
        assertEquals(100, (int) get(user(1), "user_virtual_money"));
    }

    @Test
    public void alipayAnsweredUnpaidKeepsOrderUnpaidAndScreenOpen() {
        login(2);
        RechargeActivity r = route("/wallet/recharge");
        ((RadioButton) r.findViewById(R.id.rb_ali)).setChecked(true);
        assertEquals("支付失败", clickForToast(r, R.id.tv_recharge));
        Object order = last("orders");
        assertEquals("6.00", get(order, "order_money")); // the first preset
        assertEquals("alipay", get(order, "pay_type"));
        assertEquals(0, (int) get(order, "pay_status"));
        assertEquals(200, (int) get(user(2), "user_virtual_money"));
        assertFalse(r.isFinishing());
        Launcher.idle();
    }
}
