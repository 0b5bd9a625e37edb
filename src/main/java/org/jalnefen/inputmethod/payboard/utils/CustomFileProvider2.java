package org.jalnefen.inputmethod.payboard.utils;

import androidx.core.content.FileProvider;

/**
 * Shares the keyboard's picked GIFs with the app being typed into, under the authority
 * "com.garrolix.inputcontent" (declared in the manifest, paths in res/xml/gif_paths.xml).
 */
public class CustomFileProvider2 extends FileProvider {
}
