/*
 * A node in a category tree: each node links to its parent and holds an ordered list of children,
 * with the root at level 0. The argument constructors start a node with an empty child list and
 * level 0, while the no-argument constructor leaves the list null. addChild only appends, so the
 * caller must set the child's parent and level separately to keep the tree consistent.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryNodeDTO implements Serializable {

    /**
     * A fixed version id lets Java serialization read earlier written nodes as long as the fields
     * stay compatible; parent and child links are written as shared references, so the node-parent
     * cycle is handled.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;             // category Id
    private String name;            // category Name
    private int     level;          // category level - root is level 0
    private CategoryNodeDTO parent; // parent category
    /**
     * Null after the no-argument constructor, so addChild then throws NullPointerException unless
     * setChildCategories supplies a list first.
     */
    private List<CategoryNodeDTO> childCategories = null;
    private String nameHi;
    private boolean isActive;
    private String bgImageURL;
    private String triggerCode;

    public CategoryNodeDTO(Integer id, String name, boolean isActive, String bgImageURL) {
        this.id = id;
        this.name = name;
        this.childCategories = new ArrayList<>();
        this.level = 0;
        this.isActive = isActive;
        this.bgImageURL = bgImageURL;
    }

    public CategoryNodeDTO(Integer id, String name, String nameHi, boolean isActive, String bgImageURL) {
        this.id = id;
        this.name = name;
        this.nameHi = nameHi;
        this.childCategories = new ArrayList<>();
        this.level = 0;
        this.isActive = isActive;
        this.bgImageURL = bgImageURL;
    }

    /**
     * nameHi comes before triggerCode and both are Strings, so swapped arguments still compile.
     */
    public CategoryNodeDTO(Integer id, String name, String nameHi, String triggerCode, boolean isActive, String bgImageURL) {
        this.id = id;
        this.name = name;
        this.nameHi = nameHi;
        this.childCategories = new ArrayList<>();
        this.level = 0;
        this.isActive = isActive;
        this.bgImageURL = bgImageURL;
        this.triggerCode = triggerCode;
    }

    public CategoryNodeDTO() {

    }

    /**
     * Leaves childNode's parent and level unchanged; set them with setParent and setLevel.
     */
    public void addChild(CategoryNodeDTO childNode) {
        childCategories.add(childNode);
    }

    public String getBgImageURL() {
        return bgImageURL;
    }

    /**
     * Returns the live list, so adding to it has the same effect as addChild.
     */
    public List<CategoryNodeDTO> getChildCategories() {
        return childCategories;
    }

    public Integer getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNameHi() {
        return nameHi;
    }

    public CategoryNodeDTO getParent() {
        return parent;
    }

    public String getTriggerCode() {
        return triggerCode;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setBgImageURL(String bgImageURL) {
        this.bgImageURL = bgImageURL;
    }

    public void setChildCategories(List<CategoryNodeDTO> childCategories) {
        this.childCategories = childCategories;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHi(String nameHi) {
        this.nameHi = nameHi;
    }

    public void setParent(CategoryNodeDTO parent) {
        this.parent = parent;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }
}
