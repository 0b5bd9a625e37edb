/*
 * Adjusts ViewPager's child drawing order. Before delegating, it reads ViewPager's private
 * mDrawingOrderedChildren by reflection and, when that list is stale, calls the private
 * sortChildDrawingOrder to rebuild it. Every reflection or delegation failure is printed and
 * swallowed, so drawing continues.
 */
package com.garrolix.base.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.elrevik.common.custom_views.AutoScrollViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class CustomAutoScrollViewPager extends AutoScrollViewPager {

    public CustomAutoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomAutoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {

        try {
            Field field = ViewPager.class.getDeclaredField("mDrawingOrderedChildren");
            field.setAccessible(true);
            ArrayList<View> listOfChildren = ((ArrayList<View>) field.get(this));
            // A null list, or one sized differently from the current child count, no longer
            // matches the children, so the sort runs before super reads the order.
            if (listOfChildren == null ||listOfChildren.size() != getChildCount()) {
                Method method = ViewPager.class.getDeclaredMethod("sortChildDrawingOrder");
                method.setAccessible(true);
                method.invoke(this);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            return super.getChildDrawingOrder(childCount, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if super throws; every i then gets the last index, e.g. 3 with four
        // children.
        return childCount - 1;
    }
}
