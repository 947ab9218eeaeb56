/*
 * Holds a permission name as a string constant, grouped under a nested permission class.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

public final class Manifest {
    public static final class permission {
        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
