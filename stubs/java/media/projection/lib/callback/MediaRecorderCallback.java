// Stand-in for MediaProjectionLibrary's MediaRecorderCallback: result of a screen recording.
package media.projection.lib.callback;

import java.io.File;

public abstract class MediaRecorderCallback {
    public void onSuccess(File file) {
    }

    public void onFail() {
    }
}
