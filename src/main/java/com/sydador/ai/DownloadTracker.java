/*
 * Mirrors the download manager's state into a map keyed by each download's request URI. The
 * constructor first registers a listener and then loads the existing entries from the download
 * index, so changes from both sources land in the same map. A later entry for the same URI
 * replaces the earlier one.
 */
package com.sydador.ai;

import android.net.Uri;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The offline videos the download manager knows, by their address, kept up to date as downloads
 * change or are removed.
 */
public class DownloadTracker {

    /**
     * Public and not synchronized; the manager's listener callbacks update it.
     */
    public final Map<Uri, Download> downloads = new HashMap<>();

    DownloadTracker(DownloadManager downloadManager) {
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                downloads.put(download.request.uri, download);
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                downloads.remove(download.request.uri);
            }
        });
        // Try-with-resources closes the cursor. On IOException the map keeps the rows read before
        // the failure, plus any later listener updates.
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
