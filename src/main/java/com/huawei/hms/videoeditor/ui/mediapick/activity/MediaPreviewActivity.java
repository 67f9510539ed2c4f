/*
 * Previews the one media item held as preview media by MediaSelectionManager. It uses a
 * HuaweiVideoEditor timeline and lets the user select the item or send it to MediaCropActivity.
 * onCreate finds the views, wires listeners, then initData builds the editor, appends a video or
 * image asset and calls applyCropSettings. onResume starts playback, and the PlayCallback methods
 * move the seek bar and time label through runOnUiThread. isPlaying, currentTime and totalDuration
 * are shared by the play, pause and callback paths. A successful crop result is copied into the
 * same MediaData, reapplied, stored back as preview media, and the activity finishes with
 * RESULT_OK.
 */
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.bean.HVEColor;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.BaseActivity;
import com.huawei.hms.videoeditor.ui.common.bean.MediaData;
import com.huawei.hms.videoeditor.ui.common.utils.PlayStateViewUtil;
import com.huawei.hms.videoeditor.ui.common.utils.TimeFormatUtil;
import com.huawei.hms.videoeditor.ui.helper.ClickListenerWrapper;
import com.huawei.hms.videoeditor.ui.helper.MediaSelectionManager;
import com.huawei.hms.videoeditor.ui.mediacrop.MediaCropActivity;
import com.huawei.secure.android.common.intent.SafeIntent;

public class MediaPreviewActivity extends BaseActivity implements HuaweiVideoEditor.PlayCallback {
    private static final String TAG = "MediaPreviewActivity";

    private ConstraintLayout playControlLayout;

    private ImageView playStateView;

    private LinearLayout cropLayout;

    private LinearLayout checkBoxLayout;

    private LinearLayout previewLayout;

    private TextView totalTimeView;

    TextView currentTimeView;

    private TextView checkBoxView;

    private SeekBar seekBar;

    private HVETimeLine timeLine;

    private HVEVisibleAsset videoAsset;

    private MediaData mediaData;

    private MediaSelectionManager mediaSelector;

    /**
     * Set from the media in initData; true gives the video path with play controls and auto-play
     * in onResume, false gives a still image with the controls hidden.
     */
    private boolean isVideo = false;

    /**
     * Guards both playVideo and pauseVideo, so the editor only gets playTimeLine while stopped and
     * pauseTimeLine while running.
     */
    private boolean isPlaying = false;

    private int busType;

    HuaweiVideoEditor editor;

    /**
     * Playback position in the same units as onPlayProgress timestamps and the seek bar progress;
     * restored in onCreate, then set to 0 by initData and applyCropSettings.
     */
    long currentTime = 0L;

    /**
     * Read from the crop result's CROP_VIDEO flag; when true, applyCropSettings skips rotation,
     * cut region and mirroring.
     */
    private boolean isVideoCropped;

    /**
     * Media duration minus both trims; it is the seek bar maximum and the end position passed to
     * playTimeLine.
     */
    private long totalDuration = 0;

    /**
     * Asset end time taken right after the asset is appended; applyCropSettings restores it before
     * cutting, so trims always apply to the full-length asset.
     */
    private long endTime = 0;
    private boolean isAudioExtract;

    private void setListeners() {
        findViewById(R.id.iv_back_pre_crop).setOnClickListener(v -> finish());
        // With bus type 2 the crop button does nothing until the check box is selected; a playing
        // video is paused before the crop screen opens with request code 1003.
        cropLayout.setOnClickListener(v -> {
            if (busType == 2 && !checkBoxView.isSelected()) {
                return;
            }

            if (mediaData != null) {
                if (isVideo) {
                    pauseVideo();
                }
                Intent intent = new Intent(MediaPreviewActivity.this, MediaCropActivity.class);
                intent.putExtra("media_data", mediaData);
                intent.putExtra("bus_type", busType);
                intent.putExtra("media_duration", mediaData.getDuration());
                startActivityForResult(intent, 1003);
            }
        });
    }

    /**
     * The play icon is always reset, but pauseTimeLine is only called when playback is running, so
     * calling this while paused is harmless.
     */
    final void pauseVideo() {
        SmartLog.i(TAG, "pauseVideo: ");
        if (isPlaying) {
            editor.pauseTimeLine();
        }
        isPlaying = false;
        playStateView.setVisibility(View.VISIBLE);
        playStateView.setSelected(false);
    }

