package com.zalberia.common.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Asks the media scanner to scan one file as soon as it is made, so that gallery apps show it;
 * the connection closes once the scan is done.
 */
public class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {

    private final MediaScannerConnection connection;
    private final String path;

    /**
     * A null path (a file whose place could not be found) is not scanned.
     */
    public MediaScanNotifier(Context context, String path) {
        this.path = path;
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        if (path != null) {
            connection.connect();
        }
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
