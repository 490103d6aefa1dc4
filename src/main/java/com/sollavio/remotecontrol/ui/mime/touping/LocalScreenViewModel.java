/*
 * One single-thread executor runs every load, so loads run one at a time in call order. Each load
 * posts a fresh list to localFiles from the background thread. A row is kept only when its path
 * names an existing regular file, and the display name falls back to the file's own name.
 */
package com.sollavio.remotecontrol.ui.mime.touping;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sollavio.remotecontrol.entitys.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the device's images, videos or audio from MediaStore, newest first, off the main thread.
 */
public class LocalScreenViewModel extends AndroidViewModel {
    public final MutableLiveData<Integer> localType = new MutableLiveData<>();
    public final MutableLiveData<List<FileEntity>> localFiles = new MutableLiveData<>();
    /**
     * shutdownNow in onCleared interrupts a running load and refuses later ones.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public LocalScreenViewModel(@NonNull Application application) {
        super(application);
    }

    public void initPictureData() {
        load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
    }

    public void initVideoData() {
        load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false);
    }

    public void initAudioData() {
        load(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true);
    }

    private void load(Uri uri, boolean audio) {
        executor.execute(() -> {
            List<FileEntity> files = new ArrayList<>();
            String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
            try (Cursor cursor = getApplication().getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                // A null cursor skips the loop, so an empty list is posted.
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows whose path is null or whose file is gone are skipped.
                    if (path != null && new File(path).isFile()) {
                        String name = cursor.getString(1);
                        // The audio flag from the caller goes into each entity; only initAudioData
                        // sets it.
                        files.add(new FileEntity(name != null ? name : new File(path).getName(), new File(path), audio));
                    }
                }
            } catch (RuntimeException ignored) {
                // no media permission or no provider: the empty list shows the no-data state
            }
            // Posted even when the list is empty or was cut short by an exception, so observers
            // get a result in those cases too.
            localFiles.postValue(files);
        });
    }

    @Override
    protected void onCleared() {
        executor.shutdownNow();
    }
}
