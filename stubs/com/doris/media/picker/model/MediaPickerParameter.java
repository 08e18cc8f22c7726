// Stand-in for the media-picker library's launch parameters: which media type to pick
// (images, videos or audio), how many items (min/max), grid span and a request code.
package com.doris.media.picker.model;

public class MediaPickerParameter {

    private String mimeType = "image/*";
    private int max = 1;
    private int min = 1;
    private int spanCount = 4;
    private int requestCode = 0;

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter min(int min) {
        this.min = min;
        return this;
    }

    public MediaPickerParameter video() {
        mimeType = "video/*";
        return this;
    }

    public MediaPickerParameter audio() {
        mimeType = "audio/*";
        return this;
    }

    public MediaPickerParameter spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    /** "image/*", "video/*" or "audio/*". */
    public String getMimeType() {
        return mimeType;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
