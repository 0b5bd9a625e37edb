/*
 * Groups up to eleven renditions of one GIF-style media item under one object, each a separate
 * format and size such as gif, mp4 or webm. Every field starts null and is filled only through its
 * own setter, so a reader should null-check the rendition it wants and fall back to another.
 */
package com.garrolix.base.models.gif;

public class Media{

    private Nanomp4 nanomp4;

    private Nanowebm nanowebm;

    private Tinygif tinygif;

    private Tinymp4 tinymp4;

    private Tinywebm tinywebm;

    private Webm webm;

    /**
     * The full gif rendition; nanogif, tinygif and mediumgif are separate fields, not views
     * derived from it.
     */
    private Gif gif;

    private Mp4 mp4;

    private Loopedmp4 loopedmp4;

    private Mediumgif mediumgif;

    private Nanogif nanogif;

    /**
     * Setters and getters just store and return the reference; no rendition is ever derived from
     * another.
     */
    public void setNanomp4(Nanomp4 nanomp4){
        this.nanomp4 = nanomp4;
    }
    public Nanomp4 getNanomp4(){
        return this.nanomp4;
    }
    public void setNanowebm(Nanowebm nanowebm){
        this.nanowebm = nanowebm;
    }
    public Nanowebm getNanowebm(){
        return this.nanowebm;
    }
    public void setTinygif(Tinygif tinygif){
        this.tinygif = tinygif;
    }
    public Tinygif getTinygif(){
        return this.tinygif;
    }
    public void setTinymp4(Tinymp4 tinymp4){
        this.tinymp4 = tinymp4;
    }
    public Tinymp4 getTinymp4(){
        return this.tinymp4;
    }
    public void setTinywebm(Tinywebm tinywebm){
        this.tinywebm = tinywebm;
    }
    public Tinywebm getTinywebm(){
        return this.tinywebm;
    }
    public void setWebm(Webm webm){
        this.webm = webm;
    }
    public Webm getWebm(){
        return this.webm;
    }
    public void setGif(Gif gif){
        this.gif = gif;
    }
    public Gif getGif(){
        return this.gif;
    }
    public void setMp4(Mp4 mp4){
        this.mp4 = mp4;
    }
    public Mp4 getMp4(){
        return this.mp4;
    }
    public void setLoopedmp4(Loopedmp4 loopedmp4){
        this.loopedmp4 = loopedmp4;
    }
    public Loopedmp4 getLoopedmp4(){
        return this.loopedmp4;
    }
    public void setMediumgif(Mediumgif mediumgif){
        this.mediumgif = mediumgif;
    }
    public Mediumgif getMediumgif(){
        return this.mediumgif;
    }
    public void setNanogif(Nanogif nanogif){
        this.nanogif = nanogif;
    }
    public Nanogif getNanogif(){
        return this.nanogif;
    }
}
