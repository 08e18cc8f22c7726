// Stand-in for the NiceVideoPlayer library's controller base class: an overlay view that
// holds a reference to its player and a title.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer player;
    protected String title;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String title) {
        this.title = title;
        showTitle(title);
    }

    protected abstract void showTitle(String title);
}
