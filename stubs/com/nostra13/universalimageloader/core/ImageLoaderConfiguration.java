package com.nostra13.universalimageloader.core;

import android.content.Context;

import java.io.File;

/**
 * Replacement for the image loader library (see ImageLoader): where the disc cache lives.
 */
public class ImageLoaderConfiguration {
	final File discCacheDir;

	private ImageLoaderConfiguration(File discCacheDir) {
		this.discCacheDir = discCacheDir;
	}

	public static ImageLoaderConfiguration createDefault(Context context) {
		return new ImageLoaderConfiguration(new File(context.getCacheDir(), "images"));
	}
}
