/*
 * Binds each pack to a list row: its title, its tray image, an add button that hands the pack to
 * the Listener, and a row of preview images. Images load through content URIs that
 * StickerContentProvider answers in openAssetFile. The number of previews is capped by
 * maxStickersInRow, which the owning activity sets; it starts at 0, so no previews show until
 * then.
 */
package com.S1.lovestickers;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

class StickerPackAdapter extends RecyclerView.Adapter<StickerPackViewHolder> {

    interface Listener {
        void onAddButtonClicked(StickerPack stickerPack);
    }

    private final List<StickerPack> stickerPacks;
    private final Listener listener;
    private int maxStickersInRow;

    StickerPackAdapter(List<StickerPack> stickerPacks, Listener listener) {
        this.stickerPacks = stickerPacks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StickerPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_pack_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerPackViewHolder holder, int position) {
        final StickerPack stickerPack = stickerPacks.get(position);
        final Context context = holder.itemView.getContext();
        holder.titleView.setText(stickerPack.name);
        holder.trayImageView.setImageURI(stickerPack.trayImageFile == null ? null : assetUri(stickerPack, stickerPack.trayImageFile));
        holder.addButton.setOnClickListener(v -> listener.onAddButtonClicked(stickerPack));
        // Holders are reused for other packs, so old previews are cleared before new ones are
        // added.
        holder.previewRow.removeAllViews();
        final int size = context.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // With 3 stickers and a cap of 2, two previews are added; raising the cap rebinds every
        // row through setMaxStickersInRow.
        for (int i = 0; i < Math.min(maxStickersInRow, stickerPack.stickers.size()); i++) {
            ImageView preview = new ImageView(context);
            preview.setImageURI(assetUri(stickerPack, stickerPack.stickers.get(i)));
            holder.previewRow.addView(preview, size, size);
        }
    }

    private static Uri assetUri(StickerPack stickerPack, String fileName) {
        return Uri.parse("content://" + StickerContentProvider.AUTHORITY + "/stickers_asset/" + stickerPack.identifier + "/" + fileName);
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    /** Redraws only when the number changes: the activity calls this on every layout pass. */
    void setMaxStickersInRow(int maxStickersInRow) {
        if (this.maxStickersInRow != maxStickersInRow) {
            this.maxStickersInRow = maxStickersInRow;
            notifyDataSetChanged();
        }
    }
}
