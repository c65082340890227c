package com.Mirolio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, with Robolectric as the host: opens Movie with an intent whose extras textid, title
 * and url come from -D properties, prints what the screen shows, then clicks visit and back and
 * prints what follows. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieLauncher {

	/** Opens Movie to resumed and waits until its image load has ended. */
	static Movie open(String link, String title, String url) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Movie.class)
				.putExtra("textid", link).putExtra("title", title).putExtra("url", url);
		// setup() takes the activity through create, start and resume, so the image load has begun
		// when it returns.
		Movie movie = Robolectric.buildActivity(Movie.class, intent).setup().get();
		ProgressBar pbar = movie.findViewById(R.id.pbardesc);
		// Polls at most 400 times 25 ms, about 10 s, and returns even if the bar still shows;
		// idle() runs what was posted to the main looper, such as the loader's result.
		for (int i = 0; i < 400 && pbar.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return movie;
	}

	/** Whether the image view shows the icon rather than a loaded image. */
	static boolean showsIcon(Movie movie) {
		ImageView image = movie.findViewById(R.id.imgdesc);
		// The drawable must be a BitmapDrawable or the cast throws.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(
				BitmapFactory.decodeResource(movie.getResources(), R.drawable.icon));
	}

	@Test
	public void start() throws InterruptedException {
		Movie movie = open(System.getProperty("textid", ""), System.getProperty("title", ""),
				System.getProperty("url", ""));
		ImageView image = movie.findViewById(R.id.imgdesc);
		System.out.println("title: " + ((TextView) movie.findViewById(R.id.tvtitle)).getText());
		System.out.println("progress bar: " + (movie.findViewById(R.id.pbardesc)
				.getVisibility() == View.VISIBLE ? "visible" : "hidden"));
		System.out.println("image: " + (showsIcon(movie) ? "the icon" : "the loaded image, "
				+ image.getDrawable().getIntrinsicWidth() + "x"
				+ image.getDrawable().getIntrinsicHeight()));

		movie.findViewById(R.id.tvref).performClick();
		// Null when the click started nothing; the next line then throws.
		Intent started = shadowOf(movie).getNextStartedActivity();
		System.out.println("visit started: " + started.getAction() + " " + started.getData());
		movie.findViewById(R.id.button).performClick();
		System.out.println("after back, Movie is finishing: " + movie.isFinishing());
	}
}
