package com.ixvera.nineWhales;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixvera.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the app under Robolectric as a device would, against the server stand-in: the start
 * command and every test go through it.
 */
public class Launcher {
    public static final StubServer SERVER = StubServer.start(0);
    /** The server's own routes that refuse() replaced, by path. */
    private static final Map<String, Object> REFUSED = new HashMap<>();

    static {
        System.setProperty("ninewhales.host", SERVER.url());
    }

    /**
     * Puts the server stand-in's whole state back as data.json seeds it, so that each test finds
     * it as a freshly started server has it, whatever ran before.
     */
    public static void resetServer() {
        answerAgain();
        Object store = ReflectionHelpers.getField(SERVER, "store");
        Object fresh = ReflectionHelpers.callConstructor(store.getClass(), ReflectionHelpers.ClassParameter.from(
                File.class, new File(System.getProperty("stub.data", "stubs/server/data.json"))));
        for (Field f : store.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                ReflectionHelpers.setField(store, f.getName(), ReflectionHelpers.getField(fresh, f.getName()));
            }
        }
    }

    /**
     * Until answerAgain() or the next test, the server refuses PATH with code 0 and MSG; with a null
     * MSG it breaks off with HTTP 500, as a failed connection or server error reaches the app.
     */
    public static void refuse(String path, String msg) {
        Map<String, Object> routes = ReflectionHelpers.getField(SERVER, "routes");
        Class<?> route;
        try {
            route = Class.forName("com.ixvera.stub.server.StubServer$Route");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Object refusal = Proxy.newProxyInstance(route.getClassLoader(), new Class<?>[]{route}, (proxy, method, args) -> {
            if (msg == null) {
                throw new IllegalStateException("refused by the test: " + path);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", 0);
            body.put("msg", msg);
            body.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            body.put("data", null);
            return body;
        });
        Object own = routes.put(path, refusal);
        REFUSED.putIfAbsent(path, own);
    }

    /** The server answers every path refuse() took as it did before. */
    public static void answerAgain() {
        Map<String, Object> routes = ReflectionHelpers.getField(SERVER, "routes");
        routes.putAll(REFUSED);
        REFUSED.clear();
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), activityClass));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        Class<T> activityClass;
        try {
            activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        System.out.println("[start] shown: " + activityClass.getSimpleName());
        idle();
        return activity;
    }

    /**
     * Opens the screen that the activity asked for last, as the system would.
     */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        }
        return launch(intent);
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: answers from the server arrive on it.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets pending server answers arrive and be handled.
     */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Saves what the window shows as target/screens/NAME.png.
     */
    public static File screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved: " + file.getPath());
        return file;
    }
}
