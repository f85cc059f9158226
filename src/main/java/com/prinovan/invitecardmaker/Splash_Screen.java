/*
 * Shows a full-screen splash, schedules the daily reminder alarm and, after a delay, either opens
 * Invitation_Card_Maker or first asks the user to accept a privacy policy. onCreate registers a
 * repeating RTC_WAKEUP alarm that broadcasts to AlarmReceiver_notification every day, starting 24
 * hours later. Two chained Handler delays then read the welcomeScreenShown preference. When it is
 * false, a dialog shows privacypolicy.html from assets in a WebView, and Yes works only while the
 * agree box is checked. Accepting stores the preference and moves on, while Cancel or Back
 * finishes the activity.
 */
package com.prinovan.invitecardmaker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Calendar;

public class Splash_Screen extends AppCompatActivity
{
    /**
     * Inner delay in milliseconds that runs after the outer 1000 ms delay, so the next screen is
     * chosen about 1500 ms after onCreate.
     */
    private static int SPLASH_TIME = 500;
    private CheckBox iagree;

    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    SharedPreferences mPrefs;
    /**
     * Preference key set to true once the user accepts the privacy dialog; later launches read it
     * to skip the dialog.
     */
    final String welcomeScreenShownPref = "welcomeScreenShown";
    private Context context = this;
    private InputStream inputStream;
    int Done=0;
    private AssetManager assetManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Adds FLAG_FULLSCREEN to the window's existing flags, hiding the status bar while the
        // splash shows.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);

         mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Fabric.with(this, new Crashlytics());
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getBaseContext(), AlarmReceiver_notification.class);
        // Request code 0 and no flags give every launch a matching PendingIntent, so setRepeating
        // below replaces the earlier alarm rather than adding a second one.
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        // First daily reminder fires 24 hours from now
        Calendar calendar = Calendar.getInstance();
        // Adding 24 to Calendar.HOUR puts the first alarm a full day ahead. For example, a launch
        // at 09:00 first fires at 09:00 the next day, and a later launch at 14:00 moves the daily
        // time to 14:00.
        calendar.add(Calendar.HOUR, 24);
        long repeatInterval = AlarmManager.INTERVAL_DAY;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), repeatInterval, pendingIntent);

              // Two chained delays, 1000 ms and then SPLASH_TIME, keep the splash up for about 1.5
              // seconds before the check below.
              new Handler().postDelayed(new Runnable()
              {

                  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                  @Override
                  public void run() {


                      new Handler().postDelayed(new Runnable() {

                          @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                          @Override
                          public void run() {
                              // Nothing more happens once the user has left with back.
                              if (isFinishing()) return;
                              // Defaults to false, so a fresh install or cleared app data shows
                              // the dialog.
                              Boolean welcomeScreenShown = mPrefs.getBoolean(welcomeScreenShownPref, false);
                              if (!welcomeScreenShown)
                              {
                                  try
                                  {
                                      // The translucent theme without a title means only the
                                      // inflated layout is drawn.
                                      AlertDialog.Builder alertDialog = new AlertDialog.Builder(Splash_Screen.this,android.R.style.Theme_Translucent_NoTitleBar);
                                      View openDialog = getLayoutInflater().inflate(R.layout.privacy_policy_dialog, null);
                                      alertDialog.setView(openDialog);
                                      final AlertDialog dialog=alertDialog.create();
                                      // Back closes the dialog and leaves, as Cancel does.
                                      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                          @Override
                                          public void onCancel(DialogInterface d) {
                                              finish();
                                          }
                                      });
                                      // The views are looked up on the already inflated
                                      // openDialog, so showing the dialog first does not affect
                                      // the lookups.
                                      dialog.show();
                                      TextView title = (TextView) openDialog.findViewById(R.id.title);
                                      WebView htmlWebView = (WebView) openDialog.findViewById(R.id.webView1);
                                      iagree = (CheckBox) openDialog.findViewById(R.id.chkAndroid);
                                      final ImageView yes = (ImageView) openDialog.findViewById(R.id.btn_yes);
                                      ImageView cancels = (ImageView) openDialog.findViewById(R.id.btn_cancels);

                                      Typeface face = Typeface.createFromAsset(getAssets(),
                                              "bordersdividebutheartsshallconquer.ttf");
                                      title.setTypeface(face);
                                      iagree.setTypeface(face);
                                      WebSettings webSetting = htmlWebView.getSettings();
                                      webSetting.setJavaScriptEnabled(true);
                                      webSetting.setDisplayZoomControls(true);
                                      String htmlFilename = "privacypolicy.html";
                                      AssetManager mgr = getBaseContext().getAssets();
                                      try {
                                          // An IOException while reading the page is only logged,
                                          // and the dialog stays up with nothing loaded in the web
                                          // view.
                                          InputStream in = mgr.open(htmlFilename, AssetManager.ACCESS_BUFFER);
                                          String htmlContentInStringFormat = StreamToString(in);
                                          in.close();
                                          // With a null base URL, the page text is loaded as UTF-8
                                          // HTML with no base for relative links.
                                          htmlWebView.loadDataWithBaseURL(null, htmlContentInStringFormat, "text/html", "utf-8", null);
                                      } catch (IOException e) {
                                          e.printStackTrace();
                                      }

                                      // Yes gets its listener when the box is checked and loses it
                                      // when the box is unchecked.
                                      iagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                          @Override
                                          public void onCheckedChanged(CompoundButton buttonView,
                                                                       boolean isChecked) {
                                              if (isChecked)
                                              {
                                                  yes.isClickable();
                                                  yes.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // commit writes synchronously, so the flag is stored
                                                          // before the next screen starts and later launches
                                                          // skip the dialog.
                                                          final SharedPreferences.Editor editor = mPrefs.edit();
                                                          editor.putBoolean(welcomeScreenShownPref, true);
                                                          editor.commit();
                                                          Toast.makeText(Splash_Screen.this, "I Agree Terms And Conditions", Toast.LENGTH_LONG).show();
                                                          Intent intent = new Intent(Splash_Screen.this, Invitation_Card_Maker.class);
                                                          // NO_ANIMATION suppresses the default transition;
                                                          // the overridePendingTransition call after finish
                                                          // supplies the fade instead.
                                                          intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                          startActivity(intent);
                                                          finish();
                                                          overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                                      }
                                                  });


                                              }
                                              else
                                              {
                                                  // With the listener removed, tapping Yes does
                                                  // nothing until the box is checked again.
                                                  yes.setOnClickListener(null);
                                                  Toast.makeText(Splash_Screen.this, "Please Click" , Toast.LENGTH_LONG).show();
                                              }
                                          }
                                      });
                                      // Cancel dismisses rather than cancels the dialog, so the
                                      // OnCancelListener does not run and finish is called here
                                      // directly.
                                      cancels.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();
                                              finish();
                                          }
                                      });


                                  }
                                  catch (Exception e)
                                  {
                                      e.printStackTrace();
                                  }


                              }
                              else
                              {
                                  // Already accepted: goes straight to the main screen with the
                                  // same fade transition.
                                  Intent intent = new Intent(Splash_Screen.this, Invitation_Card_Maker.class);
                                  intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                  startActivity(intent);
                                  finish();
                                  overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                              }
                          }
                      }, SPLASH_TIME);

                  }
              }, 1000);
        }



    /**
     * Reads the whole stream as UTF-8 text in 1024-char chunks; for example, a 2500-char page is
     * read as 1024, 1024 and 452 chars before read returns -1. It returns an empty string for null
     * and leaves closing the stream to the caller.
     */
    public static String StreamToString(InputStream in) throws IOException {
        if (in != null) {
            Writer writer = new StringWriter();

            char[] buffer = new char[1024];
            Reader reader = new BufferedReader(
                    new InputStreamReader(in, "UTF-8"));
            int n ;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            return writer.toString();
        } else {
            return "";
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only fetches the AlarmManager service again; no alarm is scheduled or cancelled on stop
        // or resume.
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

    }





}
