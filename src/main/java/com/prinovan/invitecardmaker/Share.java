package com.prinovan.invitecardmaker;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.prinovan.invitecardmaker.Local_Database.Notification_Database;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Shows a saved card (the intent's data Uri) with share, reminder and back controls. The caller is
 * named by the extra Activity_Name: "Photo_Edit", "My_Creation" or "Notification"; the file's
 * name comes as File_name from the notification and as File_name_save otherwise.
 */
public class Share extends AppCompatActivity implements View.OnClickListener {

    private Uri imageUri;
    private String fileName;
    private String activityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);

        Intent intent = getIntent();
        imageUri = intent.getData();
        activityName = intent.getStringExtra("Activity_Name");
        fileName = intent.getStringExtra("Notification".equals(activityName) ? "File_name" : "File_name_save");

        if (imageUri != null) {
            ((ImageView) findViewById(R.id.Share_Image)).setImageBitmap(BitmapFactory.decodeFile(imageUri.getPath()));
        }
        findViewById(R.id.Share_Button).setOnClickListener(this);
        findViewById(R.id.Reminder_Button).setOnClickListener(this);
        findViewById(R.id.Back_Button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Share_Button:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/png");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "send"));
                break;
            case R.id.Reminder_Button:
                Calendar now = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.set(year, month, dayOfMonth);
                        String date = new SimpleDateFormat("MM/dd/yyyy").format(chosen.getTime());
                        new Notification_Database(Share.this).insertdata(fileName, date);
                        startService(new Intent(Share.this, BackgroundService.class));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.Back_Button:
                onBackPressed();
                break;
        }
    }

    /** Back to the list when opened from it, otherwise to home (the editor and home are gone). */
    @Override
    public void onBackPressed() {
        Class<?> target = "My_Creation".equals(activityName) ? My_Photo.class : Invitation_Card_Maker.class;
        Intent intent = new Intent(this, target);
        // Reuses the list's place in the task instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
