/*
 * Holds one dataparts row and passes it between components as a Parcelable, as in the
 * Selected_Datapart argument. It is read by column name from a cursor, either at the current row
 * or after moving to a given position. It is written to and rebuilt from a parcel field by field.
 */
package com.obnetec.igres.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DataPart implements Parcelable {

    private int id;
    private String header;
    private String subHeader;
    private String content;
    private String imageFile;
    private boolean bookmarked;

    /**
     * Leaves the cursor on that position, so anyone else reading the same cursor afterwards sees
     * this row.
     */
    public static DataPart fromCursor(Cursor cursor, int position) {
        cursor.moveToPosition(position);
        return fromCursor(cursor);
    }

    public static DataPart fromCursor(Cursor cursor) {
        DataPart dataPart = new DataPart();
        dataPart.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        dataPart.header = cursor.getString(cursor.getColumnIndexOrThrow("Header"));
        dataPart.subHeader = cursor.getString(cursor.getColumnIndexOrThrow("SubHeader"));
        dataPart.content = cursor.getString(cursor.getColumnIndexOrThrow("Content"));
        dataPart.imageFile = cursor.getString(cursor.getColumnIndexOrThrow("ImageFile"));
        // Any nonzero value counts as bookmarked, and the column's default 0 reads as false.
        dataPart.bookmarked = cursor.getInt(cursor.getColumnIndexOrThrow("Bookmarked")) != 0;
        return dataPart;
    }

    public int getId() {
        return id;
    }

    public String getHeader() {
        return header;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public String getContent() {
        return content;
    }

    public String getImageFile() {
        return imageFile;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel exactly, or fields land in
        // the wrong place.
        dest.writeInt(id);
        dest.writeString(header);
        dest.writeString(subHeader);
        dest.writeString(content);
        dest.writeString(imageFile);
        // The flag travels as an int, 1 or 0, and is read back with the same nonzero test.
        dest.writeInt(bookmarked ? 1 : 0);
    }

    public static final Creator<DataPart> CREATOR = new Creator<DataPart>() {
        @Override
        public DataPart createFromParcel(Parcel in) {
            DataPart dataPart = new DataPart();
            dataPart.id = in.readInt();
            dataPart.header = in.readString();
            dataPart.subHeader = in.readString();
            dataPart.content = in.readString();
            dataPart.imageFile = in.readString();
            dataPart.bookmarked = in.readInt() != 0;
            return dataPart;
        }

        @Override
        public DataPart[] newArray(int size) {
            return new DataPart[size];
        }
    };
}
