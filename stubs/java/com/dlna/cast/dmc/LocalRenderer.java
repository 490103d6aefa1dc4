// Stand-in for a DLNA TV: a renderer on this machine that fetches cast URLs over loopback HTTP, off the main thread.
package com.dlna.cast.dmc;

import android.os.Handler;
import android.os.Looper;

import com.dlna.cast.core.ICast;
import com.dlna.cast.dmc.control.ICastInterface;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import upnp.core.model.meta.device.Device;

public class LocalRenderer extends Device<Object, LocalRenderer, Object> {
    private static final String LOOPBACK = "http://127.0.0.1:";
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private volatile String uri;
    private volatile long length;
    private volatile boolean playing;

    LocalRenderer() {
        super("本机投屏电视");
    }

    void setAVTransportURI(ICast cast, ICastInterface.CastEventListener listener) {
        playing = false;
        worker.execute(() -> {
            String error = null;
            long n = 0;
            try {
                String castUri = cast.getUri();
                if (!castUri.startsWith(LOOPBACK)) {
                    throw new IOException("not on this machine: " + castUri);
                }
                int slash = castUri.indexOf('/', LOOPBACK.length());
                URL url = new URL(new URI("http", castUri.substring(7, slash), castUri.substring(slash), null, null).toASCIIString());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + castUri);
                    }
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buf = new byte[8192];
                        for (int r; (r = in.read(buf)) != -1; ) {
                            n += r;
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                error = e.toString();
            }
            final String failure = error;
            final long fetched = n;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure == null) {
                    uri = cast.getUri();
                    length = fetched;
                }
                if (listener == null) {
                    return;
                }
                if (failure == null) {
                    listener.onSuccess("setAVTransportURI");
                } else {
                    listener.onFailed(failure);
                }
            });
        });
    }

    /**
     * Nothing is rendered here: play only sets the flag, and only once a fetch has succeeded and
     * stored its URI.
     */
    void play() {
        playing = uri != null;
    }

    public String getUri() {
        return uri;
    }

    public long getLength() {
        return length;
    }

    public boolean isPlaying() {
        return playing;
    }
}
