/*
 * Walks the mapping screens in order. MappingKegiatan lists the user's activities and opens
 * UraianKegiatan for one schedule; UraianKegiatan lists that schedule's numbered items and opens
 * InputUraian for one item. InputUraian shows the item's analysis and remedy, or placeholders when
 * there are none. It uploads a picked PDF given as a content or a file URI, and marks the item's
 * row in the backend's "uraian" table. Failure cases check spinners, toasts, and that a PDF is
 * required before anything is sent.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.quavitra.tp4d.skpdpasangkayu.Activity.InputUraian;
import com.quavitra.tp4d.skpdpasangkayu.Activity.MappingKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.Activity.UraianKegiatan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Mapping: activities, uraian items and the uraian PDF upload. */
public class MappingTest extends BackendTest {


    /**
     * Built without logging in; the items shown follow only the JadwalID extra.
     */
    private UraianKegiatan uraian(String jadwalId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UraianKegiatan.class)
                .putExtra("JadwalID", jadwalId).putExtra("NamaKegiatan", "Pembangunan Jembatan Sejati");
        return Robolectric.buildActivity(UraianKegiatan.class, intent).setup().get();
    }

    private static InputUraian buka(String uraianId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputUraian.class)
                .putExtra("UraianID", uraianId).putExtra("Nama", "Pengadaan material");
        return Robolectric.buildActivity(InputUraian.class, intent).setup().get();
    }

    /**
     * Waits until the analysis text has been filled, so its content can be checked; buka returns
     * at once, for the case where the detail load fails.
     */
    private static InputUraian input(String uraianId) {
        InputUraian input = buka(uraianId);
        waitFor(() -> text(input, R.id.analisamasalah).length() > 0);
        return input;
    }

    private static File pdf(String prefix) throws Exception {
        File pdf = File.createTempFile(prefix, ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        return pdf;
    }

    private static void pick(InputUraian input, Uri picked) {
        input.findViewById(R.id.imgPdf).performClick();
        Intent pick = shadowOf(input).getNextStartedActivityForResult().intent;
        shadowOf(input).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /**
     * Picks, sends and waits for the success toast, spelling included, then returns the first
     * uraian row, which holds item 31 in these tests.
     */
    private Map<String, String> uploaded(InputUraian input, Uri picked) {
        pick(input, picked);
        input.findViewById(R.id.btkirimuraian).performClick();
        waitFor(() -> "Upload File Berghasil".equals(ShadowToast.getTextOfLatestToast()));
        return backend.tables.get("uraian").get(0);
    }

    @Test
    public void listsTheUsersActivitiesNumberedAndOpensTheirItems() {
        masuk("1", "Pekerjaan Umum");
        MappingKegiatan mapping = Robolectric.setupActivity(MappingKegiatan.class);
        RecyclerView rv = list(mapping, R.id.rvmapping, 2);
        // Rows are numbered from 1, so the second activity reads "2. …".
        assertEquals("2. Peningkatan Jalan Desa", text(row(rv, 1), R.id.tvNamaKegiatanMapping));
        row(rv, 0).findViewById(R.id.cvKegiatanMapping).performClick();
        Intent started = nextStarted();
        assertEquals(UraianKegiatan.class.getName(), started.getComponent().getClassName());
        // Row 0 is schedule 21, passed on together with its activity name.
        assertEquals("21", started.getStringExtra("JadwalID"));
        assertEquals("Pembangunan Jembatan Sejati", started.getStringExtra("NamaKegiatan"));
    }

    @Test
    public void listsTheScheduleItemsNumberedAndOpensInput() {
        UraianKegiatan uraian = uraian("21");
        RecyclerView rv = list(uraian, R.id.rvuraian, 2);
        assertEquals("1. Pengadaan material", text(row(rv, 0), R.id.tvUraian));
        row(rv, 1).findViewById(R.id.cvUraian).performClick();
        Intent started = nextStarted();
        assertEquals(InputUraian.class.getName(), started.getComponent().getClassName());
        // Row 1 is item 32, opened with its id and name.
        assertEquals("32", started.getStringExtra("UraianID"));
        assertEquals("Pemasangan rangka", started.getStringExtra("Nama"));
    }

    @Test
    public void serverErrorStopsTheSpinners() {
        masuk("1", "Pekerjaan Umum");
        serverFails();
        waitForSpinnerStop(Robolectric.setupActivity(MappingKegiatan.class), R.id.srmapping);
        waitForSpinnerStop(uraian("21"), R.id.sruraian);
        // Both screens fail the same way; the toast read here is the latest one, from the second
        // screen.
        assertEquals("Maaf API Bermasalah", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduleWithoutItemsShowsEmptyState() {
        // Schedule 22 has no items.
        UraianKegiatan uraian = uraian("22");
        waitForEmptyState(uraian, R.id.tvKosongUraian);
    }

    @Test
    public void itemShowsItsAnalysisOrPlaceholders() {
        InputUraian kosong = input("31");
        assertEquals("Analisa Masalah Belum ada", text(kosong, R.id.analisamasalah));
        assertEquals("Langkah Penyelesaian Belum Ada", text(kosong, R.id.langkahpenyelesaian));
        InputUraian isi = input("32");
        // Item 32 has both texts, each shown after its label, a colon and a newline.
        assertEquals("Anasalisa Masalah : \nMaterial terlambat", text(isi, R.id.analisamasalah));
        assertEquals("Langkah Penyelesaian : \nPesan lebih awal", text(isi, R.id.langkahpenyelesaian));

        // Row 0 is item 31: giving it an analysis but no remedy shows that once an analysis
        // exists, both labels are used, and the missing remedy leaves an empty text after its
        // label rather than a placeholder.
        Map<String, String> separuh = backend.tables.get("uraian").get(0);
        separuh.put("analisa_masalah", "Harga naik");
        separuh.remove("langkah_penyelesaian");
        InputUraian satu = input("31");
        assertEquals("Anasalisa Masalah : \nHarga naik", text(satu, R.id.analisamasalah));
        assertEquals("Langkah Penyelesaian : \n", text(satu, R.id.langkahpenyelesaian));
    }

    @Test
    public void pickedPdfIsUploadedForTheItem() throws Exception {
        File pdf = pdf("uraian");
        Map<String, String> item = uploaded(input("31"), PickedFileProvider.uriOf(pdf));
        assertEquals(pdf.getName(), item.get("file_pdf"));
        // A finished upload stores the file name and sets statusupload to "sudah".
        assertEquals("sudah", item.get("statusupload"));
        assertTrue(Files.exists(backend.files.resolve(pdf.getName())));
    }

    @Test
    public void pdfPickedAsFileUriIsUploadedToo() throws Exception {
        File pdf = pdf("berkas");
        assertEquals(pdf.getName(), uploaded(input("31"), Uri.fromFile(pdf)).get("file_pdf"));
    }

    @Test
    public void sendingNeedsAPdfAndGoesOutAfterAFailedDetail() throws Exception {
        // The server fails from the start, so both the detail load and the later send fail.
        serverFails();
        InputUraian input = buka("31");
        waitFor(() -> "Maaf API Bermasalah".equals(ShadowToast.getTextOfLatestToast()));
        input.findViewById(R.id.btkirimuraian).performClick();
        // Without a picked file, sending is refused at once.
        assertEquals("Silahkan Pilih File PDF dulu", ShadowToast.getTextOfLatestToast());
        pick(input, Uri.fromFile(pdf("lepas")));
        input.findViewById(R.id.btkirimuraian).performClick();
        // Once a file is picked, the send still goes out even though the detail load failed, and
        // the failing server is answered with this toast.
        waitFor(() -> "Api Belum berhasil".equals(ShadowToast.getTextOfLatestToast()));
    }
}
