/*
 * Pairs one video category with the list of help videos that go with it, both set and read through
 * plain accessors.
 */
package com.elrevik.common.models.miniapp_help;

import java.io.Serializable;
import java.util.List;

public final class HelpVideoCategoryAndVideoDTO implements Serializable {
    private CategoryVideoDTO helpVideoCategoryDTO;
    private List<HelpVideoDTO> helpVideoDTOs;

    public final CategoryVideoDTO getHelpVideoCategoryDTO() {
        return this.helpVideoCategoryDTO;
    }

    public final List<HelpVideoDTO> getHelpVideoDTOs() {
        return this.helpVideoDTOs;
    }

    public final void setHelpVideoCategoryDTO(CategoryVideoDTO helpVideoCategoryDTO) {
        this.helpVideoCategoryDTO = helpVideoCategoryDTO;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show
     * through getHelpVideoDTOs.
     */
    public final void setHelpVideoDTOs(List<HelpVideoDTO> helpVideoDTOs) {
        this.helpVideoDTOs = helpVideoDTOs;
    }
}
