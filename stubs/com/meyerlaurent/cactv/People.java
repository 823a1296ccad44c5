// Replacement for the AutoCompleteContactTextView library, which no registry serves.
package com.meyerlaurent.cactv;

import android.graphics.Bitmap;

public class People {
	private final String name, data;
	private final Bitmap picture;

	public People(String name, String data, Bitmap picture) {
		this.name = name;
		this.data = data;
		this.picture = picture;
	}

	public String getName() {
		return name;
	}

	public String getData() {
		return data;
	}

	public Bitmap getPicture() {
		return picture;
	}

	@Override
	public String toString() {
		return name + " " + data;
	}
}
