/*
 * Hosts a test screen whose four buttons open a media picker in different modes, all through one
 * launcher that is registered in onAttach. Each button tags its launch with a request code from 1
 * to 4. A single result callback branches on that code: it shows a tip in the top bar and, for the
 * image picks, previews an image. Every click handler ignores repeat taps that come within 200 ms,
 * using a per-view lastClickTime.
 */
package com.bz.ziti.diy.fragment

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.Glide
import com.bz.ziti.diy.base.BaseFragment
import com.bz.ziti.diy.util.click.lastClickTime
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.jaltetix.uaun.yrm.R

class TestFragment : BaseFragment() {

    /**
     * The one launcher shared by all four buttons; it is assigned in onAttach, so it is ready
     * before initViews sets the click handlers that call launch.
     */
    private lateinit var pickerMedia: ActivityResultLauncher<MediaPickerParameter>



    override fun getLayoutId(): Int {
        return R.layout.fragment_test
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here, before the fragment is created, meets the Activity Result API rule
        // that registration must happen before the lifecycle reaches STARTED.
        pickerMedia = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicker()) {
                // The code is the one passed to requestCode in initViews, so it tells which button
                // started the pick; a code outside 1 to 4 matches no branch and is ignored.
                when (result.requestCode) {
                    1 -> {
                        // Single-image mode shows the picked file's path as the tip and loads that
                        // same path into the preview.
                        showTip(requireView().findViewById(R.id.topBar), result.getFirstPath())
                        Glide.with(this)
                            .load(result.getFirstPath())
                            .into(requireView().findViewById<ImageView>(R.id.ivTestImage))
                    }
                    2 -> {
                        showTip(
                            requireView().findViewById(R.id.topBar),
                            "选择了${result.size()}张图片"
                        )
                        // Previews the last picked item; for example, with three images picked,
                        // size() is 3 and index 2 is loaded.
                        Glide.with(this)
                            .load((result.data[result.size() - 1]).getPath())
                            .into(requireView().findViewById<ImageView>(R.id.ivTestImage))
                    }
                    // Video and audio picks only report how many items were chosen and load no
                    // preview.
                    3 -> {
                        showTip(
                            requireView().findViewById(R.id.topBar),
                            "选择了${result.size()}个视频"
                        )
                    }
                    4 -> {
                        showTip(
                            requireView().findViewById(R.id.topBar),
                            "选择了${result.size()}个音频"
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun initViews() {
        // The callback in onAttach shows its tips on this same top bar.
        val topBar = requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle(R.string.app_name)


        val btn_picker1 = requireView().findViewById<Button>(R.id.btn_picker1)
        btn_picker1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // Debounce check: a first click at 1000 ms and a second at 1150 ms differ by 150,
                // which is not above 200, so the second click is ignored; a click at 1250 ms would
                // pass. A Checkable view skips the check.
                if (currentTimeMillis - btn_picker1.lastClickTime > 200L || btn_picker1 is Checkable) {
                    btn_picker1.lastClickTime = currentTimeMillis

                    // Uses default picker settings apart from request code 1.
                    pickerMedia.launch(
                        MediaPickerParameter()
                            .requestCode(0x01)
                    )
                }

            }
        })

        val btn_picker2 = requireView().findViewById<Button>(R.id.btn_picker2)
        btn_picker2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - btn_picker2.lastClickTime > 200L || btn_picker2 is Checkable) {
                    btn_picker2.lastClickTime = currentTimeMillis

                    // Allows up to 9 images, under request code 2.
                    pickerMedia.launch(MediaPickerParameter().max(9).requestCode(0x02))
                }

            }
        })

        val btn_picker3 = requireView().findViewById<Button>(R.id.btn_picker3)

        btn_picker3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - btn_picker3.lastClickTime > 200L || btn_picker3 is Checkable) {
                    btn_picker3.lastClickTime = currentTimeMillis

                    // Video mode requires 2 to 9 items.
                    pickerMedia.launch(MediaPickerParameter().video().min(2).max(9).requestCode(0x03))
                }

            }
        })
        val btn_picker4 = requireView().findViewById<Button>(R.id.btn_picker4)
        btn_picker4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - btn_picker4.lastClickTime > 200L || btn_picker4 is Checkable) {
                    btn_picker4.lastClickTime = currentTimeMillis

                    // Audio mode with 2 to 9 items, shown in a single-column grid.
                    pickerMedia.launch(
                        MediaPickerParameter().audio().min(2).max(9).spanCount(1).requestCode(0x04)
                    )
                }

            }
        })

    }
}
