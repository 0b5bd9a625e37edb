package com.elrevik.common.utils;

// Listener attached to TouchDetectableScrollView.
public interface OnScrollChangedListener {

}
