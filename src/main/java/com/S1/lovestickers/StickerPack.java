/*
 * Holds one pack's identifier, name, publisher and its parallel lists of sticker files and emojis,
 * and travels between activities as a Parcelable. The tray image file is set after construction
 * and is not written to the parcel, so a pack read back from a parcel has it null until it is set
 * again.
 */
package com.S1.lovestickers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StickerPack implements Parcelable {

    final String identifier;
    final String name;
    final String publisher;
    /** The stickers' file names, and each one's emoji at the same index. */
    final ArrayList<String> stickers;
    final ArrayList<String> emojis;
    /**
     * While this is null, the adapter shows no tray image.
     */
    String trayImageFile;

    StickerPack(String identifier, String name, String publisher, ArrayList<String> stickers, ArrayList<String> emojis) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.stickers = stickers;
        this.emojis = emojis;
    }

    void setTrayImageFile(String trayImageFile) {
        this.trayImageFile = trayImageFile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in createFromParcel.
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeStringList(stickers);
        dest.writeStringList(emojis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three strings and two lists are read
            // in the order writeToParcel wrote them.
            return new StickerPack(in.readString(), in.readString(), in.readString(), in.createStringArrayList(), in.createStringArrayList());
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
}
