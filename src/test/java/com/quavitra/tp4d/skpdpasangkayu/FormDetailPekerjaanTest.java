/*
 * Drives the monthly progress form through Robolectric against the test backend. Each test logs in
 * as user 1, opens the form for schedule 21 with a month, a year and an optional stored-record id,
 * then types a weight and a note and submits. It then checks the row held in the backend's
 * "bulanan" table. The first test also reopens the month cards to see the new month marked done.
 * The second routes a PDF pick through PickedFileProvider, and the third starts from a stored
 * record and expects that record to be replaced rather than added to.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quavitra.tp4d.skpdpasangkayu.Activity.FormDetailPekerjaan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class FormDetailPekerjaanTest extends BackendTest {

    /**
     * Id_File goes on the intent only when idFile is non-null, so passing null opens the form for
     * a month that has no stored record yet.
     */
    private FormDetailPekerjaan buka(String bulan, String tahun, String idFile) {
        masuk("1", "Pekerjaan Umum");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormDetailPekerjaan.class)
                .putExtra("Jadwal_Id", "21").putExtra("Bulan", bulan).putExtra("Tahun", tahun);
        if (idFile != null) {
            intent.putExtra("Id_File", idFile);
        }
        return Robolectric.buildActivity(FormDetailPekerjaan.class, intent).setup().get();
    }

    private static void kirim(FormDetailPekerjaan form, String bobot, String keterangan) {
        ((EditText) form.findViewById(R.id.etBobot)).setText(bobot);
        ((EditText) form.findViewById(R.id.etKeterangan)).setText(keterangan);
        form.findViewById(R.id.btnKirim).performClick();
        // Returns only once the activity is finishing, so later assertions see the finished
        // submit; a submit that never finishes the form would leave this waiting.
        waitFor(form::isFinishing);
    }

    private List<Map<String, String>> bulanan() {
        return backend.tables.get("bulanan");
    }

    @Test
    public void monthWithoutPdfIsStoredAndShowsDone() {
        kirim(buka("12", "2026", null), "30", "Lantai jembatan");
        // Index 1, because the table already holds one row before the test (the replace test below
        // finds exactly one row, with bobot 20).
        Map<String, String> stored = bulanan().get(1);
        assertEquals("12", stored.get("bulan"));
        assertEquals("30", stored.get("bobot"));
        assertEquals("insert", stored.get("statusrecord"));

        // The cards start at November 2026, so row 1 is December, the month just stored.
        RecyclerView rv = ProgresPekerjaanTest.bulanan();
        View month = row(rv, 1);
        assertEquals(View.VISIBLE, month.findViewById(R.id.tvTelahInputProgressPekerjaan).getVisibility());
        // The accumulated realisation adds this month's weight to the earlier month's 20: 20 + 30
        // = 50.
        assertEquals("50", text(month, R.id.tvIsiAkumulasiRealisasi));
    }

    @Test
    public void monthWithPickedPdfKeepsTheFile() throws Exception {
        File pdf = File.createTempFile("laporan", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        FormDetailPekerjaan form = buka("1", "2027", null);
        form.findViewById(R.id.imgPdf).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The result's data is a content URI from PickedFileProvider, which answers the file's
        // absolute path when queried.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PickedFileProvider.uriOf(pdf)));
        kirim(form, "25", "Pengecatan");
        Map<String, String> stored = bulanan().get(1);
        assertEquals("2027", stored.get("tahun"));
        assertEquals(pdf.getName(), stored.get("file"));
        // Besides recording the name, the upload must have written the file into the backend's
        // file store under that same name.
        assertTrue(Files.exists(backend.files.resolve(pdf.getName())));
    }

    @Test
    public void storedMonthFillsTheFormAndIsReplaced() {
        FormDetailPekerjaan form = buka("11", "2026", "71");
        EditText bobot = form.findViewById(R.id.etBobot);
        // The stored record loads after setup, so this waits until the weight field shows its
        // bobot of 20 before reading the note.
        waitFor(() -> bobot.getText().toString().equals("20"));
        assertEquals("Pondasi selesai", ((EditText) form.findViewById(R.id.etKeterangan)).getText().toString());
        kirim(form, "15", "Pondasi dikoreksi");
        // Still a single row: the stored month was overwritten in place, and its statusrecord
        // changed from its earlier value to "update".
        assertEquals(1, bulanan().size());
        assertEquals("15", bulanan().get(0).get("bobot"));
        assertEquals("update", bulanan().get(0).get("statusrecord"));
    }
}
