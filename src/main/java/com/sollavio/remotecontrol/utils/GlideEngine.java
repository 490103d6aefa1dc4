/*
 * Supplies the easyphotos library with an ImageEngine implementation.
 */
package com.sollavio.remotecontrol.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
