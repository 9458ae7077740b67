/*
 * Holds the process-wide services the screens share. onCreate records the instance and starts
 * Fresco and Firebase, while the Volley queue and the ExoPlayer download stack are built only when
 * first asked for. getDownloadTracker goes through getDownloadManager, so the manager and its
 * tracker are always created together, inside one synchronized block.
 */
package com.sydador.ai;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * The application: holds the Volley request queue, starts Fresco for the SimpleDraweeViews and
 * Firebase (its project from the google-services values) for the push messages, and keeps the
 * ExoPlayer download manager of the offline videos with its tracker.
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application object has been created.
     */
    private static BaseApplication instance;
    private RequestQueue requestQueue;
    private DownloadManager downloadManager;
    private DownloadTracker downloadTracker;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        FirebaseApp.initializeApp(this);
    }

    /**
     * Built on first call from the application context, so the queue is not tied to any one
     * activity.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Synchronized so that concurrent first calls build a single manager and a single SimpleCache
     * on the downloads folder.
     */
    public synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(this);
            // NoOpCacheEvictor never evicts anything, so downloaded media stays under
            // files/downloads until it is removed explicitly.
            SimpleCache cache = new SimpleCache(new File(getFilesDir(), "downloads"), new NoOpCacheEvictor(), databaseProvider);
            // Downloads fetch through DefaultHttpDataSource, and their work runs on a pool of two
            // threads.
            downloadManager = new DownloadManager(this, databaseProvider, cache,
                    new DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(2));
            // The tracker is created before resumeDownloads so that its listener is already
            // registered when the state changes caused by resuming arrive.
            downloadTracker = new DownloadTracker(downloadManager);
            downloadManager.resumeDownloads();
        }
        return downloadManager;
    }

    /**
     * getDownloadManager is called only for its side effect, so the tracker returned here is never
     * null.
     */
    public DownloadTracker getDownloadTracker() {
        getDownloadManager();
        return downloadTracker;
    }
}
