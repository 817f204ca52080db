/*
 * Alarm screen: it shows the title and description from the launching intent, plays the default
 * alarm sound once, and closes only when the got-it button is tapped. The MediaPlayer is created
 * in onCreate and released by the button handler or in onDestroy.
 */
package com.zalrodor.tracker.app.Reminders.AddReminder;

import MYView.TView;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;

import pl.droidsonroids.gif.GifImageView;

public class ReminderDetails extends AppCompatActivity{

    @BindView(R.id.gif)
    GifImageView gif;
    @BindView(R.id.remtitle)
    TView remtitle;
    @BindView(R.id.remdesc)
    TView remdesc;
    @BindView(R.id.btngotit)
    TView btngotit;
    MediaPlayer mediaPlayer;

    /**
     * Left empty so the back key does nothing; the button is the only way out.
     */
    @Override
    public void onBackPressed() {
        //cant press
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the window show over the lock screen and turn the display on when the
        // alarm receiver launches it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_reminderdetails);
        // Binding must follow setContentView, since it searches the window's views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("ALARMTITLE");
        String desc = intent.getStringExtra("ALARMDESC");
        remtitle.setText(title);
        remdesc.setText(desc);
        // MediaPlayer.create returns null when the sound cannot be loaded, so in that case
        // playback is skipped.
        mediaPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (mediaPlayer != null) mediaPlayer.start();
    }
    @OnClick(R.id.btngotit)
    public void onClick() {
        if (mediaPlayer != null) mediaPlayer.release();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
