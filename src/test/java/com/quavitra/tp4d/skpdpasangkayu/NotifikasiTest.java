/*
 * Covers validation notices, completed activities, the notification list and the activity
 * schedule. Tapping an unread notice or completed activity marks it read on the backend, finishes
 * the screen and starts that same screen again. On the new screen the row has a white card and no
 * "new" marker. Binding a recycled read card to an unread row must bring back the unread look.
 * Tapping a notification deletes it and opens Dashboard. The schedule shows weight, month and
 * year, and reloads when the list is pulled.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavitra.tp4d.skpdpasangkayu.Activity.DaftarNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.Activity.Dashboard;
import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailKegiatanTerselesaikan;
import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.Activity.JadwalKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.Activity.ProgresPekerjaan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;

/** Validation notices, completed activities, the notification list and the schedule. */
public class NotifikasiTest extends BackendTest {


    /**
     * The card's background colour in its default state, used to tell read (white) from unread
     * cards.
     */
    private static int warna(View card) {
        return ((CardView) card).getCardBackgroundColor().getDefaultColor();
    }


    @Test
    public void validationNoticeIsMarkedReadOnTap() {
        masuk("1", "Pekerjaan Umum");
        DetailNotifikasi detail = Robolectric.setupActivity(DetailNotifikasi.class);
        View row = row(list(detail, R.id.rvDetailNotif, 2), 0);
        assertEquals("Kegiatan Pembangunan Jembatan Sejati Telah Divalidasi oleh Kejaksaan", text(row, R.id.tvNamaKegiatanDetailNotif));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvNewDetailNotifikasi).getVisibility());

        row.findViewById(R.id.cvDetailNotifikasi).performClick();
        waitFor(detail::isFinishing);
        // The screen reopens itself after marking the notice read.
        assertEquals(DetailNotifikasi.class.getName(), nextStarted().getComponent().getClassName());
        RecyclerView rv = list(Robolectric.setupActivity(DetailNotifikasi.class), R.id.rvDetailNotif, 2);
        row = row(rv, 0);
        // The read notice now hides its marker and has a white card.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tvNewDetailNotifikasi).getVisibility());
        assertEquals(Color.WHITE, warna(row.findViewById(R.id.cvDetailNotifikasi)));
        // The read row's card, bound again to the unread one.
        View unread = rebound(rv, 0, 1);
        // Marker, icon and colour must each be set again on every bind; otherwise a reused read
        // card would keep its read look on an unread row.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.tvNewDetailNotifikasi).getVisibility());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.gambardetailnotif).getVisibility());
        assertNotEquals(Color.WHITE, warna(unread.findViewById(R.id.cvDetailNotifikasi)));

        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        TextView notif = dashboard.findViewById(R.id.btnNnotifDashboard);
        // Of the two notices one is now read, so the dashboard counts one new notification.
        waitFor(() -> notif.getText().toString().equals("Ada Notifikasi Baru ! [1]"));
    }

    @Test
    public void lihatOpensWorkProgress() {
        masuk("1", "Pekerjaan Umum");
        DetailNotifikasi detail = Robolectric.setupActivity(DetailNotifikasi.class);
        detail.findViewById(R.id.btnLihatKegiatanDetailNotifikasi).performClick();
        assertEquals(ProgresPekerjaan.class.getName(), nextStarted().getComponent().getClassName());
        // Checked without waiting: the screen finishes as it opens ProgresPekerjaan.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void completedActivityIsShownAndMarkedReadOnTap() {
        masuk("1", "Pekerjaan Umum");
        DetailKegiatanTerselesaikan selesai = Robolectric.setupActivity(DetailKegiatanTerselesaikan.class);
        RecyclerView rv = list(selesai, R.id.rvDetailKegiatanTerselesaikan, 2);
        View row = row(rv, 0);
        assertEquals("Kegiatan Peningkatan Jalan Desa", text(row, R.id.tvJudulKegiatanDetailPenyelesaian));
        assertEquals("Tanggal Selesai : 30-05-2026", text(row, R.id.tvTanggalDetailPenyelesaian));
        assertEquals("Prestasi : Tepat waktu", text(row, R.id.tvPrestasiDetailPenyelesaian));
        assertEquals("Rekomendasi : Pemeliharaan rutin", text(row, R.id.tvRekomdendasiDetailPenyelesaian));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvNewDetailPenyelesaian).getVisibility());
        View tanpa = row(rv, 1);
        // The second row has no appreciation, so its text says so and its icon is INVISIBLE.
        assertEquals("Tanpa Apresiasi", text(tanpa, R.id.tvApresiasiDetailPenyelesaian));
        assertEquals(View.INVISIBLE, tanpa.findViewById(R.id.gambardetailpenyelesaian).getVisibility());

        row.findViewById(R.id.cvDetailPenyelesaian).performClick();
        waitFor(selesai::isFinishing);
        assertEquals(DetailKegiatanTerselesaikan.class.getName(), nextStarted().getComponent().getClassName());
        // Marking the row read sets notifikasi to "N" on the backend's first penyelesaian row.
        assertEquals("N", backend.tables.get("penyelesaian").get(0).get("notifikasi"));

        // The read row without appreciation, bound again to the unread one with it.
        View recycled = rebound(rv, 1, 0);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.tvNewDetailPenyelesaian).getVisibility());
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.gambardetailpenyelesaian).getVisibility());
        // The appreciation text is rebound as well, not only the marker and icon.
        assertEquals("Dengan Apresiasi", text(recycled, R.id.tvApresiasiDetailPenyelesaian));
        assertNotEquals(Color.WHITE, warna(recycled.findViewById(R.id.cvDetailPenyelesaian)));
    }

    @Test
    public void userWithoutCompletedActivitiesSeesEmptyState() {
        // User 2 has no completed activities.
        masuk("2", "Dinas Kesehatan");
        DetailKegiatanTerselesaikan selesai = Robolectric.setupActivity(DetailKegiatanTerselesaikan.class);
        waitForEmptyState(selesai, R.id.tvKosongSelesai1);
    }

    @Test
    public void notificationIsDeletedOnTapAndGoneAfter() {
        masuk("1", "Pekerjaan Umum");
        DaftarNotifikasi daftar = Robolectric.setupActivity(DaftarNotifikasi.class);
        View row = row(list(daftar, R.id.rvnotif, 2), 0);
        assertEquals("Pembangunan Jembatan Sejati", text(row, R.id.tvNamaKegiatanNotifikasi));
        row.findViewById(R.id.cvKegiatanNotifikasi).performClick();
        waitFor(() -> "Data berhasil dihapus".equals(ShadowToast.getTextOfLatestToast()));
        // After deleting, the app opens Dashboard.
        assertEquals(Dashboard.class.getName(), nextStarted().getComponent().getClassName());
        // A newly opened list holds only the remaining notification.
        View sisa = row(list(Robolectric.setupActivity(DaftarNotifikasi.class), R.id.rvnotif, 1), 0);
        assertEquals("Peningkatan Jalan Desa", text(sisa, R.id.tvNamaKegiatanNotifikasi));

        // The old list still holds the deleted row: deleting it again is refused.
        row.findViewById(R.id.cvKegiatanNotifikasi).performClick();
        // The backend refuses to delete a row that is already gone, and the app shows its
        // server-error toast.
        waitFor(() -> "Maaf API Bermasalah".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unreachableBackendStopsTheSpinnerAndSaysSo() {
        masuk("1", "Pekerjaan Umum");
        backend.stop();
        // A stopped backend gives "Gagal Memuat Data", a different toast from the one for a server
        // error.
        waitForSpinnerStop(Robolectric.setupActivity(DaftarNotifikasi.class), R.id.srnotifikasi);
        assertEquals("Gagal Memuat Data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduleShowsWeightMonthAndYearAndReloadsOnPull() throws Exception {
        JadwalKegiatan jadwal = Robolectric.setupActivity(JadwalKegiatan.class);
        // The schedule needs no login; it expects seven rows, and row 2 is the month-1, 2027 entry
        // with weight 25.
        View row = row(list(jadwal, R.id.rv_jadwalkegiatan, 7), 2);
        assertEquals("25", text(row, R.id.tvBobot));
        assertEquals("1", text(row, R.id.tvBulan));
        assertEquals("2027", text(row, R.id.tvTahun));

        // Adds a copy of the first row, so a reload should show eight rows.
        backend.tables.get("jadwal").add(new HashMap<>(backend.tables.get("jadwal").get(0)));
        // What a pull on the list ends in: SwipeRefreshLayout calls the screen's listener.
        SwipeRefreshLayout sr = jadwal.findViewById(R.id.srjadwalkegiatan);
        // The refresh listener is read from the private mListener field by reflection, which ties
        // this step to that field name in the support library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so the later spinner-stop check shows that the reload
        // turned it off.
        sr.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(sr)).onRefresh();
        list(jadwal, R.id.rv_jadwalkegiatan, 8);
        waitForSpinnerStop(jadwal, R.id.srjadwalkegiatan);
    }

    @Test
    public void emptyScheduleShowsEmptyState() {
        // With the schedule table empty, the screen must show its empty state.
        backend.tables.get("jadwal").clear();
        JadwalKegiatan jadwal = Robolectric.setupActivity(JadwalKegiatan.class);
        waitForEmptyState(jadwal, R.id.tvKosongJadwalKegiatan);
    }
}
