package com.quavinia.control.model;

import java.util.ArrayList;

import unnamed.GalleryItem;

/**
 * A page of recommended users.
 */
public class Gallery {
	private ArrayList<GalleryItem> items;
	public ArrayList<GalleryItem> getItems() {
		return items;
	}
	public void setItems(ArrayList<GalleryItem> items) {
		this.items = items;
	}
}
