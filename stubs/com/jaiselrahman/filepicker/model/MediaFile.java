// Stand-in for jaiselrahman filepicker's MediaFile: a chosen file's path, parcelable.
package com.jaiselrahman.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFile implements Parcelable {
    final String path;

    /**
     * Only the path is kept; the library's MediaFile also carries name, size and URI.
     */
    public MediaFile(String path) { this.path = path; }

    public String getPath() { return path; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel p, int f) { p.writeString(path); }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        public MediaFile createFromParcel(Parcel p) { return new MediaFile(p.readString()); }
        public MediaFile[] newArray(int n) { return new MediaFile[n]; }
    };
}
