// Stand-in for the Wi-Fi Direct file library (github.leavesc.wifip2p): group-owner service that receives files over a socket.
package github.leavesc.wifip2p.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import github.leavesc.wifip2p.model.FileTransfer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class WifiServerService extends Service {

    public static final int PORT = 1995;

    public interface OnProgressChangeListener {

        void onProgressChanged(FileTransfer fileTransfer, int progress);

        void onTransferFinished(File file);
    }

    public class LocalBinder extends Binder {
        public WifiServerService getService() {
            return WifiServerService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    private volatile OnProgressChangeListener progressChangeListener;

    private ServerSocket serverSocket;

    private Thread serverThread;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        if (serverThread == null) {
            serverThread = new Thread(this::serve, "WifiServerService");
            serverThread.start();
        }
        return START_NOT_STICKY;
    }

    public void setProgressChangeListener(OnProgressChangeListener listener) {
        this.progressChangeListener = listener;
    }

    private void serve() {
        try (ServerSocket server = new ServerSocket()) {
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
            synchronized (this) {
                if (serverThread != Thread.currentThread()) {
                    return;
                }
                serverSocket = server;
            }
            while (!Thread.currentThread().isInterrupted()) {
                try (Socket socket = server.accept()) {
                    socket.setSoTimeout(30000);
                    File file = receive(socket);
                    OnProgressChangeListener listener = progressChangeListener;
                    if (listener != null) {
                        listener.onTransferFinished(file);
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }

    private File receive(Socket socket) {
        File file = null;
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(socket.getInputStream())) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!FileTransfer.class.getName().equals(desc.getName())) {
                    throw new InvalidClassException(desc.getName());
                }
                return super.resolveClass(desc);
            }
        }) {
            FileTransfer fileTransfer = (FileTransfer) in.readObject();
            File dir = new File(getCacheDir(), "wifip2p");
            dir.mkdirs();
            file = new File(dir, new File(fileTransfer.getFileName()).getName());
            long length = fileTransfer.getFileLength();
            long total = 0;
            int lastProgress = -1;
            byte[] buf = new byte[8192];
            try (OutputStream out = new FileOutputStream(file)) {
                while (total < length) {
                    int n = in.read(buf, 0, (int) Math.min(buf.length, length - total));
                    if (n < 0) {
                        throw new IOException("stream ended at " + total + " of " + length);
                    }
                    out.write(buf, 0, n);
                    total += n;
                    int progress = (int) (total * 100 / length);
                    OnProgressChangeListener listener = progressChangeListener;
                    if (progress != lastProgress && listener != null) {
                        listener.onProgressChanged(fileTransfer, progress);
                    }
                    lastProgress = progress;
                }
            }
            return file;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            if (file != null) {
                file.delete();
            }
            return null;
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (serverThread != null) {
            serverThread.interrupt();
            serverThread = null;
        }
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
    }
}
