/*
 * Wraps one private SharedPreferences file shared by every instance, so a SessionManager made in
 * any screen sees what another wrote. Each tambah method writes one key with apply(), which
 * updates memory at once and disk later, and the matching ambil method reads it back;
 * getUserDetails gathers all four keys, and logoutUser clears them before showing the login
 * screen.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quavitra.tp4d.skpdpasangkayu.Activity.LoginActivity;

import java.util.HashMap;

/**
 * Keeps the logged-in user and the activity being reported on in SharedPreferences. A value never
 * stored reads as null.
 */
public class SessionManager {
    private static final String PREF_NAME = "SkpdPasangkayu";
    public static final String KEY_ID = "id";
    public static final String KEY_SATKER = "namasatker";
    /**
     * Holds the sosialisasi id written by tambahSosialisasi.
     */
    public static final String KEY_KEGIATAN = "kegiatanid";
    public static final String KEY_NAMA_KEGIATAN = "namakegiatan";

    private final SharedPreferences pref;
    private final Context context;

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void tambahid(String id) {
        // putString with a null value removes the key, so storing null also reads back as null.
        pref.edit().putString(KEY_ID, id).apply();
    }

    public String ambilid() {
        return pref.getString(KEY_ID, null);
    }

    public void tambahNamaSatker(String namaSatker) {
        pref.edit().putString(KEY_SATKER, namaSatker).apply();
    }

    public String ambilSatker() {
        return pref.getString(KEY_SATKER, null);
    }

    /**
     * The sosialisasi id of the activity whose progress is being reported.
     */
    public void tambahSosialisasi(String sosialisasiId) {
        pref.edit().putString(KEY_KEGIATAN, sosialisasiId).apply();
    }

    public String ambilsosial() {
        return pref.getString(KEY_KEGIATAN, null);
    }

    public void tambahnamakegiatan(String namaKegiatan) {
        pref.edit().putString(KEY_NAMA_KEGIATAN, namaKegiatan).apply();
    }

    public String ambilnamakegiatan() {
        return pref.getString(KEY_NAMA_KEGIATAN, null);
    }

    public HashMap<String, String> getUserDetails() {
        // All four keys are always present in the map; unset ones map to null.
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_ID, ambilid());
        user.put(KEY_SATKER, ambilSatker());
        user.put(KEY_KEGIATAN, ambilsosial());
        user.put(KEY_NAMA_KEGIATAN, ambilnamakegiatan());
        return user;
    }

    /**
     * Forgets everything kept and opens the login screen as a new task.
     */
    public void logoutUser() {
        pref.edit().clear().apply();
        Intent i = new Intent(context, LoginActivity.class);
        // NEW_TASK lets the call start from a non-Activity context, and CLEAR_TASK drops the
        // screens already in the task so back cannot return to them.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }
}
