/*
 * Builds each item either from raw values or from the current row of a MediaStore cursor, turns
 * missing strings into empty ones, and writes the same five fields to and from a Parcel.
 */
package com.altaza.photoandrvideo;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One photo or video picked from the gallery: its MediaStore id, MIME type, size in bytes,
 * duration in milliseconds (0 for a photo) and file path. Handed between the picker, crop and
 * upload pages as a navigation argument.
 */
public class PickFileItem implements Parcelable {
    private final long id;
    private final String mimeType;
    private final long size;
    private final long duration;
    private final String filePath;

    private PickFileItem(long id, String mimeType, long size, long duration, String filePath) {
        this.id = id;
        // Null becomes an empty string, so isVideo and isImage never see null; an empty type makes
        // both of them false.
        this.mimeType = mimeType == null ? "" : mimeType;
        this.size = size;
        this.duration = duration;
        this.filePath = filePath == null ? "" : filePath;
    }

    public static PickFileItem createItem(long id, String mimeType, long size, long duration, String filePath) {
        return new PickFileItem(id, mimeType, size, duration, filePath);
    }

    /** The item at the cursor's current row of a MediaStore files query. */
    public static PickFileItem valueOf(Cursor cursor) {
        // Reads the row the cursor already points at and never moves it, so the caller has to
        // position it first.
        return new PickFileItem(
                longColumn(cursor, MediaStore.MediaColumns._ID),
                stringColumn(cursor, MediaStore.MediaColumns.MIME_TYPE),
                longColumn(cursor, MediaStore.MediaColumns.SIZE),
                longColumn(cursor, "duration"),
                stringColumn(cursor, MediaStore.MediaColumns.DATA));
    }

    private static long longColumn(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        // A missing column (index -1) or a SQL NULL gives 0, so a row without a duration reads as
        // 0.
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }

    private static String stringColumn(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        // A missing column gives null, which the constructor turns into an empty string.
        return index < 0 ? null : cursor.getString(index);
    }

    public long getId() { return id; }

    public String getMimeType() { return mimeType; }

    public long getSize() { return size; }

    public long getDuration() { return duration; }

    public String getFilePath() { return filePath; }

    /**
     * video/mp4 gives true; only the prefix is tested.
     */
    public boolean isVideo() { return mimeType.startsWith("video/"); }

    public boolean isImage() { return mimeType.startsWith("image/"); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the read order in createFromParcel: id, type, size, duration,
        // path.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(filePath);
    }

    public static final Creator<PickFileItem> CREATOR = new Creator<PickFileItem>() {
        @Override
        public PickFileItem createFromParcel(Parcel in) {
            // Read back through the constructor, so a null string from the parcel also becomes an
            // empty one.
            return new PickFileItem(in.readLong(), in.readString(), in.readLong(), in.readLong(), in.readString());
        }

        @Override
        public PickFileItem[] newArray(int size) { return new PickFileItem[size]; }
    };
}
