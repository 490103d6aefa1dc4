// Stand-in for the EasyPhotos photo picker (com.huantansheng.easyphotos): the image loading engine an app supplies.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
