/*
 * Holds one group of keyframe animations. The constructor passes groupId > 0 and a non-empty list
 * to ByteUtils.checkArg, sorts the animations by property and picks out the anchor-point animation
 * through h_2.v.
 */
package org.jalnefen.inputmethod.payboard.reactions.model

import checks.ByteUtils
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import lists.ArrayUtils
import java.util.Collections

class AnimationGroup(groupId: Int, index: Int, animations: MutableList<KeyframeAnimation>?) {
    val groupId: Int
    val index: Int
    val anchorPoint: KeyframeAnimation?
    val animations: List<KeyframeAnimation>

    init {
        ByteUtils.checkArg("group_id", groupId > 0, groupId)
        this.groupId = groupId
        this.index = index
        if (!animations.isNullOrEmpty()) {
            // Collections.sort reorders the caller's own list in place, and the anchor-point
            // lookup runs on that sorted list.
            Collections.sort(animations, KeyframeAnimation.propertyComparator)
        }
        anchorPoint = h_2.v(animations, KFAnimation.PropertyType.ANCHOR_POINT)
        this.animations = ArrayUtils.nonNullList(animations)
        ByteUtils.checkArg("animations", animations!!.size > 0, this.animations)
    }
}
