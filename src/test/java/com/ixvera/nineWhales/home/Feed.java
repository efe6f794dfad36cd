package com.ixvera.nineWhales.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.lib.tiktok.adapter.TikTokListAdapter;
import com.ixvera.lib.tiktok.videoplayer.player.VideoView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.HomeRequestApi;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.base.bean.UserInfo;
import com.ixvera.nineWhales.base.dialog.LongRestrictDialog;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.utils.CommonConfig;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the feed tests share: logging in as LoginActivity does, the main screen and its feeds,
 * the page on screen, and a look at the server stand-in's state.
 */
public final class Feed {

    /**
     * Before each test: no location fix of earlier tests (the server's state is the seed's, as
     * TestAppApplication leaves it).
     */
    public static ExternalResource state() {
        return new ExternalResource() {
            @Override
            protected void before() {
                LocationClient.setTestLocation(0, 0, null, null, null, null);
            }
        };
    }

    /** Logs seeded user 1, 2 or 3 in through the server's login endpoint, keeping the answer as LoginActivity does. */
    public static void login(int user) {
        JsonObject answer = post("/api/v1/5c78dbfd977cf", "mobile", "1380000000" + user,
                "password", user == 3 ? "654321" : "123456");
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(
                answer.getAsJsonObject("data").get("userinfo"), UserInfo.class));
        CommonConfig.setHeaders();
    }

    /** A request to the server as the app sends it; the answer's JSON. */
    public static JsonObject post(String path, Object... params) {
        AtomicReference<JsonObject> answer = new AtomicReference<>();
        ProRequest.RequestBuilder request = ProRequest.get(null).setUrl(HomeRequestApi.getUrl(path));
        for (int i = 0; i < params.length; i += 2) {
            request.addParam((String) params[i], params[i + 1]);
        }
        request.build().postAsync(new ICallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject value) {
                answer.set(value);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        Launcher.waitUntil(() -> answer.get() != null);
        return answer.get();
    }

    /** Opens an author's works as the grids of other screens do: route /home/user_works. */
    static ActivityController<TiktokActivity> works(int author, int type, int position) {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 50));
        String json = post("/api/v1/5ec7ac2b21830", "publish_id", author, "page", 1)
                .getAsJsonObject("data").getAsJsonArray("data").toString();
        ARouter.getInstance().build("/home/user_works").withString("Video_Json", json)
                .withInt("Video_Position", position).withInt("Video_Page", 1).withString("Video_UserID", "" + author)
                .withInt("TIKTOK_TYPE", type).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TiktokActivity> works = Robolectric.buildActivity(TiktokActivity.class, intent).setup();
        later(1100);
        return works;
    }

    /** Adds n copies of video 4, newer than all others, to the server. */
    public static void moreVideos(int n) {
        copies("videos", 4, n);
    }

    /** n copies of a seeded row of the server's table, with ids from 100. */
    public static void copies(String table, int id, int n) {
        Gson gson = new Gson();
        Object seed = row(table, id);
        for (int i = 0; i < n; i++) {
            Object copy = gson.fromJson(gson.toJson(seed), seed.getClass());
            ReflectionHelpers.setField(copy, "id", 100 + i);
            rows(table).add(copy);
        }
    }

    /** Swipes the feed to a page and lets it settle and play. */
    static void swipeTo(Fragment f, int position) {
        list(f).smoothScrollToPosition(position);
        later(1500);
    }

    /** The prompt of AccountManger.checkLogin, if it is up. */
    static boolean loginAsked() {
        Dialog d = Launcher.latestDialog();
        boolean asked = d instanceof LongRestrictDialog && d.isShowing();
        if (d != null) {
            d.dismiss();
        }
        return asked;
    }

    /** The main screen with the home feeds loaded; the clips can play. */
    public static MainActivity main() {
        return mainScreen().get();
    }

    /** The same, with its lifecycle in hand (Launcher.launch as the start path does, kept). */
    public static ActivityController<MainActivity> mainScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 50));
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        Launcher.waitUntil(() -> items(tab(main, 2)) > 0 && shown(tab(main, 2)) != null);
        later(1100);
        return screen;
    }

    /** Lets server answers arrive, then lets ms of clock time pass (players prepare, delayed plays run). */
    public static void later(long ms) {
        Launcher.settle();
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        Launcher.settle();
    }

    static HomeFragment home(FragmentActivity main) {
        return fragment(main, HomeFragment.class);
    }

    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static ViewPager pager(FragmentActivity main) {
        return home(main).getView().findViewById(R.id.pager_home);
    }

    /** Home feed page: 0 附近, 1 精选, 2 推荐. */
    static TiktokFragment tab(FragmentActivity main, int i) {
        return (TiktokFragment) pager(main).getAdapter().instantiateItem(pager(main), i);
    }

    /** The feed of a TiktokActivity. */
    static TiktokFragment feed(FragmentActivity a) {
        return (TiktokFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_change);
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rcv_tik_tok);
    }

    static int items(Fragment f) {
        return f.getView() == null ? 0 : list(f).getAdapter().getItemCount();
    }

    static TikTokListAdapter adapter(Fragment f) {
        return (TikTokListAdapter) list(f).getAdapter();
    }

    /** The page on screen. */
    static View shown(Fragment f) {
        return list(f).getChildAt(0);
    }

    static int shownPos(Fragment f) {
        return list(f).getChildAdapterPosition(shown(f));
    }

    public static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The feed's player when it is on the page on screen. */
    static VideoView player(Fragment f) {
        View v = ((ViewGroup) shown(f).findViewById(R.id.video_container)).getChildAt(0);
        return v instanceof VideoView ? (VideoView) v : null;
    }

    static boolean playing(Fragment f) {
        return player(f) != null && player(f).isPlaying();
    }

    public static void click(View v) {
        v.performClick();
        Launcher.idle();
    }

    /** Clicks and lets the server answer arrive. */
    public static void clickSettle(View v) {
        click(v);
        Launcher.settle();
    }

    /** Text of the latest toast, plain or with the app's own toast view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        TextView custom = t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static String nextRoute(Activity from) {
        Intent i = shadowOf(from).peekNextStartedActivity();
        if (i == null) {
            i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        return i == null ? null : i.getComponent().getClassName();
    }

    // ---- the server stand-in's state ----

    public static Object store() {
        return get(Launcher.SERVER, "store");
    }

    @SuppressWarnings("unchecked")
    public static List<Object> rows(String name) {
        return (List<Object>) get(store(), name);
    }

    public static Object video(int id) {
        return row("videos", id);
    }

    public static Object user(int id) {
        return row("users", id);
    }

    public static Object row(String table, int id) {
        return rows(table).stream().filter(r -> (int) get(r, "id") == id).findFirst().orElse(null);
    }

    /** Whether the key's set in a server map (likes, collects: video to users; follows: user to users) holds id. */
    @SuppressWarnings("unchecked")
    public static boolean in(String map, int key, int id) {
        Set<Integer> set = ((Map<Integer, Set<Integer>>) get(store(), map)).get(key);
        return set != null && set.contains(id);
    }

    public static int num(Object row, String field) {
        return (int) get(row, field);
    }

    public static Object get(Object o, String name) {
        return ReflectionHelpers.getField(o, name);
    }
}
