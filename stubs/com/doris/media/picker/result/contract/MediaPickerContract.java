// Stand-in for the media-picker library's contract: launches the system content picker
// (ACTION_GET_CONTENT) for images, videos or audio and turns the returned Uris into a
// MediaPickerResult carrying the launch's request code.
package com.doris.media.picker.result.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;

import java.util.ArrayList;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {

    // The launcher reuses this contract for every launch; parseResult answers the latest one.
    private MediaPickerParameter parameter = new MediaPickerParameter();

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, MediaPickerParameter input) {
        parameter = input != null ? input : new MediaPickerParameter();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(parameter.getMimeType());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (parameter.getMax() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @NonNull
    @Override
    public MediaPickerResult parseResult(int resultCode, @Nullable Intent intent) {
        ArrayList<MediaModel> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && picked.size() < parameter.getMax(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        picked.add(new MediaModel(uri.toString()));
                    }
                }
            } else if (intent.getData() != null) {
                picked.add(new MediaModel(intent.getData().toString()));
            }
        }
        return new MediaPickerResult(parameter.getRequestCode(), parameter.getMin(), picked);
    }
}
