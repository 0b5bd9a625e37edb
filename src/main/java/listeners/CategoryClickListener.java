package listeners;

import com.elrevik.common.models.miniapp_help.HelpVideoCategoryAndVideoDTO;

/**
 * Told which help-video category was tapped in the category strip.
 */
public interface CategoryClickListener {

    void onCategoryClick(HelpVideoCategoryAndVideoDTO category);
}
