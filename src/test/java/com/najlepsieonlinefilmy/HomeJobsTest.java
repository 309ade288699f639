package com.najlepsieonlinefilmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.Server;

// The main screen's jobs (J5-J17), each run from the app's start on the server stand-in.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    private Server server;
    private BaseActivity main;

    @Before
    public void startServer() {
        server = AppStart.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // J5: the featured movie's Info fetches the title and opens its details screen.
    @Test
    public void featuredInfoOpensMovieDetails() throws Exception {
        main = AppStart.toMain();
        View movie = row(main.binding.rvFeatured, 0);
        movie.findViewById(R.id.featured_info).performClick();
        Intent details = nextStarted();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Ant Heist", ((Media) details.getSerializableExtra("movie")).getTitle());
        AppStart.show(main, "home");
    }

    // The item view at position of a row, once its answer has arrived and the screen is laid out.
    private View row(RecyclerView rv, int position) {
        AppStart.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        layout();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private void layout() {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private Intent nextStarted() {
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }
}
