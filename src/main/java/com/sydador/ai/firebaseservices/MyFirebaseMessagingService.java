/*
 * Receives Firebase Cloud Messaging pushes and turns each one that carries a notification payload
 * into a system notification. onMessageReceived picks the destination activity from the stored
 * logged-in flag and wraps it in a one-shot PendingIntent. It then posts through a high-importance
 * channel on Android 8 and later, or sets sound, vibration and a big-text style directly on older
 * versions. Both paths post under the same id, so a new message replaces whatever this service
 * showed before. onNewToken only logs the new token.
 */
package com.sydador.ai.firebaseservices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.sydador.ai.R;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.login.LoginActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Fixed id shared by both posting paths; calling notify with the same id replaces the previous
     * notification rather than adding another.
     */
    public static final int NOTIFICATION_ID = 0;

    private static final String TAG = "FCM Service";
    /**
     * Reassigned on every message; no call reads a value left by an earlier message.
     */
    private PendingIntent contentIntent = null;
    private NotificationManager mNotificationManager;
    private TextToSpeech tts;


    @Override
    public void onNewToken(String token) {
        // Nothing in this code stores or uploads the token.
        Log.e("TOKEN","=== "+token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A data-only message has no notification to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.e("JSON_OBJECT", remoteMessage.getNotification().toString());
        String notificationTitle = remoteMessage.getNotification().getTitle();
        String notificationText = remoteMessage.getNotification().getBody();

        // The cast keeps the low 32 bits of the millisecond clock, so the code may be negative,
        // which is allowed. Messages that arrive at different milliseconds get different codes, so
        // their PendingIntents do not match each other and each keeps its own extras.
        int requestCode = (int) System.currentTimeMillis();
        mNotificationManager =  (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent i = null;
        // Logged-in users go to the activity named by the click action (the app's start when the
        // message names none). Everyone else lands on LoginActivity, which still gets the click
        // action as an extra.
        if (new DataManager(getApplicationContext()).getBooleanFromPreference("is_logged_in")){
            // The click action string becomes the action of an implicit intent, so it must match
            // an intent filter the app declares.
            i = remoteMessage.getNotification().getClickAction() != null ? new Intent(remoteMessage.getNotification().getClickAction())
                    : getPackageManager().getLaunchIntentForPackage(getPackageName());
        }else {
            i = new Intent(getApplicationContext(), LoginActivity.class);
        }

        Log.e("click_action", String.valueOf(remoteMessage.getNotification().getClickAction()));
        // Added in both branches, so LoginActivity can forward the user after login; the value is
        // null when the message has no click action.
        i.putExtra("click_action", remoteMessage.getNotification().getClickAction());
        i.putExtra("SOURCE", "0");
        // If the target activity is already in the task, the activities above it are finished and
        // it is brought forward instead of a second copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this intent be sent only once; from Android 12 one of the
        // mutability flags is required.
        contentIntent =
                PendingIntent.getActivity(this, requestCode, i, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // A message with a title but no body posts nothing.
        if (notificationText != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                // Once a channel with this id exists, creating it again leaves its importance and
                // sound as they were; only the name can still change.
                String channelId = "my_channel_01";
                CharSequence channelName = getString(R.string.channel_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);

                NotificationCompat.Builder notification;


                // On Android 8 and later the channel's importance governs how the notification
                // alerts, not setPriority.
                notification = new NotificationCompat.Builder(getApplicationContext(),channelId)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(contentIntent)
                        .setTicker("Aspiration Notification")
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationText);

                // The sound has to be set on the channel before it is created, because channel
                // settings decide the sound on these versions.
                mChannel.setSound(defaultSoundUri,new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                mNotificationManager.createNotificationChannel(mChannel);
                mNotificationManager.notify(NOTIFICATION_ID, notification.build());
            } else {
                NotificationCompat.Builder notification;
                // Older versions have no channels, so sound, vibration and style are set on the
                // notification itself.
                notification = new NotificationCompat.Builder(this)
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationText);
                notification.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText));
                notification.setSound(defaultSoundUri);
                notification.setSmallIcon(R.mipmap.ic_launcher);
                notification.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                // The pattern alternates off and on times in milliseconds, starting with a delay:
                // wait 1000, vibrate 1000, wait 1000, vibrate 1000, wait 1000.
                notification.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                notification.setContentIntent(contentIntent);
                notification.setAutoCancel(true);
                mNotificationManager.notify(NOTIFICATION_ID, notification.build());
            }
        }
    }
}
