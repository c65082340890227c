/*
 * Shows a detail screen for one item. onCreate reads a link, a title and an image URL from the
 * launching intent's extras, sets the title with a custom font, and loads the image asynchronously
 * while a progress bar reflects the loading state. A banner ad loads at creation. An interstitial
 * ad is requested at creation and shown on resume, from backto, and from visit after the link
 * opens. mInterstitialAd is created only in onCreate, so every later method relies on onCreate
 * having run first.
 */
package com.Mirolio;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoadingListener;

import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class Movie extends Activity {
	List<Item> arrayOfList;
	Dialog dialog;// Dialog
	GridView listView;
	Animation animTogether;

	TextView tvtitle;
	ImageView imgLogo;
	TextView txtnb;
	/**
	 * Filled from the "textid" extra; visit parses it as the URI to open.
	 */
	String rssFeed;

	// AdMob interstitial
	InterstitialAd mInterstitialAd;

	// Notification
	private static final int NOTIFY_ME_ID = 0;
	private static final PendingIntent pendingIntent = null;
	TextView txts;
	TextView txtload;

	// Custom Image Loader
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private ProgressBar pbar;
	private ImageView imgView;
	private TextView tvTitle, tvDesc;
	private TextView tvref;
	ImageView about;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);

		// Create title and description
		tvTitle = findViewById(R.id.tvtitle);
		pbar = findViewById(R.id.pbardesc);
		tvDesc = findViewById(R.id.tvdesc);
		imgView = findViewById(R.id.imgdesc);

		// Admob Banner Code
		// Create the adView.
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Admob InterStitial
		mInterstitialAd = new InterstitialAd(this);
		// The ad unit id must be set before requestNewInterstitial issues its first load.
		mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_id));
		requestNewInterstitial();

		// custom font for title
		Typeface custom_title = Typeface.createFromAsset(
				getApplicationContext().getAssets(), "fonts/vv.ttf");
		tvTitle.setTypeface(custom_title);

		// Custom font setting for Description
		Typeface custom_descrip = Typeface.createFromAsset(
				getApplicationContext().getAssets(), "fonts/c2.ttf");
		tvDesc.setTypeface(custom_descrip);

		// Expects the extras "textid", "title" and "url" to have been put by the starting intent.
		Bundle extras = this.getIntent().getExtras();
		rssFeed = extras.getString("textid");
		String title = extras.getString("title");
		String image_url = extras.getString("url");

		// A fixed escaped prefix is joined directly before the title text, with no separator.
		tvTitle.setText("\u179a\u17bf\u1784" + title);

		// Get url image and display into imageview
		loadImageFromURL(image_url);

	}

	/**
	 * Takes a View so it can act as a click handler. It opens rssFeed in whatever app handles
	 * ACTION_VIEW, then shows the interstitial only if one has finished loading.
	 */
	public void visit(View v) {
		Intent visit = new Intent(Intent.ACTION_VIEW);
		visit.setData(Uri.parse(rssFeed));
		startActivity(visit);

		// InterStitial Ads
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			// An interstitial can be shown once, so a new one is requested right after showing to
			// have another ready for later calls.
			requestNewInterstitial();
		}
	}

	/**
	 * Uses the app icon both while loading and when the URL is empty, and caches results in memory
	 * and on disk. It initialises the shared ImageLoader singleton with the default configuration
	 * before displaying.
	 */
	private void loadImageFromURL(String imgurl) {
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.icon)
				.showImageForEmptyUrl(R.drawable.icon).cacheInMemory()
				.cacheOnDisc().build();

	
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(Movie.this));

		// The callbacks drive pbar: visible when loading starts, hidden again on completion or
		// failure.
		imageLoader.displayImage(imgurl, imgView, options,
				new ImageLoadingListener() {
					@Override
					public void onLoadingComplete() {
						pbar.setVisibility(View.INVISIBLE);
					}

					@Override
					public void onLoadingFailed() {
						pbar.setVisibility(View.INVISIBLE);
					}

					@Override
					public void onLoadingStarted() {
						pbar.setVisibility(View.VISIBLE);
					}
				});
	}

	// Request Ads
	private void requestNewInterstitial() {
		// Registers the emulator as a test device for interstitial requests.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Show InterStitial Ads
		mInterstitialAd.show();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Takes a View so it can act as a click handler. It uses the default back handling to leave
	 * the screen, then shows the interstitial.
	 */
	public void backto(View v) {
		super.onBackPressed();
		// Show InterStitial Ads
		mInterstitialAd.show();
	}

}
