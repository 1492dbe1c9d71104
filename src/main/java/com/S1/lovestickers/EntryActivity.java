/*
 * Start-up activity: it loads the sticker packs from assets, hands them to the list activity as a
 * parcelable extra, and finishes so Back never returns here.
 */
package com.S1.lovestickers;

import android.content.Intent;
import android.os.Bundle;

public class EntryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, StickerPackListActivity.class);
        intent.putParcelableArrayListExtra("sticker_pack_list", StickerAssets.loadStickerPacks(this));
        startActivity(intent);
        finish();
    }
}
