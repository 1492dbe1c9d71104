/*
 * Answers a row's add button by sending WhatsApp's enable-sticker-pack intent with the pack's
 * identifier, name and this app's provider authority, which WhatsApp then reads the pack from.
 */
package com.S1.lovestickers;

import android.app.Activity;
import android.content.Intent;

class StickerPackItemListener implements StickerPackAdapter.Listener {

    private final Activity activity;

    StickerPackItemListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddButtonClicked(StickerPack stickerPack) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", stickerPack.identifier);
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPack.name);
        // The result returns to the activity's onActivityResult with request code 200.
        activity.startActivityForResult(intent, 200);
    }
}
