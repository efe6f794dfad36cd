package com.ixvera.nineWhales.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.base.bean.UserInfo;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.utils.CommonConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static com.ixvera.nineWhales.home.Feed.post;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the wallet tests share: logging in as LoginActivity does, opening routes, clicks, and the
 * server stand-in's wallet state.
 */
final class Wallet {

    /** Logs seeded user 1, 2 or 3 in through the server, keeping the answer as LoginActivity does. */
    static void login(int user) {
        String mobile = "1380000000" + user;
        JsonObject answer = post("/api/v1/5c78dbfd977cf", "mobile", mobile, "password", user == 3 ? "654321" : "123456");
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(
                answer.getAsJsonObject("data").get("userinfo"), UserInfo.class));
        AccountManger.getInstance().setPhone(mobile);
        CommonConfig.setHeaders();
    }

    /** Opens a route as MineFragment / TiktokFragment do, and the screen it leads to. */
    static <T extends Activity> T route(String path) {
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T screen = Launcher.launch(intent);
        Launcher.settle();
        return screen;
    }

    /** The screen the activity opened last, once its requests are answered. */
    static <T extends Activity> T next(Activity from) {
        T screen = Launcher.next(from);
        Launcher.settle();
        return screen;
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        Launcher.settle();
    }

    /** Clicks and waits for the toast the click or the server's answer brings. */
    static String clickForToast(Activity a, int id) {
        int shown = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        Launcher.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        Launcher.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list's rows, laid out. */
    static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Pulls the list's refresh layout up for the next page, as a swipe does, and lets it settle. */
    static void loadMore(Activity a, int id) {
        ((SmartRefreshLayout) a.findViewById(id)).autoLoadMore();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Launcher.settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A picture in the device's storage for the picture selector to pick (noise, so over 1 KB). */
    static File picture(String name) throws Exception {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(7);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }

    // ---- the server stand-in's state ----

    @SuppressWarnings("unchecked")
    static List<Object> rows(String name) {
        return (List<Object>) get(get(Launcher.SERVER, "store"), name);
    }

    static Object user(int id) {
        return rows("users").stream().filter(u -> (int) get(u, "id") == id).findFirst().get();
    }

    static Object last(String table) {
        List<Object> rows = rows(table);
        return rows.get(rows.size() - 1);
    }

    static <T> T get(Object o, String name) {
        return ReflectionHelpers.getField(o, name);
    }

}