    private void playVideo() {
        SmartLog.i(TAG, "playVideo: ");
        // Plays from currentTime to totalDuration; does nothing when no asset was appended.
        if (!isPlaying && videoAsset != null) {
            isPlaying = true;
            editor.playTimeLine(currentTime, totalDuration);
            playStateView.setSelected(true);
            PlayStateViewUtil.onPlayStarted(MediaPreviewActivity.this, playStateView);
        }
    }

    private void togglePlay() {
        playStateView.setVisibility(View.VISIBLE);
        if (isPlaying) {
            pauseVideo();
        } else {
            playVideo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request 1003 result with RESULT_OK and data is handled; each crop field is copied
        // into the existing mediaData object instead of replacing the reference.
        if (requestCode == 1003 && resultCode == RESULT_OK && data != null) {
            MediaData cropResultData = data.getParcelableExtra("crop_result_data");
            isVideoCropped = data.getBooleanExtra("CROP_VIDEO", false);
            if (cropResultData != null) {
                mediaData.setDuration(cropResultData.getDuration());
                mediaData.setMirrorStatus(cropResultData.isMirrorStatus());
                mediaData.setVerticalMirrorStatus(cropResultData.isVerticalMirrorStatus());
                mediaData.setPath(cropResultData.getPath());
                mediaData.setMimeType(cropResultData.getMimeType());
                mediaData.setCutTrimIn(cropResultData.getCutTrimIn());
                mediaData.setCutTrimOut(cropResultData.getCutTrimOut());
                mediaData.setRotation(cropResultData.getRotation());
                mediaData.setGlLeftBottomX(cropResultData.getGlLeftBottomX());
                mediaData.setGlLeftBottomY(cropResultData.getGlLeftBottomY());
                mediaData.setGlRightTopX(cropResultData.getGlRightTopX());
                mediaData.setGlRightTopY(cropResultData.getGlRightTopY());
                mediaData.setOffsetX(cropResultData.getOffsetX());
                mediaData.setOffsetY(cropResultData.getOffsetY());
                mediaData.setWidth(cropResultData.getWidth());
                mediaData.setHeight(cropResultData.getHeight());
                mediaData.setCoverUrl(cropResultData.getCoverUrl());
            }
            // Reapplies trims and transforms to the timeline, publishes the updated media as
            // preview media and closes with RESULT_OK.
            applyCropSettings();
            mediaSelector.setPreviewMedia(mediaData);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmartLog.d("zqWork", "onCreate Preview");
        if (savedInstanceState != null) {
            currentTime = savedInstanceState.getLong("mCurrentTime", 0);
        }
        setContentView(R.layout.activity_pre_crop);
        mediaSelector = MediaSelectionManager.getInstance();
        previewLayout = findViewById(R.id.preview_layout_pre_crop);
        playStateView = findViewById(R.id.preview_video_state_pre_crop);
        playControlLayout = findViewById(R.id.play_control_pre_crop);
        checkBoxView = findViewById(R.id.tv_check_box_pre_crop);
        currentTimeView = findViewById(R.id.tv_current_time_pre_crop);
        seekBar = findViewById(R.id.video_seek_bar_time_pre_crop);
        totalTimeView = findViewById(R.id.tv_total_time_pre_crop);
        checkBoxLayout = findViewById(R.id.ll_check_box_pre_crop);
        cropLayout = findViewById(R.id.ll_crop_pre_crop);
        // Listeners are wired before initData because initData may call finish() and return early
        // when there is no preview media.
        setListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pauses before stopping the editor, then drops the reference so later null checks skip
        // it.
        if (editor != null) {
            editor.pauseTimeLine();
            editor.stopEditor();
            editor = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (editor != null) {
            // The isPlaying flag is cleared with the pause, so playVideo in onResume starts
            // playback again.
            if (isVideo) {
                if (isPlaying) {
                    editor.pauseTimeLine();
                    isPlaying = false;
                    playStateView.setSelected(false);
                }
            }
        }
    }

    @Override
    public void onPlayFailed() {
        SmartLog.e(TAG, "onPlayFailed");
    }

    @Override
    public void onPlayFinished() {
        // Rewinds to 0 and seeks the timeline there, so the next play starts from the beginning;
        // view changes are posted with runOnUiThread.
        isPlaying = false;
        currentTime = 0;
        editor.seekTimeLine(0);
        runOnUiThread(() -> {
            seekBar.setProgress((int) currentTime);
            currentTimeView.setText(TimeFormatUtil.formatTime(currentTime));

            playStateView.setVisibility(View.VISIBLE);
            playStateView.setSelected(false);
        });
    }

    @Override
    public void onPlayProgress(long timestamp) {
        // The timestamp is cast to int for the seek bar, which matches the int maximum set from
        // totalDuration.
        currentTime = timestamp;
        runOnUiThread(() -> {
            seekBar.setProgress((int) currentTime);
            currentTimeView.setText(TimeFormatUtil.formatTime(currentTime));
        });
    }

    @Override
    public void onPlayStopped() {
        SmartLog.e(TAG, "onPlayStopped");
    }

    @Override
    protected void onResume() {
        super.onResume();

        totalTimeView.setText(TimeFormatUtil.formatTime(totalDuration));

        // Video resumes playing automatically; an image is redrawn by setting the display again
        // with a ResumeDisplayCallback.
        if (isVideo) {
            playVideo();
        } else {
            if (editor != null) {
                editor.setDisplay(previewLayout, new ResumeDisplayCallback(this));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("mCurrentTime", currentTime);
        super.onSaveInstanceState(outState);
    }

    private void initData() {
        // Bus type 2 shows the check box and crop button with its own selector background;
        // isAudioExtract pre-selects the box and noCropPreview hides cropping.
        busType = new SafeIntent(getIntent()).getIntExtra("bus_type", 0);

        if (busType == 2) {
            checkBoxLayout.setVisibility(View.VISIBLE);
            cropLayout.setVisibility(View.VISIBLE);
            checkBoxView.setBackground(getResources().getDrawable(R.drawable.pre_crop_select_selector));
        }

        isAudioExtract = new SafeIntent(getIntent()).getBooleanExtra("isAudioExtract", false);
        if (new SafeIntent(getIntent()).getBooleanExtra("noCropPreview", false)) {
            cropLayout.setVisibility(View.GONE);
        }
        if (isAudioExtract) {
            checkBoxView.setSelected(true);
        }
        mediaData = mediaSelector.getPreviewMedia();
        // With no preview media the screen closes before any editor is created.
        if (mediaData == null) {
            finish();
            return;
        } else {
            if (mediaData.isSelected()) {
                checkBoxView.setSelected(true);
                // Outside bus type 2 the box shows the item's 1-based selection number.
                if (busType != 2) {
                    checkBoxView.setText(String.valueOf(mediaData.getIndex()));
                }
            }
        }
        checkBoxView.setOnClickListener(v -> {

            // addSelectedMedia returning false means the limit was reached; a toast names the
            // maximum count and the box stays unselected.
            if (!mediaData.isSelected()) {
                if (!mediaSelector.addSelectedMedia(mediaData)) {
                    Toast.makeText(MediaPreviewActivity.this, MediaPreviewActivity.this.getResources().getQuantityString(R.plurals.media_max_send_images_or_videos_format,
                            mediaSelector.getMaxSelectCount(), mediaSelector.getMaxSelectCount()), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (busType != 2) {
                    checkBoxView.setText(String.valueOf(mediaData.getIndex()));
                }
                checkBoxView.setSelected(true);
            } else {
                mediaSelector.removeSelectedMedia(mediaData);
                checkBoxView.setText("");
                checkBoxView.setSelected(false);
            }
        });
        // The editor is created, initialised, given the play callback and bound to the preview
        // layout before any lane or asset is appended.
        editor = HuaweiVideoEditor.createEditor(this);
        editor.initEnvironment();

        editor.setPlayCallback(this);

        editor.setDisplay(previewLayout, new PreviewDisplayCallback(this));
        currentTime = 0L;
        isVideo = mediaData.isVideo();
        String uri = mediaData.getPath();

        if (isVideo) {
            initVideoTimeline(uri);
        } else {
            // An image gets its own video lane; play state and play controls are hidden because
            // there is nothing to play.
            videoAsset = editor.getTimeLine().appendVideoLane().appendImageAsset(uri);
            if (videoAsset != null) {
                endTime = videoAsset.getEndTime();

                playStateView.setVisibility(View.GONE);
                playControlLayout.setVisibility(View.GONE);
            }
        }
        // Runs even when appending failed, so the duration text and seek bar are still set.
        applyCropSettings();
    }

    private void applyCropSettings() {

        // On the UI thread runOnUiThread runs at once, so totalDuration is ready before onResume
        // plays; for example duration 10000, trim in 1000 and trim out 2000 give 7000.
        runOnUiThread(() -> {
            totalDuration = mediaData.getDuration() - mediaData.getCutTrimIn() - mediaData.getCutTrimOut();
            totalTimeView.setText(TimeFormatUtil.formatTime(totalDuration));

            seekBar.setMax((int) totalDuration);
            seekBar.setProgress(0);
            currentTime = 0L;
        });

        if (videoAsset == null) {
            return;
        }
        // Resetting end time and both trims first keeps repeated calls from stacking cuts.
        videoAsset.setEndTime(endTime);
        videoAsset.setTrimIn(0);
        videoAsset.setTrimOut(0);
        videoAsset.setCanvas(new HVECanvas(new HVEColor(24.0f, 24.0f, 24.0f, 255.0f)));
        // A video already produced by the crop screen carries its crop, so the transforms are
        // applied only when it was not.
        if (!isVideoCropped) {
            videoAsset.getEditable().setRotation(mediaData.getRotation());
            // A cut region is applied only if any corner or offset is non-zero; all zeros means no
            // crop was set.
            if ((mediaData.getGlLeftBottomX() != 0.0f) || (mediaData.getGlLeftBottomY() != 0.0f)
                || (mediaData.getGlRightTopX() != 0.0f) || (mediaData.getGlRightTopY() != 0.0f)
                || (mediaData.getOffsetX() != 0.0f) || (mediaData.getOffsetY() != 0.0f)) {
                HVECut hveCut = new HVECut(mediaData.getGlLeftBottomX(),
                    mediaData.getGlLeftBottomY(),
                    mediaData.getGlRightTopX(),
                    mediaData.getGlRightTopY(),
                    mediaData.getOffsetX(),
                    mediaData.getOffsetY());
                videoAsset.setHVECut(hveCut);
                videoAsset.getEditable().setBaseSize(mediaData.getWidth(), mediaData.getHeight());
                videoAsset.getEditable().setSize(mediaData.getWidth(), mediaData.getHeight());
            }
            if (mediaData.isMirrorStatus()) {
                videoAsset.setMirrorState(true);
            }
            if (mediaData.isVerticalMirrorStatus()) {
                videoAsset.setVerticalMirrorState(true);
            }
        }
        // Trims are applied through the asset's lane by index, in from the start and out from the
        // end.
        if (editor.getTimeLine() != null) {
            editor.getTimeLine().getVideoLane(videoAsset.getLaneIndex()).
                cutAsset(videoAsset.getIndex(), mediaData.getCutTrimIn(),
                    HVELane.HVETrimType.TRIM_IN);
            editor.getTimeLine().getVideoLane(videoAsset.getLaneIndex()).
                cutAsset(videoAsset.getIndex(), mediaData.getCutTrimOut(),
                    HVELane.HVETrimType.TRIM_OUT);
        }
    }

    private void initVideoTimeline(String path) {
        timeLine = editor.getTimeLine();
        videoAsset = timeLine.appendVideoLane().appendVideoAsset(path);

        // If appending fails, the seek bar and tap listeners are never installed, so the controls
        // stay inert.
        if (videoAsset == null) {
            return;
        }
        endTime = videoAsset.getEndTime();

        seekBar.setOnSeekBarChangeListener(new PreviewSeekBarListener(this));

        // Tapping either the play icon or the preview area toggles playback.
        playStateView.setOnClickListener(new ClickListenerWrapper(v -> togglePlay()));

        previewLayout.setOnClickListener(new ClickListenerWrapper(v -> togglePlay()));
    }
}
