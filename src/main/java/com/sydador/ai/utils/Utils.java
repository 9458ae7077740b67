/*
 * Stateless static helpers with a private constructor, so no instance is ever made. The document
 * menu builds a full address and a file name, then either hands the address to openBrowserUrl or
 * queues it with the system DownloadManager. The solution sheet inflates a fresh layout on each
 * call and fills its three texts through setHtml, which renders HTML with images loaded by
 * PicassoImageGetter. The two pie setups parse the counts and share showPie for styling. Video
 * lists go through one private SharedPreferences file as Gson JSON under keys the caller picks:
 * one screen saves a list, another reads it back with the matching type, and
 * emptyVideoSharePreferences wipes them all.
 */
package com.sydador.ai.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydador.ai.R;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.FundaVideoListModel;
import com.sydador.ai.pojo.VideoListModel;
import com.sydador.ai.pojo.WebCastListModel;
import com.sydador.ai.room.entity.PlayListData;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Small helpers used all over the app: toasts, the keyboard, the document menu, the solution
 * sheet, rotations, pie charts, device checks, and the video lists handed from a list screen to
 * the player through SharedPreferences.
 */
public class Utils {

    /** The SharedPreferences file that holds only the handed-over video lists. */
    private static final String VIDEO_PREFERENCES = "com.sydador.ai.video_lists";

    private Utils() {
    }

