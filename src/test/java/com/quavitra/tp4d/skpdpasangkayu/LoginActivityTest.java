package com.quavitra.tp4d.skpdpasangkayu;

import static org.junit.Assert.assertEquals;

import com.quavitra.tp4d.skpdpasangkayu.Activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void bothFieldsEmptyShowsToast() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btMasuk).performClick();
        assertEquals("Silahkan Isi form dengan baik  ", ShadowToast.getTextOfLatestToast());
    }
}
