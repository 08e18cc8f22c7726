// Stand-in for the media-picker library's picked item: holds the content Uri as a string.
package com.doris.media.picker.model;

public class MediaModel {

    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    /** The picked item's content Uri as a string. */
    public String getPath() {
        return path;
    }
}
