/*
 * Exercises the laporanproses report form, which is opened with a status ("insert" or "update"), a
 * report id and a photo percentage after logging in as user 1 with sosialisasi 11. In update mode
 * the form fills its fields from the server. In insert mode any empty field blocks sending. A
 * complete form, with or without a picked image, adds a row to the backend's "laporan" table, and
 * DetailProgressActivity then lists that row. A camera result without a URI is refused, and the
 * camera button stays visible.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailProgressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class LaporanprosesTest extends BackendTest {

    /**
     * laporanid goes in as an int extra while the others are strings; the persen extra ends up
     * stored as persen_foto.
     */
    private laporanproses buka(String status, int laporanId, String persen) {
        masuk("1", "Pekerjaan Umum").tambahSosialisasi("11");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), laporanproses.class)
                .putExtra("status", status).putExtra("laporanid", laporanId).putExtra("persen", persen);
        return Robolectric.buildActivity(laporanproses.class, intent).setup().get();
    }

    private static EditText field(Activity form, int id) {
        return form.findViewById(id);
    }

    /**
     * Sets all four fields the form requires; the empty-field test instead fills only two of them
     * by hand.
     */
    private static void isi(laporanproses form, String persen, String jumlah, String keterangan, String masalah) {
        field(form, R.id.etPersenAnggaran).setText(persen);
        field(form, R.id.etJumlahPenyerapan).setText(jumlah);
        field(form, R.id.etKeterangan).setText(keterangan);
        field(form, R.id.etMasalah).setText(masalah);
    }

    @Test
    public void updateFillsTheFormFromTheServer() {
        laporanproses form = buka("update", 1, "0");
        // The form fills asynchronously after setup, so this waits until etMasalah holds text
        // before comparing all four fields.
        waitFor(() -> field(form, R.id.etMasalah).getText().length() > 0);
        assertEquals("10", field(form, R.id.etPersenAnggaran).getText().toString());
        assertEquals("50000000", field(form, R.id.etJumlahPenyerapan).getText().toString());
        assertEquals("Persiapan lahan", field(form, R.id.etKeterangan).getText().toString());
        assertEquals("Cuaca hujan", field(form, R.id.etMasalah).getText().toString());
    }

    @Test
    public void emptyRequiredFieldSendsNothing() {
        laporanproses form = buka("insert", 0, "50");
        field(form, R.id.etJumlahPenyerapan).setText("1000");
        field(form, R.id.etKeterangan).setText("Rangka terpasang");
        // etPersenAnggaran and etMasalah are still empty here.
        form.findViewById(R.id.btKirim).performClick();
        // Read straight after the click with no wait, so the refusal happens before any request is
        // made.
        assertEquals("Maaf Masih ada isian kosong", ShadowToast.getTextOfLatestToast());
        // Only the one row that was already there, so nothing was stored.
        assertEquals(1, backend.tables.get("laporan").size());
    }

    @Test
    public void pickedImageAndFieldsAreStoredAndShownInTheDetail() throws Exception {
        File foto = File.createTempFile("rangka", ".jpg");
        Files.write(foto.toPath(), new byte[]{1, 2, 3});
        laporanproses form = buka("insert", 0, "50");
        form.findViewById(R.id.btKamera).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PickedFileProvider.uriOf(foto)));
        isi(form, "55", "275000000", "Rangka terpasang", "Tidak ada");
        form.findViewById(R.id.btKirim).performClick();
        waitFor(form::isFinishing);

        // Index 1, after the row the table already held.
        Map<String, String> stored = backend.tables.get("laporan").get(1);
        assertEquals("11", stored.get("sosialisasi_id"));
        // persen_foto comes from the "persen" extra ("50"), not from the 55 typed into the form.
        assertEquals("50", stored.get("persen_foto"));
        // The stored photo name must point at a file actually saved in the backend's file store.
        assertTrue(Files.exists(backend.files.resolve(stored.get("foto"))));
        assertEquals(foto.getName(), stored.get("foto"));

        DetailProgressActivity detail = Robolectric.setupActivity(DetailProgressActivity.class);
        // Three rows are expected; row 1 is this report, shown with its budget prefixed "Rp ".
        RecyclerView rv = list(detail, R.id.rvdetailprogress, 3);
        assertEquals("Rp 275000000", ((TextView) row(rv, 1).findViewById(R.id.tvIsiAnggaran1)).getText().toString());

        // The next report, sent without picking an image, is stored without one.
        laporanproses next = buka("insert", 0, "100");
        // A fresh form at 100 percent; no image is picked this time.
        isi(next, "90", "450000000", "Hampir selesai", "Tidak ada");
        next.findViewById(R.id.btKirim).performClick();
        waitFor(next::isFinishing);
        assertEquals("Hampir selesai", backend.tables.get("laporan").get(2).get("keterangan"));
        // Row 2 has no foto, so a picked image does not carry over to a later form.
        assertNull(backend.tables.get("laporan").get(2).get("foto"));
    }

    @Test
    public void cameraShotWithoutUriIsRefused() {
        laporanproses form = buka("insert", 0, "50");
        form.findViewById(R.id.imgFoto).performClick();
        Intent shot = shadowOf(form).getNextStartedActivityForResult().intent;
        // An OK result whose intent carries no data URI, as a camera may return.
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, new Intent());
        assertEquals("Unable to Chose image ", ShadowToast.getTextOfLatestToast());
        // After the refusal, the camera button is still offered.
        assertEquals(View.VISIBLE, form.findViewById(R.id.btKamera).getVisibility());
    }
}
