package emojidata;

/**
 * The emoticon image lookup the emoticon keyboard's grids and pages share (app.support's
 * ChatFragmentParams, ContainerHolder and adapters): whether an image stands for an emoji's text
 * (K) and which drawable it is (I). Without one, emoji show as text.
 */
public interface ChatItemModel {

    boolean K(String text);

    int I(String text);
}
