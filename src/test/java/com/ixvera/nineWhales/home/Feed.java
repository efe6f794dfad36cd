package com.ixvera.nineWhales.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.lib.tiktok.adapter.TikTokListAdapter;
import com.ixvera.lib.tiktok.videoplayer.player.VideoView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.HomeRequestApi;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.utils.CommonConfig;
import com.ixvera.nineWhales.login.bean.LoginResponse;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What the feed tests share: logging in as LoginActivity does, the main screen and its feeds,
 * the page on screen, and a look at the server stand-in's state.
 */
final class Feed {

    private Feed() {
    }

    /** Logs in through the server's login endpoint and keeps the answer as LoginActivity does. */
    static void login(String mobile) {
        AtomicReference<LoginResponse> answer = new AtomicReference<>();
        ProRequest.get(null).setUrl(HomeRequestApi.getUrl("/api/v1/5c78dbfd977cf"))
                .addParam("mobile", mobile).addParam("password", "123456").build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse value) {
                        answer.set(value);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
        Launcher.waitUntil(() -> answer.get() != null);
        AccountManger.getInstance().setUserInfo(answer.get().data.userinfo);
        CommonConfig.setHeaders();
    }

    /** The main screen with the home feeds loaded; the clips can play. */
    static MainActivity main() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 50));
        MainActivity main = Launcher.launch(MainActivity.class);
        Launcher.waitUntil(() -> items(tab(main, 2)) > 0 && shown(tab(main, 2)) != null);
        later(1100);
        return main;
    }

    /** Lets server answers arrive, then lets ms of clock time pass (players prepare, delayed plays run). */
    static void later(long ms) {
        Launcher.settle();
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        Launcher.settle();
    }

    static HomeFragment home(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home");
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

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The feed's player, or null before a clip was put on a page. */
    static VideoView player(Fragment f) {
        return find(list(f), VideoView.class);
    }

    static boolean playing(Fragment f) {
        VideoView v = player(f);
        return v != null && v.isPlaying();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(View v) {
        v.performClick();
        Launcher.idle();
    }

    /** Clicks and lets the server answer arrive. */
    static void clickAndSettle(View v) {
        click(v);
        Launcher.settle();
    }

    /** Text of the latest toast, plain or with the app's own toast view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        TextView custom = t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static String nextRoute(Activity from) {
        android.content.Intent i = org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
        if (i == null) {
            i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                    .peekNextStartedActivity();
        }
        return i == null ? null : i.getComponent().getClassName();
    }

    // ---- the server stand-in's state ----

    static Object store() {
        return get(Launcher.SERVER, "store");
    }

    @SuppressWarnings("unchecked")
    static List<Object> rows(String name) {
        return (List<Object>) get(store(), name);
    }

    /** A seeded video's row, e.g. int(video(1), "play_num"). */
    static Object video(int id) {
        for (Object v : rows("videos")) {
            if ((int) get(v, "id") == id) {
                return v;
            }
        }
        return null;
    }

    static Object user(int id) {
        for (Object u : rows("users")) {
            if ((int) get(u, "id") == id) {
                return u;
            }
        }
        return null;
    }

    static int num(Object row, String field) {
        return (int) get(row, field);
    }

    static Object get(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
