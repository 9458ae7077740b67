package com.sydador.ai.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.stubserver.StubData;
import com.sydador.ai.ui.loginsignupbutton.LoginSineUpActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;

/**
 * What the start tests do as a user: type into a field, log in from the log-in screen, read the
 * message dialog or snackbar, tap a tile, follow the screen opened, and read what the stand-in
 * server sent by email or SMS.
 */
public final class StartScreens {

    private StartScreens() {
    }

    public static DataManager prefs() {
        return new DataManager(RuntimeEnvironment.getApplication());
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types the username and password and taps sign in; gives the screen the log-in chain opens. */
    public static Intent logIn(LoginActivity login, String username, String password, Class<?> next) throws Exception {
        type(login, R.id.et_user_email, username);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_sign_in));
        return next(login, next);
    }

    /** The log-in screen as the log-in / sign-up choice opens it. */
    public static LoginActivity logInScreen() throws Exception {
        LoginSineUpActivity choice = start(LoginSineUpActivity.class, new Intent());
        click(choice.findViewById(R.id.btn_login));
        return start(LoginActivity.class, next(choice, LoginActivity.class));
    }

    /** The message of the message dialog, once it shows. */
    public static String dialogMessage() throws Exception {
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    /** The text of the snackbar the screen shows. */
    public static String snackbar(Activity activity) throws Exception {
        TestHost.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** Taps the tile of the grid at position. */
    public static void tapTile(RecyclerView grid, int position) throws Exception {
        click(row(grid, position).findViewById(R.id.parentLayout));
    }

    /** The texts of the emails and SMS the stand-in server sent to this address, read under its lock. */
    public static List<String> sentTo(String to) throws Exception {
        List<String> texts = new ArrayList<>();
        StubData data = TestHost.startServer().getData();
        synchronized (data) {
            for (JsonElement element : data.list("outbox")) {
                JsonObject message = element.getAsJsonObject();
                if (message.get("to").getAsString().equals(to)) {
                    texts.add(message.get("text").getAsString());
                }
            }
        }
        return texts;
    }

    /** The text of the last email or SMS the stand-in server sent to this address. */
    public static String lastSentTo(String to) throws Exception {
        List<String> texts = sentTo(to);
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }
}
