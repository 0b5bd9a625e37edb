/*
 * A data-binding mapper that provides no bindings of its own. Both getDataBinder overloads return
 * null after a tag check, getLayoutId reads the empty LayoutIdMap, and collectDependencies hands
 * off to the library's base-adapters mapper.
 */
package com.fentaro.stickermaker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This table is empty, so every lookup returns 0 and the "view must have a tag" exception is
     * never thrown.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // A null tag, or one not in the map, gives 0.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        if (!(view == null || view.length == 0 || tagRequiredIds.get(layoutId) <= 0)) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; any other id returns null.
        return BrIdStrings.idToName.get(id);
    }
}
