package com.nostra13.universalimageloader.core;

/**
 * Replacement for the image loader library (see ImageLoader): told when a load starts and ends.
 */
public interface ImageLoadingListener {
	void onLoadingStarted();

	void onLoadingFailed();

	void onLoadingComplete();
}
