// Stand-in for the media-picker library's result: the request code of the launch and the
// picked items; it counts as a pick only when at least `min` items were chosen.
package com.doris.media.picker.result;

import com.doris.media.picker.model.MediaModel;

import java.util.ArrayList;

public class MediaPickerResult {

    private final int requestCode;
    private final int min;
    private final ArrayList<MediaModel> data;

    public MediaPickerResult(int requestCode, int min, ArrayList<MediaModel> data) {
        this.requestCode = requestCode;
        this.min = min;
        this.data = data;
    }

    /** True when the user picked at least one item and at least `min` items. */
    public boolean isPicker() {
        return !data.isEmpty() && data.size() >= min;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int size() {
        return data.size();
    }

    /** Path of the first picked item, or null when nothing was picked. */
    public String getFirstPath() {
        return data.isEmpty() ? null : data.get(0).getPath();
    }

    public ArrayList<MediaModel> getData() {
        return data;
    }
}
