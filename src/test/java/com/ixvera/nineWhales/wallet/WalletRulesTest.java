/*
 * Each test logs in a seeded user through the Wallet helpers and opens a wallet screen by its
 * route. It then drives the screen's views and checks two things: what the screen shows (toasts,
 * the progress dialog, whether the button is enabled, whether the screen finishes) and what the
 * stored rows and user fields hold. Launcher.refuse makes a named request fail and
 * Launcher.answerAgain lifts that, so the failure cases run between ordinary calls.
 */
package com.ixvera.nineWhales.wallet;

import android.app.Dialog;
import android.widget.RadioButton;

import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.base.dialog.ProgressUtils;
import com.ixvera.nineWhales.wallet.dialog.WithdrawalRulesDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.ixvera.nineWhales.wallet.Wallet.click;
import static com.ixvera.nineWhales.wallet.Wallet.clickForToast;
import static com.ixvera.nineWhales.wallet.Wallet.get;
import static com.ixvera.nineWhales.wallet.Wallet.last;
import static com.ixvera.nineWhales.wallet.Wallet.list;
import static com.ixvera.nineWhales.wallet.Wallet.loadMore;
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
 * the server holds; a recharge paid by nobody stays unpaid; a failed request leaves the screen usable.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void withdrawNeedsBoundCard() {
        // User 2 is the seeded user without a bound card, so the withdraw button must stop at the
        // toast.
        login(2);
        UserWalletActivity w = route("/wallet/user_wallet");
        assertEquals("请先绑定银行卡", clickForToast(w, R.id.tv_withdraw));
        // A null next intent proves that no withdrawal screen was started after the refusal.
        assertNull(shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void withdrawNeedsMinimumAndCoinsTheServerHolds() {
        login(1);
        UserWalletActivity w = route("/wallet/user_wallet");
        click(w, R.id.tv_withdraw);
        WithdrawActivity wd = next(w);
        // The withdrawal rows are counted before any attempt, so the later checks show that
        // refused attempts add no row.
        int records = rows("withdrawals").size();
        type(wd, R.id.edt_money, "50");
        // 50 is below the minimum of 100 that the toast names.
        assertEquals("最低提现100", clickForToast(wd, R.id.tv_withdraw));

        // The screen was loaded while the user held 1000 coins, so the refusal of 250 can only
        // come from the 100 coins held now.
        ReflectionHelpers.setField(user(1), "user_virtual_money", 100); // spent elsewhere meanwhile
        type(wd, R.id.edt_money, "250");
        assertEquals("金币不足", clickForToast(wd, R.id.tv_withdraw));
        // After a refusal the progress dialog must be gone, the button enabled again and the
        // screen still open, so the user can retry.
        Dialog progress = ProgressUtils.dialog;
        assertFalse(progress != null && progress.isShowing());
        assertTrue(wd.findViewById(R.id.tv_withdraw).isEnabled());
        assertFalse(wd.isFinishing());
        assertEquals(records, rows("withdrawals").size());
        // A refused withdrawal takes no coins, so the changed balance of 100 stays.
        assertEquals(100, (int) get(user(1), "user_virtual_money"));

        Launcher.refuse("/api/v1/5ce25d5e1ffb8", null); // the connection breaks off
        // 100 is both the minimum and all 100 held coins, so only the broken request can stop this
        // attempt.
        type(wd, R.id.edt_money, "100");
        clickForToast(wd, R.id.tv_withdraw);
        progress = ProgressUtils.dialog;
        assertFalse(progress != null && progress.isShowing());
        assertTrue(wd.findViewById(R.id.tv_withdraw).isEnabled());
        assertEquals(records, rows("withdrawals").size());
    }

    @Test
    public void walletThatFailedToLoadOpensNoRuleAndLeavesZeroToTheServer() {
        login(1);
        // The wallet's load fails, so the rules dialog must not open from the tips icon.
        Launcher.refuse("/api/v1/5cc45274d6be9", null);
        UserWalletActivity w = route("/wallet/user_wallet");
        click(w, R.id.iv_tips);
        assertFalse(Launcher.latestDialog() instanceof WithdrawalRulesDialog);
        click(w, R.id.tv_withdraw); // the card has loaded
        WithdrawActivity wd = next(w);
        // With the failed load, 0 must still be caught as "no amount entered" rather than sent on.
        type(wd, R.id.edt_money, "0");
        assertEquals("请输入提现金额", clickForToast(wd, R.id.tv_withdraw));
    }

    @Test
    public void failedLoadMoreOfHeldCoinsAsksForTheSamePageAgain() {
        List<Object> withdrawals = rows("withdrawals");
        for (int i = 0; i < 20; i++) {
            withdrawals.add(withdrawals.get(1)); // 23 rows of held coins: a page of 20, then 3
        }
        login(1);
        UserWalletActivity w = route("/wallet/user_wallet");
        click(w, R.id.ll_freeze);
        FreezeActivity f = next(w);
        // Idling one second lets the delayed pull-down refresh run before the first page is
        // counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Launcher.settle();
        assertEquals(20, list(f, R.id.recyclerView).getAdapter().getItemCount());
        Launcher.refuse("/api/v1/5ff58181dfd63", null);
        // The failed load more must keep the 20 rows and must not move on to the next page.
        loadMore(f, R.id.srl_refresh);
        assertEquals(20, list(f, R.id.recyclerView).getAdapter().getItemCount());
        Launcher.answerAgain();
        // 23 rows after the retry show that it asked for the second page again; a skipped page
        // would have returned nothing past the 3 remaining rows.
        loadMore(f, R.id.srl_refresh);
        assertEquals(23, list(f, R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void alipayAnsweredUnpaidKeepsOrderUnpaidAndScreenOpen() {
        login(2);
        RechargeActivity r = route("/wallet/recharge");
        ((RadioButton) r.findViewById(R.id.rb_ali)).setChecked(true);
        // With Alipay checked, the answer is a payment failure.
        assertEquals("支付失败", clickForToast(r, R.id.tv_recharge));
        Object order = last("orders");
        assertEquals("6.00", get(order, "order_money")); // the first preset
        assertEquals("alipay", get(order, "pay_type"));
        assertEquals(0, (int) get(order, "pay_status"));
        // User 2's coins stay at 200, because an unpaid order adds nothing.
        assertEquals(200, (int) get(user(2), "user_virtual_money"));
        assertFalse(r.isFinishing());
        Launcher.idle();
    }
}
