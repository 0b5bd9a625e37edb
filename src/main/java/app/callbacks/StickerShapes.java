/*
 * Constant tables for the shape picker. shapeNames, shapeIcons and shapeLabels are index-aligned
 * with nine entries each, so index 4 pairs the hexa icon with the shape_geometric label; a new
 * shape needs an entry in all three.
 */
package app.callbacks;

import com.money91.R;

public interface StickerShapes {

    public final String[] shapeNames = {
            "Free Hand", "Triangle", "Chat", "Flower",
            "Hexa", "Heart", "Circle", "Shield", "Star"
    };

    public final Integer[] shapeIcons = {
            R.drawable.ic_free_hand_shape, R.drawable.ic_tringle_shape, R.drawable.ic_cloud_shape, R.drawable.ic_flower_shape,
            R.drawable.ic_hexa_shape, R.drawable.ic_heart_shape, R.drawable.ic_circle_shape, R.drawable.ic_sheild_shape, R.drawable.ic_star_shape
    };

    public final Integer[] shapeLabels = {
            R.string.shape_free_hand,
            R.string.shape_triangle,
            R.string.shape_chat,
            R.string.shape_flower,
            R.string.shape_geometric,
            R.string.shape_heart,
            R.string.shape_round,
            R.string.shape_sheld,
            R.string.shape_star
    };

    /**
     * Ten identical entries, not aligned with the nine shapes.
     */
    public final String packNames[] = {
            "Nova Sticker Pack", "Nova Sticker Pack",
            "Nova Sticker Pack", "Nova Sticker Pack",
            "Nova Sticker Pack", "Nova Sticker Pack",
            "Nova Sticker Pack", "Nova Sticker Pack",
            "Nova Sticker Pack", "Nova Sticker Pack"
    };

}
