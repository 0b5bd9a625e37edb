/*
 * Holds a list of tag-with-sub-tags pairs as one object.
 */
package com.elrevik.common.models

data class ContentTagWithSubTagWrapper(
    var contentTagWithSubTags: List<ContentTagWithSubTag>
)
