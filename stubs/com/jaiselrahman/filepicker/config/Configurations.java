// Stand-in for jaiselrahman filepicker's Configurations: the picker options, carried in the "CONFIGS" extra.
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

public class Configurations implements Parcelable {
    boolean showFiles, ignoreHidden, skipZero;
    String[] suffixes;
    String rootPath;

    Configurations() {}

    public boolean isShowFiles() { return showFiles; }
    public boolean isIgnoreHiddenFile() { return ignoreHidden; }
    public boolean isSkipZeroSizeFile() { return skipZero; }
    public String[] getSuffixes() { return suffixes; }
    public String getRootPath() { return rootPath; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel p, int f) {
        p.writeBooleanArray(new boolean[]{showFiles, ignoreHidden, skipZero});
        p.writeStringArray(suffixes);
        p.writeString(rootPath);
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        public Configurations createFromParcel(Parcel p) {
            Configurations c = new Configurations();
            boolean[] b = p.createBooleanArray();
            c.showFiles = b[0];
            c.ignoreHidden = b[1];
            c.skipZero = b[2];
            c.suffixes = p.createStringArray();
            c.rootPath = p.readString();
            return c;
        }

        public Configurations[] newArray(int n) { return new Configurations[n]; }
    };

    public static class Builder {
        final Configurations c = new Configurations();

        /**
         * The media, capture, permission, selection and span setters keep nothing here. In the
         * library, these setters shape what the picker shows and allows.
         */
        public Builder setShowImages(boolean v) { return this; }
        public Builder setShowVideos(boolean v) { return this; }
        public Builder setShowAudios(boolean v) { return this; }
        public Builder setShowFiles(boolean v) { c.showFiles = v; return this; }
        public Builder enableImageCapture(boolean v) { return this; }
        public Builder enableVideoCapture(boolean v) { return this; }
        public Builder setCheckPermission(boolean v) { return this; }
        public Builder setSuffixes(String... v) { c.suffixes = v; return this; }
        public Builder setSingleChoiceMode(boolean v) { return this; }
        public Builder setMaxSelection(int v) { return this; }
        public Builder setSingleClickSelection(boolean v) { return this; }
        public Builder setSkipZeroSizeFiles(boolean v) { c.skipZero = v; return this; }
        public Builder setLandscapeSpanCount(int v) { return this; }
        public Builder setPortraitSpanCount(int v) { return this; }
        public Builder setRootPath(String v) { c.rootPath = v; return this; }
        public Builder setIgnoreNoMedia(boolean v) { return this; }
        public Builder setIgnoreHiddenFile(boolean v) { c.ignoreHidden = v; return this; }
        public Configurations build() { return c; }
    }
}
