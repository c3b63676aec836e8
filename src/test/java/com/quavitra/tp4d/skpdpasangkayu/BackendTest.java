package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

/**
 * Runs the app against the backend stand-in, started on a free port of this machine, with
 * ApiClient's setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub(Paths.get("stubs", "data.json"), 0);
        System.setProperty("skpd.api.url", "http://127.0.0.1:" + backend.port() + "/public/api/");
    }

    @After
    public void stopBackend() {
        System.clearProperty("skpd.api.url");
        backend.stop();
    }

    /** Makes every route answer with a server error, as a backend whose data is gone does. */
    protected void serverFails() {
        backend.tables.clear();
    }

    /** Keeps the user in the session as a successful login does. */
    protected SessionManager masuk(String id, String namaSatker) {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.tambahid(id);
        session.tambahNamaSatker(namaSatker);
        return session;
    }

    /** Runs the main looper, where Retrofit delivers its replies, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen's list, once it shows the given number of rows. */
    protected static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView rv = activity.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    /** Waits until the screen shows its empty state. */
    protected static void waitForEmptyState(Activity activity, int id) {
        View kosong = activity.findViewById(id);
        waitFor(() -> kosong.getVisibility() == View.VISIBLE);
    }

    /** Waits until the screen's pull-to-refresh spinner has stopped. */
    protected static void waitForSpinnerStop(Activity activity, int id) {
        SwipeRefreshLayout sr = activity.findViewById(id);
        waitFor(() -> !sr.isRefreshing());
    }

    /** Binds the holder shown at one position to another row, as the list does when it recycles. */
    @SuppressWarnings("unchecked")
    protected static View rebound(RecyclerView rv, int from, int to) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(from);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter()).bindViewHolder(holder, to);
        return holder.itemView;
    }

    protected static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
