/*
 * Checks the progress-report list both as the LaporanProgress activity and as
 * FragmentLaporanProgress hosted in a bare activity. For user 1 it expects two activities showing
 * a date, percentages, budget and problem text. Tapping a row's detail button must start
 * DetailProgressActivity with that activity's id and name. User 3 gets the empty-state text and
 * image instead. A failing server must still stop the fragment's refresh spinner.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailProgressActivity;
import com.quavitra.tp4d.skpdpasangkayu.Activity.LaporanProgress;
import com.quavitra.tp4d.skpdpasangkayu.Fragment.FragmentLaporanProgress;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaporanProgressTest extends BackendTest {


    @Test
    public void listsTheUsersActivitiesAndOpensDetail() {
        masuk("1", "Pekerjaan Umum");
        LaporanProgress laporan = Robolectric.setupActivity(LaporanProgress.class);
        // User 1 is expected to have exactly two listed activities.
        RecyclerView rv = list(laporan, R.id.rvmasalah, 2);
        View row = row(rv, 0);
        assertEquals("Pembangunan Jembatan Sejati", text(row, R.id.tvNamaKegiatan));
        assertEquals("05-02-2026", text(row, R.id.tvTanggal));
        assertEquals("0", text(row, R.id.tvPersen));
        // Each value comes with its own decoration: the budget percentage in parentheses with a
        // space before the closing bracket, the budget prefixed "Rp ", and the problem prefixed ":
        // ".
        assertEquals("(10% )", text(row, R.id.tvPersenAnggaran));
        assertEquals("Rp 50000000", text(row, R.id.tvAnggaran));
        assertEquals(": Cuaca hujan", text(row, R.id.tvIsiMasalah));
        assertEquals(View.GONE, laporan.findViewById(R.id.tvKosong).getVisibility());

        row.findViewById(R.id.btnDetail).performClick();
        Intent detail = nextStarted();
        assertEquals(DetailProgressActivity.class.getName(), detail.getComponent().getClassName());
        // The extra carries the row's sosialisasi id "11", not its list position.
        assertEquals("11", detail.getStringExtra("sosialisasi_id"));
        assertEquals("Pembangunan Jembatan Sejati", detail.getStringExtra("nama_kegiatan"));
    }

    @Test
    public void userWithoutActivitiesSeesEmptyState() {
        masuk("3", "Bappeda");
        LaporanProgress laporan = Robolectric.setupActivity(LaporanProgress.class);
        waitForEmptyState(laporan, R.id.tvKosong);
        assertEquals(View.VISIBLE, laporan.findViewById(R.id.imgEmpty).getVisibility());
    }

    /**
     * commitNow attaches the fragment synchronously, so its views, including the list and spinner,
     * exist as soon as this returns.
     */
    private static FragmentActivity hosted() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentLaporanProgress()).commitNow();
        return host;
    }

    @Test
    public void fragmentListsTheSame() {
        masuk("1", "Pekerjaan Umum");
        RecyclerView rv = list(hosted(), R.id.rvmasalah, 2);
        assertEquals("Peningkatan Jalan Desa", text(row(rv, 1), R.id.tvNamaKegiatan));
    }

    @Test
    public void serverErrorStopsTheFragmentsSpinner() {
        masuk("1", "Pekerjaan Umum");
        // The failure is set before the fragment is hosted, so its very first load is the one that
        // fails.
        serverFails();
        waitForSpinnerStop(hosted(), R.id.srmasalah);
    }
}
