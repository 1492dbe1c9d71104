/*
 * Holds the views of one sticker_pack_list_item row. They are looked up once, when the holder is
 * created, so binding does not search the layout again. The adapter fills them in
 * onBindViewHolder.
 */
package com.S1.lovestickers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class StickerPackViewHolder extends RecyclerView.ViewHolder {

    final TextView titleView;
    final ImageView trayImageView;
    final Button addButton;
    final LinearLayout previewRow;

    StickerPackViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        trayImageView = itemView.findViewById(R.id.tray_image);
        addButton = itemView.findViewById(R.id.add_button);
        previewRow = itemView.findViewById(R.id.preview_row);
    }
}
