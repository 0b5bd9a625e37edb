/*
 * Groups up to eleven format objects for one result, one field per format, each null until its
 * setter is called. Nothing here links the formats to each other or checks that any is present, so
 * callers reading a format must handle null. Results holds a list of these. Each field's type
 * carries the url, preview and dims for that format, plus size, duration or both.
 */
package com.elrevik.common.models.gif;

public class Media {
    private Webm webm;
    private Loopedmp4 loopedmp4;
    private Tinywebm tinywebm;
    private Nanomp4 nanomp4;
    private Mp4 mp4;
    private Nanowebm nanowebm;
    private Gif gif;
    private Tinymp4 tinymp4;
    private Mediumgif mediumgif;
    private Nanogif nanogif;
    private Tinygif tinygif;

    /**
     * Returns the stored Gif reference, or null when setGif was never called; the same holds for
     * every getter below.
     */
    public Gif getGif() {
        return gif;
    }

    public Loopedmp4 getLoopedmp4() {
        return loopedmp4;
    }

    public Mediumgif getMediumgif() {
        return mediumgif;
    }

    public Mp4 getMp4() {
        return mp4;
    }

    public Nanogif getNanogif() {
        return nanogif;
    }

    public Nanomp4 getNanomp4() {
        return nanomp4;
    }

    public Nanowebm getNanowebm() {
        return nanowebm;
    }

    public Tinygif getTinygif() {
        return tinygif;
    }

    public Tinymp4 getTinymp4() {
        return tinymp4;
    }

    public Tinywebm getTinywebm() {
        return tinywebm;
    }

    public Webm getWebm() {
        return webm;
    }

    public void setGif(Gif gif) {
        this.gif = gif;
    }

    public void setLoopedmp4(Loopedmp4 loopedmp4) {
        this.loopedmp4 = loopedmp4;
    }

    public void setMediumgif(Mediumgif mediumgif) {
        this.mediumgif = mediumgif;
    }

    public void setMp4(Mp4 mp4) {
        this.mp4 = mp4;
    }

    public void setNanogif(Nanogif nanogif) {
        this.nanogif = nanogif;
    }

    public void setNanomp4(Nanomp4 nanomp4) {
        this.nanomp4 = nanomp4;
    }

    public void setNanowebm(Nanowebm nanowebm) {
        this.nanowebm = nanowebm;
    }

    public void setTinygif(Tinygif tinygif) {
        this.tinygif = tinygif;
    }

    public void setTinymp4(Tinymp4 tinymp4) {
        this.tinymp4 = tinymp4;
    }

    public void setTinywebm(Tinywebm tinywebm) {
        this.tinywebm = tinywebm;
    }

    public void setWebm(Webm webm) {
        this.webm = webm;
    }
}