    /** The request body as text, for logging; "" when there is none. */
    public static String bodyToString(RequestBody body) {
        if (body == null)
            return "";
        try {
            // The body writes itself into an in-memory okio Buffer, which is then read back as
            // UTF-8 text.
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            // An IOException during writeTo gives the same "" as a null body, so a caller cannot
            // tell the two apart.
            return "";
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Offers to view or to download a document. A path without a host is taken from the app's
     * server. The download goes to the app's Download/Aspiration App folder, named by the title
     * or, when that is empty, by the address.
     */
    public static void showPopUpMenu(final Context context, String url, String title) {
        if (url == null || url.trim().isEmpty()) {
            showToast(context, "Document not available");
            return;
        }
        // Any address starting with http, https included, is kept as it is; otherwise one leading
        // slash is dropped and the rest is appended to MAIN_BASE_URL, so "/files/a.pdf" and
        // "files/a.pdf" both become MAIN_BASE_URL + "files/a.pdf".
        final String fullUrl = url.startsWith("http") ? url : NetworkConstants.MAIN_BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
        String name = title == null || title.trim().isEmpty() ? URLUtil.guessFileName(fullUrl, null, null) : title.trim();
        String extension = MimeTypeMap.getFileExtensionFromUrl(fullUrl);
        // An extension is added only when the name has no dot at all: the title "Notes" with an
        // address ending in .pdf becomes "Notes.pdf", while "Unit 1.2" gets nothing because of its
        // dot; getFileExtensionFromUrl gives an empty string when it finds no extension.
        if (!name.contains(".") && extension != null && !extension.isEmpty())
            name = name + "." + extension;
        // Swapping the path separator stops a title from naming a subfolder: "Week 1/Notes.pdf" is
        // saved as "Week 1_Notes.pdf" inside the download folder.
        final String fileName = name.replace(File.separatorChar, '_');
        new AlertDialog.Builder(context)
                .setTitle(fileName)
                .setItems(new String[]{"View", "Download"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into the items array, so 0 is View and any other
                        // value is Download.
                        if (which == 0) {
                            openBrowserUrl(fullUrl, context);
                        } else {
                            try {
                                // This toast shows before the request is built, so on a failure it
                                // is followed by the failure toast.
                                showToast(context, "Downloading File ....");
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fullUrl));
                                request.setTitle(fileName);
                                // The folder lies under the app's own external files directory,
                                // which needs no storage permission and is removed along with the
                                // app.
                                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS + File.separator + "Aspiration App", fileName);
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                manager.enqueue(request);
                            } catch (Exception e) {
                                showToast(context, "Download failed");
                            }
                        }
                    }
                })
                .show();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still supplies the window's token, so the keyboard
        // can be hidden either way.
        if (view == null)
            view = activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {
        if (activity == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard already
        // shows hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /** Removes every video list handed over before. */
    public static void emptyVideoSharePreferences(Context context) {
        // Only the keys in the video-list file go; apply writes to disk in the background, while
        // reads see the emptied file at once.
        videoPreferences(context).edit().clear().apply();
    }

    /** Turns the view from one angle to another, in degrees. */
    public static ObjectAnimator createRotateAnimator(View target, float from, float to) {
        // Animates the view's rotation property, so the end angle stays on the view; the animator
        // is returned unstarted, for the caller to start.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /** A turn about the view's centre that keeps the end angle. */
    public static Animation rotate(float from, float to) {
        // Unlike the animator above, this moves only the drawing: the view's rotation property and
        // its touch area stay as they were, and fillAfter keeps the drawn end angle.
        RotateAnimation animation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    /** How many columns of the given width in dp fit across the screen. */
    public static int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = metrics.widthPixels / metrics.density;
        // Worked example: 1080 px at density 3 is 360 dp, and with 100 dp columns 3.6 + 0.5
        // truncates to 4, so the count rounds to the nearest; a column wider than 720 dp gives a
        // value below 1, hence 0, which Math.max lifts to 1. columnWidthDp must be above 0.
        return Math.max(1, (int) (screenWidthDp / columnWidthDp + 0.5f));
    }

    /** Shows a question's instruction, question and solution (HTML) in a bottom sheet. */
    public static void openBottomSheet(Context context, JSONObject object) {
        // A new view on each call, so texts hidden by an earlier sheet do not carry over.
        View view = View.inflate(context, R.layout.bottom_sheet_view_solution, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        // optString gives "" for a missing key and the text "null" for a JSON null, the two cases
        // setHtml hides.
        setHtml(view.findViewById(R.id.sheet_instruction), object.optString("instruction"), context);
        setHtml(view.findViewById(R.id.sheet_question), object.optString("question"), context);
        setHtml(view.findViewById(R.id.sheet_solution), object.optString("solution"), context);
        // The solution's label is hidden by the same rule that hides the solution's text.
        if (object.optString("solution").isEmpty() || object.optString("solution").equals("null"))
            view.findViewById(R.id.sheet_solution_label).setVisibility(View.GONE);
        ImageView close = view.findViewById(R.id.sheet_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private static void setHtml(TextView textView, String html, Context context) {
        if (html == null || html.isEmpty() || html.equals("null")) {
            // Hiding is never undone here, which works because each sheet inflates its own views.
            textView.setVisibility(View.GONE);
            return;
        }
        // Images in the HTML are fetched by PicassoImageGetter into this TextView; with no tag
        // handler, unknown tags are ignored.
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new PicassoImageGetter(textView, context), null));
    }

    public static void openBrowserUrl(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means no installed app handles the address; it becomes a
            // toast instead of a crash.
            showToast(context, "No app found to open this link");
        }
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // Flags 0 asks only for the basic package info; the lookup succeeding is the whole
            // answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException, thrown when the system reports no such package, is read as
            // not installed.
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null)
            return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network.
        return info != null && info.isConnected();
    }

    /** False for a missing context or an activity that is finishing or gone, which Glide refuses. */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null)
            return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Finishing covers an activity that is closing but not yet destroyed; any other
            // context, such as the application, is accepted.
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    /** The free space of the shared storage, in MB. */
    public static long getAvailableSpaceInMB() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Integer division drops the remainder, so 1,572,864 free bytes report as 1 MB.
        return stat.getAvailableBytes() / (1024 * 1024);
    }

    /** A pie of right against wrong answers. */
    public static void setUpPieChart(PieChart chart, String correct, String wrong) {
        Context context = chart.getContext();
        List<PieEntry> entries = new ArrayList<>();
        // Float.parseFloat trims spaces, but it throws NumberFormatException for text that is not
        // a number and NullPointerException for null, and nothing here catches either.
        entries.add(new PieEntry(Float.parseFloat(correct), "Correct"));
        entries.add(new PieEntry(Float.parseFloat(wrong), "Wrong"));
        // The colors follow the entries' order: green for Correct and the wrong color for Wrong.
        showPie(chart, entries, ContextCompat.getColor(context, R.color.colorGreen),
                ContextCompat.getColor(context, R.color.colorPieWrong));
    }

    /** A pie of right, wrong and skipped answers. */
    public static void setUpPieChart2(PieChart chart, String correct, String wrong, String skipped) {
        Context context = chart.getContext();
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(Float.parseFloat(correct), "Correct"));
        entries.add(new PieEntry(Float.parseFloat(wrong), "Wrong"));
        entries.add(new PieEntry(Float.parseFloat(skipped), "Skipped"));
        showPie(chart, entries, ContextCompat.getColor(context, R.color.colorGreen),
                ContextCompat.getColor(context, R.color.colorPieWrong),
                ContextCompat.getColor(context, R.color.colorPieSkipped));
    }

    private static void showPie(PieChart chart, List<PieEntry> entries, int... colors) {
        chart.getDescription().setEnabled(false);
        chart.setDrawHoleEnabled(true);
        // The hole and translucent ring radii are percentages of the pie's radius, so the ring
        // shows as a 5 percent band around the hole.
        chart.setHoleRadius(45f);
        chart.setTransparentCircleRadius(50f);
        chart.setDrawCenterText(false);
        // With rotation off, dragging does not turn the slices.
        chart.setRotationEnabled(false);
        chart.setEntryLabelColor(ContextCompat.getColor(chart.getContext(), R.color.colorWhite));
        chart.setEntryLabelTextSize(10f);
        // The empty label leaves the legend without a data-set name.
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colors go to the slices in the order given.
        dataSet.setColors(colors);
        dataSet.setSliceSpace(2f);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(12f);
        data.setValueTextColor(ContextCompat.getColor(chart.getContext(), R.color.colorWhite));
        // invalidate makes the chart redraw with the new data.
        chart.setData(data);
        chart.invalidate();
    }

    private static SharedPreferences videoPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(VIDEO_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void saveList(Object list, String key, Context context) {
        // Gson serialises the list's runtime contents, so any list type can be stored; apply
        // returns before the disk write, but a later read in the same process already sees the new
        // value.
        videoPreferences(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    private static <T> T readList(String key, Context context, TypeToken<T> type) {
        // A key that was never saved gives null, not an empty list.
        String json = videoPreferences(context).getString(key, null);
        // The TypeToken carries the element type that erasure removes; without it, Gson would
        // build maps instead of the model objects.
        return json == null ? null : new Gson().<T>fromJson(json, type.getType());
    }

    public static void saveVideoArrayList(List<FundaVideoListModel> list, String key, Context context) {
        saveList(list, key, context);
    }

    /** The list saved under the key, or null when none is. */
    public static ArrayList<FundaVideoListModel> getVideoArrayList(String key, Context context) {
        // The empty braces make an anonymous subclass, which is how TypeToken captures
        // ArrayList<FundaVideoListModel> at run time.
        return readList(key, context, new TypeToken<ArrayList<FundaVideoListModel>>() {
        });
    }

    public static void saveVideoArrayListType2(List<VideoListModel> list, String key, Context context) {
        saveList(list, key, context);
    }

    public static ArrayList<VideoListModel> getVideoArrayListType2(String key, Context context) {
        return readList(key, context, new TypeToken<ArrayList<VideoListModel>>() {
        });
    }

    public static void saveVideoArrayListType3(List<WebCastListModel> list, String key, Context context) {
        saveList(list, key, context);
    }

    public static ArrayList<WebCastListModel> getVideoArrayListType3(String key, Context context) {
        return readList(key, context, new TypeToken<ArrayList<WebCastListModel>>() {
        });
    }

    /** Saves a play list's rows (room.entity.PlayListData). */
    public static void saveVideoArrayListType4(List<?> list, String key, Context context) {
        // Any list is accepted, but it is read back as PlayListData: Gson fills the fields whose
        // names match and leaves the rest at their defaults.
        saveList(list, key, context);
    }

    public static ArrayList<PlayListData> getVideoArrayListType4(String key, Context context) {
        return readList(key, context, new TypeToken<ArrayList<PlayListData>>() {
        });
    }
}
