/*
 * Checks the ProgresPekerjaan activity list and the month cards of DetailProgresPekerjaan. bulanan
 * opens the cards for activity 1 and is reused by FormDetailPekerjaanTest. A month with a record
 * shows a green card, the done marker and icon, and no edit button. A month without one shows a
 * red card whose "Tambah" button opens FormDetailPekerjaan for schedule 21 with that month and
 * year and no Id_File. A server error and a user with no activities are covered too.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailProgresPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.Activity.FormDetailPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.Activity.ProgresPekerjaan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProgresPekerjaanTest extends BackendTest {


    /** DetailProgresPekerjaan for activity 1: four months from November 2026. */
    static RecyclerView bulanan() {
        // Four months from November 2026 run 11, 12, 1, 2; the year rolls over to 2027 at the
        // third card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailProgresPekerjaan.class)
                .putExtra("Kegiatan_ID", "1").putExtra("Tahun_Anggaran", "2026")
                .putExtra("Mulai_Bulan", "11").putExtra("Lama_Bulan", "4");
        DetailProgresPekerjaan detail = Robolectric.buildActivity(DetailProgresPekerjaan.class, intent).setup().get();
        // One card per month, so the list must hold exactly the four months given by Lama_Bulan.
        RecyclerView rv = list(detail, R.id.rv_detailprogrespekerjaan, 4);
        return rv;
    }

    /**
     * The colour of the card inside a month row, which marks whether that month has a record.
     */
    static int warna(View row) {
        return ((CardView) row.findViewById(R.id.cvDetailPekerjaan)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void listsTheUsersActivitiesAndOpensTheirMonths() {
        masuk("1", "Pekerjaan Umum");
        ProgresPekerjaan progres = Robolectric.setupActivity(ProgresPekerjaan.class);
        RecyclerView rv = list(progres, R.id.rv_progresPekerjaan, 2);
        View row = row(rv, 0);
        assertEquals("Pembangunan Jembatan Sejati", text(row, R.id.tvNamaKegiatanProgressPekerjaan));
        assertEquals("2026", text(row, R.id.tvIsiTahunProgressPekerjaan));
        row.findViewById(R.id.cvProgressPekerjaan).performClick();
        Intent detail = nextStarted();
        assertEquals(DetailProgresPekerjaan.class.getName(), detail.getComponent().getClassName());
        // The detail receives the activity's id, budget year, start month and length, which become
        // the four card months.
        assertEquals("1", detail.getStringExtra("Kegiatan_ID"));
        assertEquals("2026", detail.getStringExtra("Tahun_Anggaran"));
        assertEquals("11", detail.getStringExtra("Mulai_Bulan"));
        assertEquals("4", detail.getStringExtra("Lama_Bulan"));
    }

    @Test
    public void showsOneCardAMonthColouredByProgress() {
        masuk("1", "Pekerjaan Umum");
        RecyclerView rv = bulanan();
        View done = row(rv, 0);
        // Months are counted from 1 at the start month, next to the calendar month.
        assertEquals("11 (Bulan Ke 1)", text(done, R.id.tvIsiMulaiBulanDetailPekerjaan));
        assertEquals("20", text(done, R.id.tvIsiAkumulasiPerencanaan));
        assertEquals("20", text(done, R.id.tvIsiAkumulasiRealisasi));
        // A recorded month is green and hides its edit button (INVISIBLE).
        assertEquals(Color.parseColor("#008577"), warna(done));
        assertEquals(View.VISIBLE, done.findViewById(R.id.tvTelahInputProgressPekerjaan).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.imgIconRvDetailProgressPekerjaan).getVisibility());
        assertEquals(View.INVISIBLE, done.findViewById(R.id.btnEditProgressPekerjaan).getVisibility());

        View open = row(rv, 1);
        assertEquals("12 (Bulan Ke 2)", text(open, R.id.tvIsiMulaiBulanDetailPekerjaan));
        assertEquals("50", text(open, R.id.tvIsiAkumulasiPerencanaan));
        // A month with no record is red and its button reads "Tambah".
        assertEquals(Color.parseColor("#ff4c4c"), warna(open));
        assertEquals(View.GONE, open.findViewById(R.id.tvTelahInputProgressPekerjaan).getVisibility());
        assertEquals("Tambah", text(open, R.id.btnEditProgressPekerjaan));
        // Row 2 is January, shown with the rolled-over year 2027.
        assertEquals("2027", text(row(rv, 2), R.id.tvIsiTahunDetailProgressPekerjaan));

        open.findViewById(R.id.btnEditProgressPekerjaan).performClick();
        Intent form = nextStarted();
        assertEquals(FormDetailPekerjaan.class.getName(), form.getComponent().getClassName());
        assertEquals("21", form.getStringExtra("Jadwal_Id"));
        assertEquals("12", form.getStringExtra("Bulan"));
        assertEquals("2026", form.getStringExtra("Tahun"));
        // No Id_File, since this month has no stored record.
        assertNull(form.getStringExtra("Id_File"));

        // The card that showed the recorded month, bound again to a month without a record.
        assertEquals(View.VISIBLE, rebound(rv, 0, 1).findViewById(R.id.btnEditProgressPekerjaan).getVisibility());
    }

    @Test
    public void serverErrorStopsSpinnerAndBar() {
        masuk("1", "Pekerjaan Umum");
        serverFails();
        ProgresPekerjaan progres = Robolectric.setupActivity(ProgresPekerjaan.class);
        waitForSpinnerStop(progres, R.id.srprogress_pekerjaan);
        // Both the spinner and the progress bar must stop after the failure.
        assertEquals(View.GONE, progres.findViewById(R.id.progressBarprogressPekerjaan).getVisibility());
    }

    @Test
    public void userWithoutActivitiesSeesEmptyState() {
        masuk("3", "Bappeda");
        ProgresPekerjaan progres = Robolectric.setupActivity(ProgresPekerjaan.class);
        waitForEmptyState(progres, R.id.tvKosongProgressPekerjaan);
        // With no activities, nothing is started.
        assertNull(nextStarted());
    }
}
