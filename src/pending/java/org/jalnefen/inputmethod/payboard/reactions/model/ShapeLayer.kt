/*
 * Describes one animated shape layer: its fixed geometry, fill and stroke settings, parent layer,
 * path keyframes and property animations. The constructor checks the timing curves against the
 * keyframe count, picks the stroke-width, anchor-point and opacity animations out of the list
 * through h_2.v, sorts the list by KeyframeAnimation.propertyComparator and builds a PathKeyframes
 * interpolator when keyframes exist. applyTransform then writes the layer's transform for a given
 * progress into a caller-supplied Matrix.
 */
package org.jalnefen.inputmethod.payboard.reactions.model

import android.graphics.Matrix
import android.graphics.Paint
import background.BranchSender
import checks.ByteUtils
import interpolation.PathKeyframes
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import lists.ArrayUtils
import java.util.Collections

class ShapeLayer(
        layerId: Int,
        height: Int,
        anchorX: Float,
        anchorY: Float,
        rotation: Float,
        keyframes: MutableList<KeyframeAnimation>?,
        timingCurves: Array<Array<FloatArray>>,
        fillColor: Int,
        strokeCap: Paint.Cap,
        parent: ShapeLayer?,
        animations: MutableList<KeyframeAnimation>?,
        transform: BranchSender,
        name: String) {
    val layerId: Int
    val height: Int
    val anchorX: Float
    val anchorY: Float
    val rotation: Float
    val keyframes: List<KeyframeAnimation>
    val fillColor: Int
    val strokeCap: Paint.Cap
    val parent: ShapeLayer?
    val strokeWidth: KeyframeAnimation?
    val animations: List<KeyframeAnimation>
    val anchorPoint: KeyframeAnimation?
    val opacity: KeyframeAnimation?
    val transform: BranchSender
    val name: String?

    /**
     * Null when there are no keyframes.
     */
    val curveInterpolator: PathKeyframes?

    init {
        this.layerId = layerId
        this.height = height
        this.anchorX = anchorX
        this.anchorY = anchorY
        this.rotation = rotation
        this.keyframes = ArrayUtils.nonNullList(keyframes)
        // The curves are checked against the size of the stored keyframe list.
        ByteUtils.checkArg("timing_curves", ByteUtils.hasValidTimingCurves(timingCurves, this.keyframes.size), timingCurves)
        this.fillColor = fillColor
        this.strokeCap = strokeCap
        this.parent = parent
        strokeWidth = h_2.v(animations, KFAnimation.PropertyType.STROKE_WIDTH)
        anchorPoint = h_2.v(animations, KFAnimation.PropertyType.ANCHOR_POINT)
        opacity = h_2.v(animations, KFAnimation.PropertyType.OPACITY)
        // The three lookups above run on the unsorted list. Sorting then reorders the caller's
        // list in place.
        if (!animations.isNullOrEmpty()) {
            Collections.sort(animations, KeyframeAnimation.propertyComparator)
        }
        this.animations = ArrayUtils.nonNullList(animations)
        this.transform = transform
        this.name = name
        curveInterpolator =
                if (this.keyframes.isEmpty()) null else PathKeyframes(this.keyframes, timingCurves, 1)
    }

    /**
     * Resets the given matrix and applies the anchor point and then every property
     * animation of this layer for the given progress.
     */
    fun applyTransform(progress: Float, matrix: Matrix?) {
        // A null matrix is ignored. Otherwise the matrix is reset first, so no earlier transform
        // carries over.
        if (matrix == null) {
            return
        }
        matrix.reset()
        if (animations == null) {
            return
        }
        // The anchor point is applied first, then each animation in sorted order, all on the same
        // matrix, so each call starts from what the previous one left.
        if (anchorPoint != null) {
            anchorPoint!!.transform.applyTransform(progress, matrix)
        }
        for (i in animations!!.indices) {
            animations!![i].transform.applyTransform(progress, matrix)
        }
    }
}
