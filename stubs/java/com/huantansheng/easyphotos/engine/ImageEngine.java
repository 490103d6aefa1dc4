// Stand-in for the EasyPhotos photo picker (com.huantansheng.easyphotos): the image loading engine an app supplies.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
