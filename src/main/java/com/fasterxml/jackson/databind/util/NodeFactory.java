package com.fasterxml.jackson.databind.util;

import com.elrevik.common.models.VideoTrimDTO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app-wide registry of the status feed (no Jackson code): the feed fragments showing statuses,
 * the number of statuses posted in this session and the uploads still running, by upload id.
 */
public final class NodeFactory {
    public int statusCount;
    public final ArrayList<Object> feedCallbacks = new ArrayList<>();
    public final HashMap<String, VideoTrimDTO> pendingUploads = new HashMap<>();

    public NodeFactory(int kind) {
    }
}
