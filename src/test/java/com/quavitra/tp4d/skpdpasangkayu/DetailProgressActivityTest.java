/*
 * Checks DetailProgressActivity and DetailGambarProgress against the backend stub for sosialisasi
 * ids 11 and 12. The tests cover opening with extras, which must land in the session; opening
 * without them, which must fall back to the session; the data shown in each milestone row; the
 * intents sent by a row click and by the photo button; and the photo screen's two-column grid.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailGambarProgress;
import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailProgressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailProgressActivityTest extends BackendTest {


    private DetailProgressActivity buka(Intent intent) {
        // buildActivity with setup runs onCreate, onStart and onResume, so the first load is
        // already in flight when the test waits for rows.
        return Robolectric.buildActivity(DetailProgressActivity.class, intent).setup().get();
    }

    @Test
    public void listsMilestonesOpensFormAndPhotos() {
        masuk("1", "Pekerjaan Umum");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailProgressActivity.class)
                .putExtra("sosialisasi_id", "11").putExtra("nama_kegiatan", "Pembangunan Jembatan Sejati");
        DetailProgressActivity detail = buka(intent);
        // list waits until the adapter and the laid-out children both hold three rows, since the
        // reply arrives asynchronously.
        RecyclerView rv = list(detail, R.id.rvdetailprogress, 3);
        assertEquals("Pembangunan Jembatan Sejati", text(detail.findViewById(R.id.toolbardetailprogress), R.id.tvJudulToolbar2));
        // Row 0 shows the stub's values: percent "0", the budget prefixed with "Rp " and the
        // problem text prefixed with ": ".
        assertEquals("0", text(row(rv, 0), R.id.tvPersen1));
        assertEquals("Rp 50000000", text(row(rv, 0), R.id.tvIsiAnggaran1));
        assertEquals(": Cuaca hujan", text(row(rv, 0), R.id.tvIsiMasalah1));
        assertEquals("50", text(row(rv, 1), R.id.tvPersen1));

        row(rv, 0).performClick();
        Intent form = nextStarted();
        assertEquals(laporanproses.class.getName(), form.getComponent().getClassName());
        // A row that already has a report (laporanid 1) opens the form to update it, while row 1
        // with laporanid 0 opens it to insert.
        assertEquals("update", form.getStringExtra("status"));
        assertEquals(1, form.getIntExtra("laporanid", -1));
        assertEquals("0", form.getStringExtra("persen"));
        row(rv, 1).performClick();
        form = nextStarted();
        assertEquals("insert", form.getStringExtra("status"));
        assertEquals(0, form.getIntExtra("laporanid", -1));
        assertEquals("50", form.getStringExtra("persen"));

        detail.findViewById(R.id.btnGambarProgress).performClick();
        Intent foto = nextStarted();
        assertEquals(DetailGambarProgress.class.getName(), foto.getComponent().getClassName());
        assertEquals("11", foto.getStringExtra("sosialisasi_id"));
        SessionManager session = new SessionManager(detail);
        // The extras given to DetailProgressActivity must have been copied into the session.
        assertEquals("11", session.ambilsosial());
        assertEquals("Pembangunan Jembatan Sejati", session.ambilnamakegiatan());
    }

    @Test
    public void withoutExtrasUsesTheSessionsActivity() {
        // masuk returns its SessionManager, so the id is chained onto it; the name goes through a
        // second instance over the same preferences file.
        masuk("1", "Pekerjaan Umum").tambahSosialisasi("12");
        new SessionManager(RuntimeEnvironment.getApplication()).tambahnamakegiatan("Peningkatan Jalan Desa");
        DetailProgressActivity detail = buka(new Intent(RuntimeEnvironment.getApplication(), DetailProgressActivity.class));
        RecyclerView rv = list(detail, R.id.rvdetailprogress, 3);
        assertEquals("Peningkatan Jalan Desa", text(detail.findViewById(R.id.toolbardetailprogress), R.id.tvJudulToolbar2));
        row(rv, 0).performClick();
        // Activity 12's first row opens the form in insert mode.
        assertEquals("insert", nextStarted().getStringExtra("status"));
    }

    @Test
    public void photoScreenShowsOneCellPerPhotoInTwoColumns() {
        SessionManager session = masuk("1", "Pekerjaan Umum");
        session.tambahSosialisasi("11");
        session.tambahnamakegiatan("Pembangunan Jembatan Sejati");
        DetailGambarProgress gambar = Robolectric.setupActivity(DetailGambarProgress.class);
        RecyclerView rv = list(gambar, R.id.rvGambarPersen, 3);
        // The photo grid has two columns and, with three photos in the stub, three cells.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("Foto Pembangunan Jembatan Sejati", text(gambar.findViewById(R.id.toolbardetailgambar), R.id.tvJudulToolbar2));
    }

    @Test
    public void photoScreenWithStoredIdButNoNameLoadsThatActivity() {
        masuk("1", "Pekerjaan Umum").tambahSosialisasi("11");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailGambarProgress.class)
                .putExtra("sosialisasi_id", "11").putExtra("nama_kegiatan", "Pembangunan Jembatan Sejati");
        DetailGambarProgress gambar = Robolectric.buildActivity(DetailGambarProgress.class, intent).setup().get();
        list(gambar, R.id.rvGambarPersen, 3);
        // The name from the extras must end up in the session, which held only the id before.
        assertEquals("Pembangunan Jembatan Sejati", new SessionManager(gambar).ambilnamakegiatan());
    }
}
