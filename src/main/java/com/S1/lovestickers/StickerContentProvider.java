/*
 * Serves the packs to another app under AUTHORITY. A metadata query returns one row of
 * PACK_COLUMNS per pack, or only the matching pack when an identifier follows. A stickers query
 * lists one pack's file names and emojis, and openAssetFile opens a sticker or tray file from
 * assets. Each query re-reads contents.txt through StickerAssets, and insert, update and delete
 * change nothing.
 */
package com.S1.lovestickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class StickerContentProvider extends ContentProvider {

    static final String AUTHORITY = "com.S1.lovestickers.stickercontentprovider";

    /**
     * The metadata row built in query fills these columns by position, so a column added here
     * needs a value at the same index there.
     */
    private static final String[] PACK_COLUMNS = ("sticker_pack_identifier,sticker_pack_name,sticker_pack_publisher,"
            + "sticker_pack_icon,android_play_store_link,ios_app_download_link,sticker_pack_publisher_email,"
            + "sticker_pack_publisher_website,sticker_pack_privacy_policy_website,sticker_pack_license_agreement_website,"
            + "image_data_version,whatsapp_will_not_cache_stickers,animated_sticker_pack").split(",");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        // For metadata/2, path is [metadata, 2] and identifier is 2; a bare metadata path gives
        // null, which keeps every pack.
        String identifier = path.size() > 1 ? path.get(1) : null;
        boolean metadata = "metadata".equals(path.get(0));
        // metadata is accepted with or without an identifier, stickers only with one; any other
        // first segment is rejected.
        if (!metadata && !("stickers".equals(path.get(0)) && identifier != null)) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        MatrixCursor cursor = new MatrixCursor(metadata ? PACK_COLUMNS : new String[]{"sticker_file_name", "sticker_emoji"});
        for (StickerPack pack : StickerAssets.loadStickerPacks(getContext())) {
            if (identifier != null && !identifier.equals(pack.identifier)) {
                continue;
            }
            if (metadata) {
                // The icon is the pack folder's first .png, or null; the next seven columns,
                // image_data_version included, are empty strings, and the last two are 0.
                cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher,
                        StickerAssets.getTrayImageFile(getContext(), pack.identifier), "", "", "", "", "", "", "", 0, 0});
            } else {
                // Files and emojis are paired by index, one row per sticker.
                for (int i = 0; i < pack.stickers.size(); i++) {
                    cursor.addRow(new Object[]{pack.stickers.get(i), pack.emojis.get(i)});
                }
            }
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        if (path.size() == 3 && "stickers_asset".equals(path.get(0))) {
            try {
                // stickers_asset/2/01.webp opens asset 2/01.webp; openFd needs the asset stored
                // uncompressed, and any IOException ends in the FileNotFoundException below.
                return getContext().getAssets().openFd(path.get(1) + "/" + path.get(2));
            } catch (IOException ignored) {
            }
        }
        throw new FileNotFoundException("No sticker asset at " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
