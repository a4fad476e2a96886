/*
 * Holds one album file's path, fixed at construction and never changed.
 */
package com.zennerel.album.bean;

public class AlbumFile {
    private final String path;

    public AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
