/*
 * Drives the file-transfer screens end to end under Robolectric: every test reaches
 * TransferActivity from MainActivity, then walks the receive or send flow by clicking views,
 * sending Wi-Fi P2P broadcasts and reading toasts, dialogs and started intents. Receive tests run
 * the real WifiServerService on loopback at WifiServerService.PORT and feed it through FileSender
 * or a raw socket. The send test binds that same service as the receiver, so SendActivity's upload
 * comes back into this process and can be compared byte for byte. The shadow DiscoveringP2pManager
 * lets peer searches be counted, and the server controller field is shared by the helpers and
 * destroyed after each test that set it.
 */
package com.sollavio.remotecontrol.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.sollavio.remotecontrol.TestSupport;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.entitys.RecordEntity;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.sollavio.remotecontrol.ui.mime.transfer.ReceiveActivity;
import com.sollavio.remotecontrol.ui.mime.transfer.SendActivity;
import com.sollavio.remotecontrol.ui.mime.transfer.TransferActivity;
import com.sollavio.remotecontrol.ui.mime.transfer.TransferFileSelectActivity;
import com.viterbi.common.utils.PathUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiP2pManager;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cni.wukongvtbtyu.jinyityfl.R;
import github.leavesc.wifip2p.model.FileTransfer;
import github.leavesc.wifip2p.service.WifiServerService;
import github.leavesc.wifip2p.task.FileSender;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TransferTest.DiscoveringP2pManager.class)
public class TransferTest {
    /** Robolectric's Wi-Fi P2P shadow has no discoverPeers; this one counts the searches. */
    @Implements(WifiP2pManager.class)
    public static class DiscoveringP2pManager extends ShadowWifiP2pManager {
        /**
         * Incremented once per discoverPeers call; the send test expects exactly 1 right after
         * SendActivity is set up.
         */
        int discoveries;

        @Implementation
        protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
            // The listener is never called back, so the screen sees neither success nor failure of
            // the search.
            discoveries++;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by bindableServer; JUnit makes a new instance per test, so it stays null in tests
     * that never bind the server, such as the send-denied test, which is why stopServer checks it.
     */
    private ServiceController<WifiServerService> server;

    @After
    public void stopServer() {
        if (server != null) {
            server.destroy();
        }
    }

    /**
     * Navigates as a user would: publishes the emitter through TestSupport before MainActivity is
     * built, clicks rb_three, waits until cl_transfer can be found and clicks it, then builds
     * TransferActivity from the intent MainActivity really started, failing if another screen
     * opened.
     */
    private ActivityController<TransferActivity> openTransfer() throws Exception {
        TestSupport.publishIrEmitter();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_three).performClick();
        TestSupport.waitFor(() -> main.<View>findViewById(R.id.cl_transfer)).performClick();
        return Robolectric.buildActivity(TransferActivity.class, started(main, TransferActivity.class)).setup();
    }

