package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the image loader library, whose served versions lack this API; written from
 * Movie's calls. Fetches an image URL (http or file) off the main thread, decodes it and shows it
 * in the ImageView on the main thread, keeping results in memory and on disc when the options ask.
 */
public class ImageLoader {
	private static ImageLoader instance;

	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	// Touched on the main thread only.
	private final Map<String, Bitmap> memoryCache = new HashMap<String, Bitmap>();
	private ImageLoaderConfiguration configuration;

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void init(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	public void displayImage(final String url, final ImageView imageView,
			final DisplayImageOptions options, final ImageLoadingListener listener) {
		// A null listener throws here; the real loader accepts null.
		listener.onLoadingStarted();
		if (url == null || url.length() == 0) {
			imageView.setImageResource(options.imageForEmptyUrl);
			listener.onLoadingComplete();
			return;
		}
		Bitmap cached = options.cacheInMemory ? memoryCache.get(url) : null;
		if (cached != null) {
			imageView.setImageBitmap(cached);
			listener.onLoadingComplete();
			return;
		}
		imageView.setImageResource(options.stubImage);
		final File discFile = new File(configuration.discCacheDir,
				Integer.toHexString(url.hashCode()));
		final Handler mainThread = new Handler(Looper.getMainLooper());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url, discFile, options.cacheOnDisc);
				mainThread.post(new Runnable() {
					@Override
					public void run() {
						// Nothing drops an older load for the same view, so the last to finish
						// shows; the real loader skips stale ones.
						if (bitmap == null) {
							listener.onLoadingFailed();
							return;
						}
						if (options.cacheInMemory) {
							memoryCache.put(url, bitmap);
						}
						imageView.setImageBitmap(bitmap);
						listener.onLoadingComplete();
					}
				});
			}
		});
	}

	/** Returns the decoded image, or null when it can't be fetched or decoded. */
	private static Bitmap load(String url, File discFile, boolean cacheOnDisc) {
		try {
			boolean onDisc = cacheOnDisc && discFile.isFile();
			byte[] data;
			try (InputStream in = onDisc ? Files.newInputStream(discFile.toPath())
					: new URL(url).openStream()) {
				data = in.readAllBytes();
			}
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap != null && cacheOnDisc && !onDisc) {
				discFile.getParentFile().mkdirs();
				Files.write(discFile.toPath(), data);
			}
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}
}
