/*
 * Shows the main menu screen: six cards and a notification button each open another activity, and
 * the header shows the work unit name stored in SessionManager. On creation it fires two Retrofit
 * requests keyed by the session user id, and their callbacks fill the notification button, post a
 * system notification and colour the completion counter. The SwipeRefreshLayout spinner is turned
 * on before the requests, and every callback path turns it off. Pull-to-refresh repeats only the
 * validation count. The back key and the logout menu item both ask for confirmation, then finish
 * the activity and call SessionManager.logoutUser.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.button.MaterialButton;
import android.support.design.card.MaterialCardView;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataNotifikasi2;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataNotifikasiDashboard;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataNotifDashboard;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataNotifikasi2;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dashboard extends AppCompatActivity {

    private TextView tvNamaSatker, tvJumlahPenyelesaian;
    private MaterialCardView cv1, cv2, cv3, cv4, cv5, cv6;
    private List<DataNotifikasi> data2;
    private Toolbar tb;
    private SessionManager session;
    private ListView mDrawerList;
    private ArrayAdapter<String> mAdapter;
    private ApiInterface mApiInterface;
    /**
     * Set by getDataNotif2 to the number of returned entries and used as its loop bound.
     */
    private int ArraySize;
    private String UserID;
    private MaterialButton btnNotif;
    private SwipeRefreshLayout srDas;


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        session = new SessionManager(this);
        cv1 = findViewById(R.id.cardmenu1);
        cv2 = findViewById(R.id.cardmenu2);
        cv3 = findViewById(R.id.cardmenu3);
        cv4 = findViewById(R.id.cardmenu4);
        cv5 = findViewById(R.id.cardmenu5);
        cv6 = findViewById(R.id.cardmenu6);
        tvNamaSatker = findViewById(R.id.tv_NamaSatker);
        tvJumlahPenyelesaian=findViewById(R.id.tvDaftarKegiatanDashboard);
            btnNotif=findViewById(R.id.btnNnotifDashboard);
            tb=findViewById(R.id.toolbardas);
            srDas=findViewById(R.id.sr_dashboard);
        // Only the exact stored value "Pekerjaan Umum" gets the "Dinas " prefix, giving "Dinas
        // Pekerjaan Umum". Any other value is shown as stored.
        if (session.ambilSatker().equals("Pekerjaan Umum")) {
            tvNamaSatker.setText("Dinas " + session.ambilSatker());
        } else {
            tvNamaSatker.setText(session.ambilSatker());
        }


        // The user id is read once here. Both count requests and every later refresh reuse it as
        // the last URL path segment.
        UserID=session.ambilid().toString();
        Window window = Dashboard.this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag must be added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(Dashboard.this, R.color.grey));
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        srDas.setEnabled(true);
        // The spinner starts before both requests. Each request's callbacks clear it, so it stops
        // at whichever response or failure arrives first.
        srDas.setRefreshing(true);

        // The try only catches exceptions thrown while building and enqueuing the calls. Response
        // handling runs later in the callbacks, outside this block.
        try {
        getDataNotifValidasi(UserID);
            getDataJumlahPenyelesaian(UserID);
        }catch (Exception e){
            Log.e("error",""+e);
        }

        // A refresh reissues only the validation-count request. The completion counter keeps
        // whatever the creation-time request set.
        srDas.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    getDataNotifValidasi(UserID);

                }catch (Exception e){
                    Log.e("error",""+e);
                }
            }
        });
        btnNotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gas = new Intent(Dashboard.this, DetailNotifikasi.class);
                startActivity(gas);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // Each of the six cards starts its own activity with the same fade animation. The
        // dashboard is not finished, so back returns here.
        cv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gas = new Intent(Dashboard.this, LaporanProgress.class);
                startActivity(gas);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        cv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gas = new Intent(Dashboard.this, DetailKegiatanTerselesaikan.class);
                startActivity(gas);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        cv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gas = new Intent(Dashboard.this, ProgresPekerjaan.class);
                startActivity(gas);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Only this card also shows a toast, in addition to opening the progress screen.
                Toast.makeText(getBaseContext(), "Menu Progress Pekerjaan", Toast.LENGTH_SHORT).show();
            }
        });
        cv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gas = new Intent(Dashboard.this, MappingKegiatan.class);
                startActivity(gas);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        cv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gas = new Intent(Dashboard.this, DaftarNotifikasi.class);
                startActivity(gas);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        cv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gas = new Intent(Dashboard.this, JadwalKegiatan.class);
                startActivity(gas);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    /**
     * Requiring a repeat count of 0 ignores auto-repeat events from a held back key, so a single
     * dialog opens. Returning true consumes the event, so the default back handling does not close
     * the activity. The negative button has no listener and only dismisses the dialog.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){

            new AlertDialog.Builder(this)
                    .setMessage("Anda Ingin Logout?")
                    .setCancelable(false)
                    .setPositiveButton("Iya", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The activity is finished first and the session is logged out
                            // afterwards. The dialog is non-cancelable, so only the two buttons
                            // close it.
                            Dashboard.this.finish();
                            session.logoutUser();
                        }
                    }).setNegativeButton("Tidak", null)
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This is the same confirmation flow as the back key. Every item, including logout, still
        // falls through to the superclass result.
        if (item.getItemId() == R.id.logout) {
            new AlertDialog.Builder(this).setMessage("Yakinki Mau Logout?")
                    .setCancelable(false).setPositiveButton("Iya", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Dashboard.this.finish();
                    session.logoutUser();
                }
            }).setNegativeButton("Tidak", null).show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call creates a new ApiInterface from ApiClient and passes a full URL built from a fixed
     * prefix plus the user id. Only the first element of the returned data list is read, and its
     * count drives the button text, the icon and a system notification.
     */
    private void getDataNotifValidasi(String UserID) {
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        mApiInterface.AmbilNotifDashboard("https://api.example/public/api/skpd/validasi/jumlahnotifikasi/"+UserID).enqueue(new Callback<RespDataNotifDashboard>() {

            @Override
            public void onResponse(Call<RespDataNotifDashboard> call, Response<RespDataNotifDashboard> response) {
                // inisialisasi List Model
                if (response.isSuccessful()) {
                    final List<DataNotifikasiDashboard> data1 = response.body().getData();
                    srDas.setRefreshing(false);
                    Log.e("cek2", String.valueOf(response.isSuccessful()));
                    // The count is shown even when it is zero. For example, a count of 3 gives
                    // "Ada Notifikasi Baru ! [3]".
                    btnNotif.setText("Ada Notifikasi Baru ! ["+data1.get(0).getJumlahNotif().toString()+"]");
                    // The count is compared as text, so the icon is attached for any value whose
                    // string form is not exactly "0".
                    if(!"0".equals(data1.get(0).getJumlahNotif().toString())) {
                        Drawable img = getResources().getDrawable( R.drawable.ic_info_outline_black_24dp);
                        btnNotif.setCompoundDrawablesWithIntrinsicBounds(null,null,img,null);
                    }
                    // Notification id 0, and channel "0" on API 26+, is used on every success,
                    // including a zero count. Posting with the same id replaces the previously
                    // shown notification instead of stacking a new one.
                    addNotifikasi(0,"Notifikasi baru","Ada "+data1.get(0).getJumlahNotif().toString()+" Notifikasi baru");

                } else {
                    // A non-2xx response stops the spinner and shows a toast. A transport failure
                    // in onFailure only logs and stops the spinner.
                    srDas.setRefreshing(false);
                    Toast.makeText(getBaseContext(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RespDataNotifDashboard> call, Throwable t) {
                Log.e("cek3", String.valueOf(t));
                srDas.setRefreshing(false);
            }

        });
    }

    /**
     * This uses the same AmbilNotifDashboard call and response type as the validation count, with
     * a different path. Only a non-"0" count changes the counter, setting "Ada Notif Baru (n)" in
     * red. A zero count leaves the layout's text untouched.
     */
    private void getDataJumlahPenyelesaian(String UserID) {
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        mApiInterface.AmbilNotifDashboard("https://api.example/public/api/skpd/penyelesaian/jumlahnotifikasi/"+UserID).enqueue(new Callback<RespDataNotifDashboard>() {

            @Override
            public void onResponse(Call<RespDataNotifDashboard> call, Response<RespDataNotifDashboard> response) {
                // inisialisasi List Model
                if (response.isSuccessful()) {
                    final List<DataNotifikasiDashboard> data1 = response.body().getData();
                    // This also clears the shared spinner, so whichever of the two requests
                    // finishes first stops it.
                    srDas.setRefreshing(false);
                    Log.e("cek2", String.valueOf(response.isSuccessful()));
                    if(!"0".equals(data1.get(0).getJumlahNotif().toString())) {
                        tvJumlahPenyelesaian.setText("Ada Notif Baru (" + data1.get(0).getJumlahNotif().toString() + ")");
                        tvJumlahPenyelesaian.setTextColor(Color.parseColor("#FF0000"));
                    }


                } else {
                    srDas.setRefreshing(false);
                    Toast.makeText(getBaseContext(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RespDataNotifDashboard> call, Throwable t) {
                Log.e("cek3", String.valueOf(t));
                srDas.setRefreshing(false);
            }

        });
    }

    /**
     * Fetches a list of entries without any user id and posts one system notification per entry,
     * using the entry index as both notification id and channel id.
     */
    private void getDataNotif2() {
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        mApiInterface.ambilNotifikasi2("https://api.example/public/api/skpd/notifikasi_uraian").enqueue(new Callback<RespDataNotifikasi2>() {

            @Override
            public void onResponse(Call<RespDataNotifikasi2> call, Response<RespDataNotifikasi2> response) {
                // inisialisasi List Model
                if (response.isSuccessful()) {
                    final List<DataNotifikasi2> data1 = response.body().getData();
                    Log.e("cek1", String.valueOf(data1));
                    Log.e("cek2", String.valueOf(response.isSuccessful()));
                    Log.e("cek2 size", String.valueOf(data1.size()));
                    ArraySize = data1.size();

                    String kegiatan = new String();
                    // The builder is created once, outside the loop, so text keeps accumulating.
                    // Notification i's body holds the uraian, analisa and langkah texts of entries
                    // 0 through i. With two entries, the second notification contains both
                    // entries' texts.
                    StringBuilder a = new StringBuilder("");
                    for (int i = 0; i < ArraySize; i++) {
                        kegiatan = data1.get(i).getKegiatan().toString();
                        a.append("" + data1.get(i).getUraian().toString());
                        a.append("\n");
                        a.append("" + data1.get(i).getAnalisaMasalah().toString());
                        a.append("\n");
                        a.append("" + data1.get(i).getLangkahPenyelesaian().toString());
                        // The title is the current entry's kegiatan. Index i is passed as the id,
                        // so entries get distinct notifications that do not replace each other.
                        addNotifikasi(i, kegiatan, a.toString());

                    }

                } else {
                    Toast.makeText(getBaseContext(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RespDataNotifikasi2> call, Throwable t) {
                Log.e("cek3", String.valueOf(t));
            }

        });
    }

    /**
     * Parameter a serves both as the notification id and, as a string, the channel id. Tapping the
     * notification opens Dashboard. The request code 0 and FLAG_UPDATE_CURRENT make every
     * notification share one PendingIntent, refreshed on each call. Auto-cancel is off, so tapping
     * does not remove it.
     */
    private void addNotifikasi(int a, String kegiatan, String isi) {

        String channel = String.valueOf(a);
        Uri notificationSound = Settings.System.DEFAULT_NOTIFICATION_URI;
        Intent myIntent = new Intent(this, Dashboard.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 00, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.ic_kejaksaan);
        mBuilder.setContentTitle(kegiatan).setContentText(isi).setAutoCancel(false).setSound(notificationSound).setContentIntent(pendingIntent);
        NotificationManager mNotifyMgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Below that, the sound set on the builder
        // applies directly. From API 26, sound, lights and vibration come from the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // delay before the first vibration.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(channel);
            // Creating a channel whose id already exists does not change its importance or
            // vibration settings, so the values above only apply the first time each id is used.
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }
        mNotifyMgr.notify(a, mBuilder.build());
    }

    /**
     * Identical to addNotifikasi, except that BigTextStyle lets the expanded notification show the
     * whole multi-line body instead of one truncated line.
     */
    private void addNotifikasi2(int a, String kegiatan, String isi) {

        String channel = String.valueOf(a);
        Uri notificationSound = Settings.System.DEFAULT_NOTIFICATION_URI;
        Intent myIntent = new Intent(this, Dashboard.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 00, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.ic_kejaksaan);
        mBuilder.setContentTitle(kegiatan).setContentText(isi).setAutoCancel(false).setSound(notificationSound)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(isi))
                .setContentIntent(pendingIntent);
        NotificationManager mNotifyMgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(channel);
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }
        mNotifyMgr.notify(a, mBuilder.build());
    }
}
