/*
 * Gson type token for ArrayList<CategoryModel>, the same type as CategoryListToken.
 */
package com.elrevik.common.utils;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.CategoryModel;

import java.util.ArrayList;

class CategoryListTokenAlt extends TypeToken<ArrayList<CategoryModel>> {
}
