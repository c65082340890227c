package com.nostra13.universalimageloader.core;

/**
 * Replacement for the image loader library (see ImageLoader): what to show while loading and for
 * an empty URL, and which caches to use.
 */
public class DisplayImageOptions {
	int stubImage;
	int imageForEmptyUrl;
	boolean cacheInMemory;
	boolean cacheOnDisc;

	public static class Builder {
		private final DisplayImageOptions options = new DisplayImageOptions();

		public Builder showStubImage(int stubImageRes) {
			options.stubImage = stubImageRes;
			return this;
		}

		public Builder showImageForEmptyUrl(int imageRes) {
			options.imageForEmptyUrl = imageRes;
			return this;
		}

		public Builder cacheInMemory() {
			options.cacheInMemory = true;
			return this;
		}

		public Builder cacheOnDisc() {
			options.cacheOnDisc = true;
			return this;
		}

		public DisplayImageOptions build() {
			// Later builder calls still change this; the real build copies.
			return options;
		}
	}
}
