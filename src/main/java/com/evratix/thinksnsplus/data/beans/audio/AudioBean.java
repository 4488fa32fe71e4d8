/*
 * An immutable description of one audio track: the constructor sets all four strings once, and
 * afterwards they are only read through the getters.
 */
package com.evratix.thinksnsplus.data.beans.audio;

/**
 * 本机的一首音频
 */
public class AudioBean {

    private String url;
    private String title;
    private String artist;
    private String album;

    public AudioBean(String url, String title, String artist, String album) {
        this.url = url;
        this.title = title;
        this.artist = artist;
        this.album = album;
    }

    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getArtist() { return artist; }
    public String getAlbum() { return album; }
}
