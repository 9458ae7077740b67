package com.sydador.ai;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.data.api.ApiManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host side of the tests: one stand-in server for the test run, the app pointed at it, and
 * the main looper run while the app waits for answers.
 */
public final class TestHost {

    private static StubServer server;
    private static int port;

    private TestHost() {
    }

    /**
     * Starts the stand-in (again on the same port after stopServer) and points the app at it.
     */
    public static StubServer startServer() throws Exception {
        if (server == null) {
            deliverRetrofitOnMainThread();
            server = new StubServer();
            server.start(port);
            port = server.getPort();
            ApiManager.apiBaseUrl = server.rootUrl() + "endpoints/";
            NetworkConstants.changeApiBaseUrl(server.rootUrl());
        }
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Retrofit answers on Android's main thread when it finds a Dalvik VM; the JVM here is not
     * one, so Retrofit is made to pick its Android platform as it would on a device.
     */
    private static void deliverRetrofitOnMainThread() {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** Starts the screen as Android would for this intent, through onResume. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The next screen the activity starts, which must be of the expected class; intents that name
     * no screen (a permission request) are passed over.
     */
    public static Intent next(Activity activity, Class<?> expected) throws Exception {
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The stand-in server's record of the user's attempt at the test, or null. The server changes
     * its data on its own threads, holding the data's lock, so the list is read under it too.
     */
    public static JsonObject attempt(String userId, String qsetId) throws Exception {
        synchronized (startServer().getData()) {
            for (JsonElement element : startServer().getData().list("attempts")) {
                JsonObject attempt = element.getAsJsonObject();
                if (attempt.get("userId").getAsString().equals(userId) && attempt.get("qsetId").getAsString().equals(qsetId)) {
                    return attempt;
                }
            }
        }
        return null;
    }
}
