/*
 * Node of a category tree: each node has an id, names, an active flag, a background image URL, a
 * depth level, a parent link and a list of children. The value constructors create an empty child
 * list and set level to 0. Building the tree is left to the caller, who links nodes with addChild
 * and setParent and sets levels, since addChild updates only the parent's list and touches neither
 * the child's parent nor its level.
 */
package com.garrolix.base.models.mallFeed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryNodeDTO implements Serializable{

	/**
	 * Pinned version id; Java deserialization rejects stored data whose id differs from this one.
	 */
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String name, nameHi, triggerCode;
	private int level;
	private List<CategoryNodeDTO> childCategories;
	/**
	 * Back link to the parent; once set, the object graph has cycles, which Java serialization
	 * handles by writing each node once.
	 */
	private CategoryNodeDTO parent;
	private String bgImageURL;
	private boolean isActive;

	/**
	 * Leaves childCategories null, so call setChildCategories before addChild or addChild throws
	 * NullPointerException.
	 */
	public CategoryNodeDTO() {

	}

	public CategoryNodeDTO(Integer categoryId, String categoryName, boolean isActive, String bgImageURL) {
		this.id = categoryId;
		this.name = categoryName;
		this.childCategories = new ArrayList<CategoryNodeDTO>();
		this.level = 0;
		this.isActive = isActive;
		this.bgImageURL = bgImageURL;
	}

	public CategoryNodeDTO(Integer categoryId, String categoryName, String categoryNameHi, boolean isActive, String bgImageURL) {
		this.id = categoryId;
		this.name = categoryName;
		this.nameHi = categoryNameHi;
		this.childCategories = new ArrayList<>();
		this.level = 0;
		this.isActive = isActive;
		this.bgImageURL = bgImageURL;
	}

    /**
     * The only constructor that sets triggerCode; the other constructors leave it null.
     */
    public CategoryNodeDTO(Integer categoryId, String categoryName, String categoryNameHi, String triggerCode, boolean isActive, String bgImageURL) {
        this.id = categoryId;
        this.name = categoryName;
        this.nameHi = categoryNameHi;
        this.childCategories = new ArrayList<>();
        this.level = 0;
        this.isActive = isActive;
        this.bgImageURL = bgImageURL;
        this.triggerCode = triggerCode;
    }

	public void addChild(CategoryNodeDTO child) {
		childCategories.add(child);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public CategoryNodeDTO getParent() {
		return parent;
	}

	public void setParent(CategoryNodeDTO parent) {
		this.parent = parent;
	}

	/**
	 * Returns the live list, so adding or removing through it changes this node's children
	 * directly.
	 */
	public List<CategoryNodeDTO> getChildCategories() {
		return childCategories;
	}

	public void setChildCategories(List<CategoryNodeDTO> childCategories) {
		this.childCategories = childCategories;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public String getBgImageURL() {
		return bgImageURL;
	}

	public void setBgImageURL(String bgImageURL) {
		this.bgImageURL = bgImageURL;
	}

	public String getNameHi() {
		return nameHi;
	}

	public void setNameHi(String nameHi) {
		this.nameHi = nameHi;
	}

    public String getTriggerCode() {
        return triggerCode;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }
}
