/*
 * Logs in through the login screen's two text fields and checks each outcome. A known user
 * finishes the activity, starts Dashboard and leaves id "1" and work unit "Pekerjaan Umum" in
 * SessionManager. A wrong password or a stopped backend each show their own toast and start
 * nothing. Empty fields are refused before any request is made.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.quavitra.tp4d.skpdpasangkayu.Activity.Dashboard;
import com.quavitra.tp4d.skpdpasangkayu.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends BackendTest {

    private LoginActivity masukDengan(String nama, String sandi) {
        // Grants READ_EXTERNAL_STORAGE before setup, so the activity starts with that permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((TextInputLayout) login.findViewById(R.id.etNama)).getEditText().setText(nama);
        ((TextInputLayout) login.findViewById(R.id.etSandi)).getEditText().setText(sandi);
        login.findViewById(R.id.btMasuk).performClick();
        return login;
    }

    @Test
    public void storedUserOpensDashboardAndKeepsSession() {
        LoginActivity login = masukDengan("pupr", "pupr123");
        waitFor(login::isFinishing);
        Intent started = nextStarted();
        assertEquals(Dashboard.class.getName(), started.getComponent().getClassName());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // The session is read back through a new SessionManager, so the values must have been
        // persisted, not just kept in the activity.
        assertEquals("1", session.ambilid());
        assertEquals("Pekerjaan Umum", session.ambilSatker());
    }

    @Test
    public void wrongPasswordShowsToastAndOpensNothing() {
        masukDengan("pupr", "salah");
        // Toast texts are compared exactly, trailing spaces and spelling included.
        waitFor(() -> "Maaf Nama dan Sandi tidak valid password ".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        // A refused login leaves no user id in the session.
        assertNull(new SessionManager(RuntimeEnvironment.getApplication()).ambilid());
    }

    @Test
    public void unreachableBackendShowsToast() {
        // Stopping the backend makes the request fail outright, which gives a different toast from
        // a wrong password.
        backend.stop();
        masukDengan("pupr", "pupr123");
        waitFor(() -> "Harap Masukkan nama dan sandi dengan benar ".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void bothFieldsEmptyShowsToast() {
        masukDengan("", "");
        // Checked with no wait, so the empty-field check runs before any request.
        assertEquals("Silahkan Isi form dengan baik  ", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
