/*
 * Drives Dashboard against the backend stub with a user already in the session. Each test opens
 * the screen through buka, which waits for the notification label to be filled from the backend
 * before asserting. The tests check the unit name and counts for two users, that each of the six
 * menu cards starts its own screen, and that logout from the menu or from the back key first asks
 * for confirmation, then empties the session and starts LoginActivity.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quavitra.tp4d.skpdpasangkayu.Activity.DaftarNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.Activity.Dashboard;
import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailKegiatanTerselesaikan;
import com.quavitra.tp4d.skpdpasangkayu.Activity.JadwalKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.Activity.LaporanProgress;
import com.quavitra.tp4d.skpdpasangkayu.Activity.LoginActivity;
import com.quavitra.tp4d.skpdpasangkayu.Activity.MappingKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.Activity.ProgresPekerjaan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends BackendTest {

    private Dashboard buka() {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        TextView notif = dashboard.findViewById(R.id.btnNnotifDashboard);
        // The label only starts with this text once the notification reply has arrived, so later
        // assertions see loaded data.
        waitFor(() -> notif.getText().toString().startsWith("Ada Notifikasi Baru"));
        return dashboard;
    }

    private String opened(Dashboard dashboard, int card) {
        dashboard.findViewById(card).performClick();
        // Each call takes the next intent recorded by the shadow application, so the checks must
        // follow the click order.
        return nextStarted().getComponent().getClassName();
    }

    private void konfirmasi() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the dialog's button runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsUnitCountsAndOpensMenus() {
        masuk("1", "Pekerjaan Umum");
        Dashboard dashboard = buka();
        assertEquals("Dinas Pekerjaan Umum", ((TextView) dashboard.findViewById(R.id.tv_NamaSatker)).getText().toString());
        // User 1's unit is shown with the "Dinas " prefix, and the stub holds two unread
        // notifications for it, which also appear as a posted system notification with id 0.
        assertEquals("Ada Notifikasi Baru ! [2]", ((TextView) dashboard.findViewById(R.id.btnNnotifDashboard)).getText().toString());
        Notification posted = shadowOf((NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Ada 2 Notifikasi baru", shadowOf(posted).getContentText());
        TextView selesai = dashboard.findViewById(R.id.tvDaftarKegiatanDashboard);
        // This label is filled by a separate reply, so it is awaited rather than read at once.
        waitFor(() -> selesai.getText().toString().equals("Ada Notif Baru (1)"));

        assertEquals(LaporanProgress.class.getName(), opened(dashboard, R.id.cardmenu1));
        assertEquals(DetailKegiatanTerselesaikan.class.getName(), opened(dashboard, R.id.cardmenu2));
        assertEquals(ProgresPekerjaan.class.getName(), opened(dashboard, R.id.cardmenu3));
        assertEquals(MappingKegiatan.class.getName(), opened(dashboard, R.id.cardmenu4));
        assertEquals(DaftarNotifikasi.class.getName(), opened(dashboard, R.id.cardmenu5));
        assertEquals(JadwalKegiatan.class.getName(), opened(dashboard, R.id.cardmenu6));

        shadowOf(dashboard).clickMenuItem(R.id.logout);
        konfirmasi();
        // A fresh SessionManager reads the same preferences file, so a null id proves the session
        // was cleared.
        assertNull(new SessionManager(dashboard).ambilid());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void otherUnitKeepsPlainNameAndLabelWithoutUnread() {
        masuk("2", "Dinas Kesehatan");
        Dashboard dashboard = buka();
        assertEquals("Dinas Kesehatan", ((TextView) dashboard.findViewById(R.id.tv_NamaSatker)).getText().toString());
        // User 2's unit name is shown unchanged, the unread count is 0, and the
        // finished-activities label keeps its plain text.
        assertEquals("Ada Notifikasi Baru ! [0]", ((TextView) dashboard.findViewById(R.id.btnNnotifDashboard)).getText().toString());
        assertEquals("Kegiatan Terselesaikan", ((TextView) dashboard.findViewById(R.id.tvDaftarKegiatanDashboard)).getText().toString());
    }

    @Test
    public void backAsksThenLogsOut() {
        masuk("1", "Pekerjaan Umum");
        Dashboard dashboard = buka();
        // The back key goes through onKeyDown, which must raise the same confirmation dialog as
        // the menu item.
        dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        konfirmasi();
        assertNull(new SessionManager(dashboard).ambilid());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
