/*
 * Binds downloadable material items into square cells of a three-column grid and routes taps to
 * download, selection or preview. Each bind loads the picture with Glide, shows a duration for
 * items whose thumbnail URL contains ".mp4", and shows either a download icon or the selection
 * badge and imported or cropped label. Per-item state lives in MediaData objects that
 * MediaSelectionManager returns for each local path, and selecting, numbering and removing all go
 * through that singleton. In single-select mode a selection is returned at once to
 * MediaPickActivity. Downloads in progress and pending are tracked in maps keyed by content ID,
 * and emptying the pending map posts an analytics event.
 */
package com.huawei.hms.videoeditor.ui.mediapick.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HianalyticsEvent10007;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.bean.MediaData;
import com.huawei.hms.videoeditor.ui.common.utils.DisplayUtil;
import com.huawei.hms.videoeditor.ui.common.utils.PathUtil;
import com.huawei.hms.videoeditor.ui.common.utils.TimeFormatUtil;
import com.huawei.hms.videoeditor.ui.helper.AdapterLogger;
import com.huawei.hms.videoeditor.ui.helper.ClickListenerWrapper;
import com.huawei.hms.videoeditor.ui.helper.MediaSelectionManager;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MaterialItemAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MaterialItemAdapter";

    /**
     * Content IDs being downloaded; an item tap does not start another download for an ID found
     * here.
     */
    final Map<String, MaterialsCutContent> downloadingContents = new LinkedHashMap<>();

    /**
     * Pending downloads keyed by content ID in insertion order; the key makes repeated adds of one
     * item count once.
     */
    private final Map<String, MaterialsCutContent> pendingContents = new LinkedHashMap<>();

    private final Context context;

    private final List<MaterialsCutContent> materials;

    private final MediaSelectionManager mediaManager;

    private final RelativeLayout.LayoutParams itemLayoutParams;

    ItemActionListener itemListener;

    /**
     * Size of the pending map after the last add; it is not reduced on removal and is reported in
     * the analytics event.
     */
    int pendingCount = 0;

    /**
     * Media already imported; compared by path with each item's local path to show the imported
     * label.
     */
    private List<MediaData> selectedMedia;

    private volatile int selectedPosition = -1;

    private boolean hideDownloadProgress;

    /**
     * Turned off for MediaPickActivity bus types 1003 and 1004, which hides the selection UI and
     * makes a tap return a single result.
     */
    private boolean isMultiSelect = true;

    /**
     * -1 means no limit; otherwise video items shorter than this get a mask.
     */
    private long maxDuration = -1;

    private boolean itemClickEnabled = true;

    public MaterialItemAdapter(Context context, List<MaterialsCutContent> materials) {
        this.context = context;
        this.materials = materials;
        mediaManager = MediaSelectionManager.getInstance();
        // Screen width less 48dp of spacing, split into three square cells; if 48dp converts to
        // 144px on a 1080px screen, each cell is (1080 - 144) / 3 = 312px.
        int width = ((DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2Px(context, 48f)) / 3);
        itemLayoutParams = new RelativeLayout.LayoutParams(width, width);

        if (context instanceof MediaPickActivity) {
            int mBusType = ((MediaPickActivity) context).busType;
            if (mBusType == 1003 || mBusType == 1004) {
                isMultiSelect = false;
            }
        }
    }

    /**
     * Linear scan; a null or empty selected list always gives false.
     */
    private boolean isImported(MaterialsCutContent materialsCutContent) {
        boolean isImported = false;
        if (selectedMedia != null && selectedMedia.size() > 0) {
            for (MediaData mediaData : selectedMedia) {
                if (mediaData.getPath().equals(materialsCutContent.getLocalPath())) {
                    isImported = true;
                    break;
                }
            }
        }
        return isImported;
    }

    @Override
    public int getItemCount() {
        return materials == null ? 0 : materials.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_material_item, parent, false);
        return new ViewHolder(view);
    }

    public void setItemListener(ItemActionListener listener) {
        this.itemListener = listener;
    }

    /**
     * The count is refreshed even when the ID was already present.
     */
    public void addPendingMaterial(MaterialsCutContent materials) {
        if (!pendingContents.containsKey(materials.getContentId())) {
            pendingContents.put(materials.getContentId(), materials);
        }
        pendingCount = pendingContents.size();
    }

    public void removePendingMaterial(MaterialsCutContent materials) {
        // Null input or an empty map is only logged.
        if (materials == null || pendingContents.size() == 0) {
            SmartLog.e(TAG, "input materials is null");
            return;
        }
        pendingContents.remove(materials.getContentId());
        // The event fires only on the removal that empties the map, using the last removed item
        // and pendingCount.
        if (pendingContents.size() == 0) {
            SmartLog.w(TAG, "HianalyticsEvent10007 postEvent");
            HianalyticsEvent10007.postEvent(materials, pendingCount, System.currentTimeMillis(), true, 200);
        }
    }

    public void setHideDownloadProgress(boolean hideDownloadProgress) {
        this.hideDownloadProgress = hideDownloadProgress;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mContentLayout.setLayoutParams(itemLayoutParams);
        final MaterialsCutContent mediaData = materials.get(position);
        // mediaInfo is used below without a null check, so getMediaByPath is relied on to return
        // an object for each local path.
        final MediaData mediaInfo = mediaManager.getMediaByPath(mediaData.getLocalPath());
        AdapterLogger.logWithPosition("onBindViewHolder:", position, TAG);
        // Shown as a thumbnail while the real picture loads.
        RequestBuilder<Bitmap> placeholderBuilder = Glide.with(context)
            .asBitmap()
            .load(R.drawable.background_card_add_select);
        Glide.with(context)
            .asBitmap()
            .load(PathUtil.isEmpty(mediaData.getPreviewImageUrl()) ? mediaData.getLocalDrawableId() :
                mediaData.getPreviewImageUrl())
            .thumbnail(placeholderBuilder)
            .apply(new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop())))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .addListener(new MaterialImageLoadListener(this, mediaData))
            .into(holder.mMediaIv);

        if (mediaData.getThumbImageUrl() != null && mediaData.getThumbImageUrl().contains(".mp4")) {
            holder.mDurationTv.setVisibility(View.VISIBLE);
            // This text is replaced right away by mediaInfo's duration; with any trim it shows
            // duration minus both trims, so 10000 with trims 2000 and 1000 shows 7000.
            holder.mDurationTv.setText(TimeFormatUtil.formatTime(mediaData.getDuration() * 1000L));

            if (mediaInfo.getCutTrimOut() > 0 || mediaInfo.getCutTrimIn() > 0) {
                holder.mDurationTv
                    .setText(TimeFormatUtil.formatTime(mediaInfo.getDuration() - mediaInfo.getCutTrimIn() - mediaInfo.getCutTrimOut()));
            } else {
                holder.mDurationTv.setText(TimeFormatUtil.formatTime(mediaInfo.getDuration()));
            }

            if (maxDuration != -1) {
                // The mask compares the raw material duration, not the value multiplied by 1000,
                // against maxDuration.
                if (mediaData.getDuration() < maxDuration) {
                    holder.mMaskView.setBackgroundResource(R.drawable.color_ccc_70_0_bg);
                } else {
                    holder.mMaskView.setBackgroundResource(R.color.transparent);
                }
            } else {
                holder.mMaskView.setBackgroundResource(R.color.transparent);
            }
        } else {
            holder.mDurationTv.setVisibility(View.GONE);
        }
        // An empty local path means not downloaded, except content ID "-1", which is always
        // treated as available; undownloaded items show the download icon and hide the selection
        // controls.
        if (PathUtil.isEmpty(mediaData.getLocalPath())
            && !mediaData.getContentId().equals("-1")) {
            if (hideDownloadProgress) {
                holder.mDownloadPb.setVisibility(View.GONE);
            }
            holder.mDownloadIv.setVisibility(View.VISIBLE);
            holder.fullImageFilter.setVisibility(View.GONE);
            holder.aIndexTv.setVisibility(View.GONE);
        } else {
            holder.mDownloadIv.setVisibility(View.INVISIBLE);
            holder.mDownloadPb.setVisibility(View.GONE);
            holder.fullImageFilter.setVisibility(View.VISIBLE);
            holder.aIndexTv.setVisibility(View.VISIBLE);
        }
        // Index 0 means unselected; otherwise the badge shows the 1-based selection number.
        if (mediaInfo.getIndex() == 0) {
            holder.aIndexTv.setText("");
            holder.aIndexTv
                .setBackgroundResource(R.drawable.index_checkbox_normal);
        } else {
            holder.aIndexTv.setText(String.valueOf(mediaInfo.getIndex()));
            holder.aIndexTv
                .setBackgroundResource(R.drawable.ic_checkbox_selected_index);
        }
        // When an item is both imported and cropped, the cropped text is set last and wins.
        if (isImported(mediaData) || isCropped(mediaInfo)) {
            holder.aTvHasImport.setVisibility(View.VISIBLE);
            if (isImported(mediaData)) {
                holder.aTvHasImport.setText(R.string.media_imported);
            }
            if (isCropped(mediaInfo)) {
                holder.aTvHasImport.setText(R.string.media_cropped);
            }
        } else {
            holder.aTvHasImport.setVisibility(View.INVISIBLE);
        }
        // Single-select mode hides the badge, preview tap area and label whatever was set above.
        if (!isMultiSelect) {
            holder.aIndexTv.setVisibility(View.GONE);
            holder.fullImageFilter.setVisibility(View.GONE);
            holder.aTvHasImport.setVisibility(View.GONE);
        }

        holder.mDownloadIv.setOnClickListener(
            new ClickListenerWrapper(new MaterialDownloadClickListener(this, mediaData, position, holder)));

        holder.aIndexTv.setOnClickListener(new ClickListenerWrapper(v -> {
            // On first use mediaInfo is filled from the material: path, cover, source and a MIME
            // type guessed from ".mp4" in the thumbnail URL.
            if (PathUtil.isEmpty(mediaInfo.getPath())) {
                mediaInfo.setRotation(0);
                mediaInfo.setPath(mediaData.getLocalPath());
                mediaInfo.setCoverUrl(mediaData.getPreviewImageUrl());
                mediaInfo.setMediaSource("material");
                String mediaType = mediaData.getThumbImageUrl() != null && mediaData.getThumbImageUrl().contains(".mp4")
                    ? "video/mp4" : "image";
                mediaInfo.setMimeType(mediaType);
            }
            handleSelection(mediaInfo);
        }));
        holder.fullImageFilter.setOnClickListener(v -> {
            // Overwrites MIME type, path and duration (material duration times 1000) on every tap,
            // then sets the preview media that MediaPreviewActivity reads in initData.
            Intent intent = new Intent(context, MediaPreviewActivity.class);
            String mediaType = mediaData.getThumbImageUrl() != null && mediaData.getThumbImageUrl().contains(".mp4")
                    ? "video/mp4" : "image";
            mediaInfo.setMimeType(mediaType);
            mediaInfo.setPath(mediaData.getLocalPath());
            mediaInfo.setDuration(mediaData.getDuration() * 1000L);
            mediaManager.setPreviewMedia(mediaInfo);
            intent.putExtra("mediainfo", mediaInfo);
            MediaSelectionManager.getInstance().setPreviewMedia(mediaInfo);
            context.startActivity(intent);
        });

        holder.itemView.setOnClickListener(new ClickListenerWrapper(v -> {
            // Nothing happens while clicks are disabled or no listener is set.
            if (!itemClickEnabled) {
                return;
            }

            if (itemListener != null) {
                if (PathUtil.isEmpty(mediaData.getLocalPath())
                    && !mediaData.getContentId().equals("-1")) {
                    // A download starts only if this content is not already downloading; the cell
                    // switches from the icon to the progress bar.
                    if (!downloadingContents.containsKey(mediaData.getContentId())) {
                        itemListener.onItemDownload(position, itemClickEnabled);
                        holder.mDownloadIv.setVisibility(View.INVISIBLE);
                        holder.mDownloadPb.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A downloaded item is reported to the listener, filled in on first use like
                    // the badge tap, then selected or deselected.
                    itemListener.onItemSelected(position, itemClickEnabled);
                    if (PathUtil.isEmpty(mediaInfo.getPath())) {
                        String mediaType = mediaData.getThumbImageUrl() != null && mediaData.getThumbImageUrl().contains(".mp4")
                            ? "video/mp4" : "image";
                        mediaInfo.setMimeType(mediaType);
                        mediaInfo.setRotation(0);
                        mediaInfo.setPath(mediaData.getLocalPath());
                        mediaInfo.setCoverUrl(mediaData.getPreviewImageUrl());
                        mediaInfo.setMediaSource("material");
                    }
                    handleSelection(mediaInfo);
                }
            }
        }));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setItemClickEnabled(boolean itemClickEnabled) {
        this.itemClickEnabled = itemClickEnabled;
    }

    private void handleSelection(MediaData mediaInfo) {
        // Single-select returns the media under "select_result" with result code 200 and closes
        // MediaPickActivity; with any other context the tap is ignored.
        if (!isMultiSelect) {
            if (context instanceof MediaPickActivity) {
                MediaPickActivity activity = (MediaPickActivity) context;
                Intent intent = new Intent();
                intent.putExtra("select_result", mediaInfo);
                activity.setResult(200, intent);
                activity.finish();
            }
            return;
        }
        // Index 0 means unselected, so the item is added; a false return means the limit was
        // reached and a toast names the maximum.
        if (mediaInfo.getIndex() == 0) {
            if (!mediaManager.addSelectedMedia(mediaInfo)) {
                Toast.makeText(context, context.getResources().getQuantityString(R.plurals.media_max_send_images_or_videos_format,
                    mediaManager.getMaxSelectCount(), mediaManager.getMaxSelectCount()), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Renumber the items selected after this one before removing it
            for (int i = mediaInfo.getIndex(); i < mediaManager.getSelectedList().size(); i++) {
                final MediaData mediaData = (MediaData) mediaManager.getSelectedList().get(i);
                mediaManager.updateMediaIndex(mediaData, i);
            }
            mediaManager.removeSelectedMedia(mediaInfo);
        }
    }

    /**
     * Either trim being positive counts as cropped.
     */
    private boolean isCropped(MediaData mediaInfo) {
        return mediaInfo.getCutTrimOut() > 0 || mediaInfo.getCutTrimIn() > 0;
    }

    public void setSelectedMediaList(List<MediaData> selectedMedia) {
        this.selectedMedia = selectedMedia;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void addDownloadingContent(MaterialsCutContent content) {
        downloadingContents.put(content.getContentId(), content);
    }

    public void removeDownloadingContent(String contentId) {
        downloadingContents.remove(contentId);
    }

    public boolean isItemClickEnabled() {
        return itemClickEnabled;
    }

    public interface ItemActionListener {
        /**
         * item selection event callback
         */
        void onItemSelected(int position, boolean isSuccess);

        /**
         * item download event callback
         */
        void onItemDownload(int position, boolean isSuccess);
    }

    /**
     * Caches each cell's views by id so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mContentLayout;

        ImageFilterView mMediaIv;

        ImageFilterView fullImageFilter;

        TextView mDurationTv;

        View mMaskView;

        ImageView mDownloadIv;

        ProgressBar mDownloadPb;

        TextView aIndexTv;

        TextView aTvHasImport;

        public ViewHolder(View itemView) {
            super(itemView);
            mContentLayout = itemView.findViewById(R.id.content_layout);
            mMediaIv = itemView.findViewById(R.id.item_image_view);
            mMaskView = itemView.findViewById(R.id.mask_view);
            fullImageFilter = itemView.findViewById(R.id.if_full);
            mDownloadIv = itemView.findViewById(R.id.item_download_view);
            mDownloadPb = itemView.findViewById(R.id.item_progress);
            aTvHasImport = itemView.findViewById(R.id.tv_has_import);
            mDurationTv = itemView.findViewById(R.id.tv_duration);
            aIndexTv = itemView.findViewById(R.id.tv_index);
        }
    }
}
