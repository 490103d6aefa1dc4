/*
 * Builds a new mutable list of the two photo-source choices, album then camera, on every call.
 */
package com.sollavio.remotecontrol.common;

import com.viterbi.common.entity.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class CommonData {

    public static List<SelectableItem> getPhotoSourceItems() {
        List<SelectableItem> items = new ArrayList<>();
        items.add(new SelectableItem("album", "相册"));
        items.add(new SelectableItem("camera", "拍照"));
        return items;
    }
}
