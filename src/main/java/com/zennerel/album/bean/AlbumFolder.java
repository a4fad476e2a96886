/*
 * Pairs a folder name with its album files. getAlbumFileSize counts those files and gives 0 for a
 * null list instead of throwing.
 */
package com.zennerel.album.bean;

import java.util.List;

public class AlbumFolder {
    private final String name;
    private final List<AlbumFile> albumFiles;

    public AlbumFolder(String name, List<AlbumFile> albumFiles) {
        this.name = name;
        this.albumFiles = albumFiles;
    }

    public String getName() {
        return name;
    }

    public List<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }

    public int getAlbumFileSize() {
        return albumFiles == null ? 0 : albumFiles.size();
    }
}
