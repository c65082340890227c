package com.Mirolio;

import static com.Mirolio.MovieLauncher.open;
import static com.Mirolio.MovieLauncher.showsIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MovieTest {
	/**
	 * Passed as the textid extra; the visit test expects it back as the started intent's data.
	 */
	private static final String LINK = "https://example.org/item";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void showsTheItemsTitleAndImage() throws Exception {
		File png = folder.newFile("item.png");
		// A 5x3 image, so the width check below tells the loaded bitmap apart from the icon.
		ImageIO.write(new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB), "png", png);
		Movie movie = open(LINK, "Hello", png.toURI().toString());

		// The shown title is the passed title after a fixed three-character prefix.
		assertEquals("\u179a\u17bf\u1784Hello",
				((TextView) movie.findViewById(R.id.tvtitle)).getText().toString());
		assertEquals(View.INVISIBLE, movie.findViewById(R.id.pbardesc).getVisibility());
		assertFalse(showsIcon(movie));
		assertEquals(5, ((ImageView) movie.findViewById(R.id.imgdesc)).getDrawable()
				.getIntrinsicWidth());
	}

	@Test
	public void showsTheIconForAnEmptyUrl() throws Exception {
		assertTrue(showsIcon(open(LINK, "Hello", "")));
	}

	@Test
	public void hidesTheProgressBarWhenTheImageFails() throws Exception {
		// This file is never created, so opening its stream throws IOException, the loader's load
		// returns null and onLoadingFailed runs.
		Movie movie = open(LINK, "Hello", new File(folder.getRoot(), "missing.png").toURI()
				.toString());

		assertEquals(View.INVISIBLE, movie.findViewById(R.id.pbardesc).getVisibility());
		assertTrue(showsIcon(movie));
	}

	@Test
	public void visitOpensTheItemsLink() throws Exception {
		Movie movie = open(LINK, "Hello", "");
		movie.findViewById(R.id.tvref).performClick();

		Intent started = shadowOf(movie).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(LINK), started.getData());
	}

	@Test
	public void pausingLeavesALoadedInterstitialUnshown() throws Exception {
		ActivityController<Movie> controller = Robolectric.buildActivity(Movie.class,
				new Intent().putExtra("textid", LINK).putExtra("title", "Hello")
						.putExtra("url", "")).setup();
		controller.get().mInterstitialAd.loadAd(new AdRequest.Builder().build());
		controller.pause();

		assertTrue(controller.get().mInterstitialAd.isLoaded());
	}

	@Test
	public void backtoFinishesMovie() throws Exception {
		Movie movie = open(LINK, "Hello", "");
		movie.findViewById(R.id.button).performClick();

		assertTrue(movie.isFinishing());
	}
}
