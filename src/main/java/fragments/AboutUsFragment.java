package fragments;

import MYView.TView;

import Utils.SessionPraference;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

/**
 * The "About us" screen of the drawer (an Activity despite its name): the app, its version and
 * the service provider (the host's details the session holds).
 */
public class AboutUsFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        SessionPraference session = SessionPraference.getIns(this);
        AppCompatTextView Ttitle = (AppCompatTextView) findViewById(R.id.Ttitle);
        TView txtAbout = (TView) findViewById(R.id.txtAbout);
        String title = session.getStringData("PAGE_SUPPORTABOUTUS");
        if (P.isOk(title)) {
            Ttitle.setText(title.toUpperCase());
        }
        StringBuilder about = new StringBuilder(getString(R.string.app_name));
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            about.append("\nversion ").append(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // the host's details as the host screen stored them
        String parentname = session.get("parentname");
        if (P.isOk(parentname)) {
            about.append("\n\n").append(parentname);
        }
        about.append("\n").append(session.getStringData("hostname"));
        if ("1".equals(session.getStringData("showpoweredby")) && P.isOk(session.getStringData("textpoweredby"))) {
            about.append("\n").append(session.getStringData("textpoweredby"));
        }
        Glide.with(this).load(session.getStringData("logoPath")).placeholder(R.drawable.ic_applogo)
                .into((ImageView) findViewById(R.id.imgLogo));
        txtAbout.setText(about.toString());
        findViewById(R.id.Tback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