    /**
     * Pops the next intent recorded by the activity's shadow, so each call consumes one start; the
     * class is compared by full name and the intent is returned for building that screen.
     */
    private static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Creates the real service and registers its onBind result with the application shadow, so any
     * bindService for this component gets this instance; onStartCommand is not run here, so tests
     * call startCommand themselves before data is sent.
     */
    private WifiServerService bindableServer() {
        server = Robolectric.buildService(WifiServerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WifiServerService.class), server.get().onBind(null));
        return server.get();
    }

    /**
     * Fakes a formed P2P group by broadcasting CONNECTION_CHANGED with this WifiP2pInfo, then
     * idles the main looper so registered receivers have run before the caller checks anything.
     * groupOwner chooses the role this device plays in the group.
     */
    private void connection(boolean groupOwner) throws Exception {
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = groupOwner;
        // Loopback keeps every socket on this machine, so traffic reaches the server started in
        // the same test.
        info.groupOwnerAddress = InetAddress.getByName("127.0.0.1");
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Written into the app cache dir; an earlier file of the same name is overwritten.
     */
    private File file(String name, byte[] bytes) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Deterministic pattern (byte) (i * 31): for example i = 9 gives 279, which wraps to 23, so
     * payloads are not all zeros and byte-for-byte comparison catches shifted or dropped chunks.
     */
    private static byte[] bytes(int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        return bytes;
    }

    /**
     * Casts without checking: a missing id gives a NullPointerException and a view that is not a
     * TextView a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Null when no toast has been shown since Robolectric last reset toasts, which the assertNull
     * checks rely on.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Grants fine location before the click so TransferActivity opens ReceiveActivity directly,
     * binds the server before building the screen so its bindService resolves, idles, and finally
     * clears started services so a later getNextStartedService sees only starts caused by a
     * connection broadcast.
     */
    private ReceiveActivity openReceive(TransferActivity transfer) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        transfer.findViewById(R.id.receive).performClick();
        Intent next = started(transfer, ReceiveActivity.class);
        bindableServer();
        ReceiveActivity receive = Robolectric.buildActivity(ReceiveActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearStartedServices();
        return receive;
    }

    @Test
    public void receivedFileIsSavedAndListedInTheHistory() throws Exception {
        ActivityController<TransferActivity> transfer = openTransfer();
        // tv_error is visible while the history has no rows; the end of the test checks that it
        // hides once a record exists.
        assertEquals(View.VISIBLE, transfer.get().findViewById(R.id.tv_error).getVisibility());
        openReceive(transfer.get());
        // Owner side: the broadcast must make ReceiveActivity start WifiServerService, checked
        // through the next started service.
        connection(true);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(WifiServerService.class.getName(), service.getComponent().getClassName());
        // Runs onStartCommand on the bound instance with the intent the screen sent, so one
        // service object serves both the binding and the transfer.
        server.withIntent(service).startCommand(0, 1);

        byte[] sent = bytes(200_000);
        FileSender.send("127.0.0.1", WifiServerService.PORT, file("photo.jpg", sent), null);
        // The transfer runs off the main looper, so the test polls for the success toast instead
        // of idling once.
        TestSupport.waitFor(() -> toast() != null && toast().startsWith("接收成功"));
        // The file must land in the wifi_file directory under its sent name, with identical bytes,
        // and exactly one record must be stored.
        File saved = new File(PathUtils.getDirPath(app, "wifi_file"), "photo.jpg");
        assertArrayEquals(sent, Files.readAllBytes(saved.toPath()));
        List<RecordEntity> records = DatabaseManager.getInstance(app).getRecordDao().getAll();
        assertEquals(1, records.size());
        assertEquals("4", records.get(0).getType());

        // Pause and resume is where the test expects TransferActivity to refresh its list, which
        // must then show the received-file row and hide tv_error.
        transfer.pause().resume();
        RecyclerView list = transfer.get().findViewById(R.id.ry);
        TestSupport.waitFor(() -> TestSupport.withText(list, "接收文件"));
        assertEquals(View.GONE, transfer.get().findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void receiveSavesNothingWhenNotGroupOwnerOrCutShort() throws Exception {
        openReceive(openTransfer().get());
        // Not the owner: no service start may be requested.
        connection(false);
        assertNull(shadowOf(app).getNextStartedService());

        // Owner now, so the service start appears. The raw socket writes a FileTransfer header
        // announcing 1000 bytes, sends only 10 and closes, cutting the transfer short.
        connection(true);
        server.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        try (Socket socket = connect();
             ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream())) {
            out.writeObject(new FileTransfer("cut.jpg", 1000));
            out.write(bytes(10));
            out.flush();
        }
        // Completion is detected by the latest dialog being a ProgressDialog that no longer shows;
        // after that neither the partial file nor any record may exist.
        TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof ProgressDialog && !dialog.isShowing();
        });
        assertFalse(new File(PathUtils.getDirPath(app, "wifi_file"), "cut.jpg").exists());
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().getAll().isEmpty());
    }

    /**
     * Retries every 20 ms on ConnectException for about 5 seconds, since the service may not be
     * listening yet right after startCommand; other IOExceptions, and the ConnectException after
     * the deadline, propagate.
     */
    private static Socket connect() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            try {
                return new Socket("127.0.0.1", WifiServerService.PORT);
            } catch (java.net.ConnectException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(20);
            }
        }
    }

    @Test
    public void createAndRemoveGroupAnswerWithToasts() throws Exception {
        ReceiveActivity receive = openReceive(openTransfer().get());
        // With location denied, the create click must produce no toast at all.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        receive.findViewById(R.id.btn_create_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiP2pManager manager = (WifiP2pManager) receive.getSystemService(Activity.WIFI_P2P_SERVICE);
        // Paired by index with buttons: even steps succeed, and on odd steps the shadow manager
        // first fails its next action with BUSY. For example i = 1 clicks create again under BUSY
        // and expects the second message; i = 3 does the same for remove.
        String[] expected = {"创建成功,等待设备匹配...", "请先尝试删除连接", "删除成功", "请先尝试创建连接"};
        int[] buttons = {R.id.btn_create_group, R.id.btn_create_group, R.id.btn_remove_group, R.id.btn_remove_group};
        for (int i = 0; i < buttons.length; i++) {
            if (i % 2 == 1) {
                shadowOf(manager).setNextActionFailure(WifiP2pManager.BUSY);
            }
            receive.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], toast());
        }
    }

    /**
     * Clicks the picture entry, checks that it asked EasyPhotosActivity for a result, answers that
     * request directly with one Photo whose path is the given file under the
     * EasyPhotos.RESULT_PHOTOS key, and returns whatever the select screen started next, which may
     * be null.
     */
    private Intent pickPicture(TransferFileSelectActivity select, File picture) {
        select.findViewById(R.id.ll_picture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(EasyPhotosActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(picture.getName(), null, picture.getAbsolutePath(), "image/jpeg"));
        shadowOf(select).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        return shadowOf(select).getNextStartedActivity();
    }

    /**
     * Grants location and both storage permissions up front, so the send click goes straight to
     * TransferFileSelectActivity without the permission dialog used in the last test.
     */
    private TransferFileSelectActivity openSelect() throws Exception {
        TransferActivity transfer = openTransfer().get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        transfer.findViewById(R.id.send).performClick();
        return Robolectric.buildActivity(TransferFileSelectActivity.class,
                started(transfer, TransferFileSelectActivity.class)).setup().get();
    }

    @Test
    public void pickedPictureIsSentToTheReceiver() throws Exception {
        byte[] picture = bytes(300_000);
        File picked = file("pic.jpg", picture);
        Intent next = pickPicture(openSelect(), picked);
        assertEquals(SendActivity.class.getName(), next.getComponent().getClassName());

        // AtomicReference so a file set by the listener, on whatever thread the service uses, is
        // seen by the polling test thread.
        AtomicReference<File> received = new AtomicReference<>();
        bindableServer().setProgressChangeListener(new WifiServerService.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(FileTransfer fileTransfer, int progress) {
            }

            @Override
            public void onTransferFinished(File file) {
                received.set(file);
            }
        });
        // The service is started as the receiving side before SendActivity exists, so the upload
        // has somewhere to go.
        server.startCommand(0, 1);
        // Granted before SendActivity is built, since it is expected to start one peer search
        // during setup.
        shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
        SendActivity send = Robolectric.buildActivity(SendActivity.class, next).setup().get();
        assertEquals("文件：pic.jpg", text(send, R.id.tv_file));
        DiscoveringP2pManager p2p = Shadow.extract(send.getSystemService(Activity.WIFI_P2P_SERVICE));
        assertEquals(1, p2p.discoveries);

        // One fake peer is broadcast; the list must hold exactly that peer, and clicking row 0
        // must show the connecting status with its name.
        WifiP2pDevice receiver = new WifiP2pDevice();
        receiver.deviceName = "Receiver";
        receiver.deviceAddress = "02:00:00:00:00:01";
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION).putExtra(
                WifiP2pManager.EXTRA_P2P_DEVICE_LIST, new WifiP2pDeviceList(new ArrayList<>(List.of(receiver)))));
        shadowOf(Looper.getMainLooper()).idle();
        ListView devices = send.findViewById(R.id.lv_devices);
        assertEquals(1, devices.getCount());
        devices.performItemClick(null, 0, 0);
        assertEquals("正在连接 Receiver", text(send, R.id.tv_status));

        connection(false);
        TestSupport.waitFor(() -> "发送成功".equals(toast()));
        File file = TestSupport.waitFor(received::get);
        assertEquals("pic.jpg", file.getName());
        assertArrayEquals(picture, Files.readAllBytes(file.toPath()));

        // A freshly built TransferActivity must list the send record together with the picked
        // file's full path.
        RecyclerView history = Robolectric.buildActivity(TransferActivity.class).setup().get().findViewById(R.id.ry);
        TestSupport.waitFor(() -> TestSupport.withText(history, "发送文件"));
        assertNotNull(TestSupport.withText(history, picked.getPath()));
    }

    /**
     * Drains every started intent and fails if any targets screen; intents without a component
     * pass. Draining also empties the queue for later started calls.
     */
    private static void assertNotOpened(Activity activity, Class<?> screen) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse("opened " + next, next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void sendStopsWhenDeniedCancelledOrThisSideOwnsTheGroup() throws Exception {
        TransferActivity transfer = openTransfer().get();
        // Without permissions the send click shows a dialog; confirming it requests permissions,
        // and a denied result must not open the file select screen.
        transfer.findViewById(R.id.send).performClick();
        TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(transfer).getLastRequestedPermission();
        transfer.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotOpened(transfer, TransferFileSelectActivity.class);

        // Cancelling the picker must not open SendActivity.
        TransferFileSelectActivity select = openSelect();
        select.findViewById(R.id.ll_picture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(select).getNextStartedActivityForResult();
        shadowOf(select).receiveResult(picker.intent, Activity.RESULT_CANCELED, new Intent());
        assertNotOpened(select, SendActivity.class);

        // The same select screen then picks a small file. Toasts are reset so the assertNull sees
        // only toasts raised after the broadcast, which makes this device the owner and must only
        // set tv_status.
        Intent next = pickPicture(select, file("own.jpg", bytes(10)));
        SendActivity send = Robolectric.buildActivity(SendActivity.class, next).setup().get();
        ShadowToast.reset();
        connection(true);
        assertEquals("请先在接收端创建群组", text(send, R.id.tv_status));
        assertNull(toast());
    }
}
