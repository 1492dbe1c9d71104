/*
 * Reads the sticker packs from the app's assets: contents.txt lists them, and each pack's files
 * sit in an asset folder named by its identifier. Nothing is cached, so every caller, the entry
 * activity and each provider query, parses the file again.
 */
package com.S1.lovestickers;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

final class StickerAssets {

    /** contents.txt has a line a pack: identifier;name;publisher;file emoji;file emoji;... */
    static ArrayList<StickerPack> loadStickerPacks(Context context) {
        ArrayList<StickerPack> stickerPacks = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("contents.txt"), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Fields 0 to 2 are identifier, name and publisher; each later field is one
                // sticker, so a line of fewer than three fields throws at the constructor.
                String[] fields = line.split(";");
                ArrayList<String> files = new ArrayList<>();
                ArrayList<String> emojis = new ArrayList<>();
                for (int i = 3; i < fields.length; i++) {
                    // "01.webp X" gives file 01.webp and emoji X; a field with no space throws,
                    // and only the first word after the file is kept as its emoji.
                    String[] sticker = fields[i].split(" ");
                    files.add(sticker[0]);
                    emojis.add(sticker[1]);
                }
                stickerPacks.add(new StickerPack(fields[0], fields[1], fields[2], files, emojis));
            }
        } catch (IOException e) {
            // A missing or unreadable contents.txt stops the caller rather than giving an empty
            // list.
            throw new IllegalStateException("Cannot read contents.txt", e);
        }
        return stickerPacks;
    }

    /** The PNG in the pack's asset folder, or null. */
    static String getTrayImageFile(Context context, String identifier) {
        try {
            // The first .png in listing order wins; an I/O error also yields null.
            for (String file : context.getAssets().list(identifier)) {
                if (file.endsWith(".png")) {
                    return file;
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }
}
