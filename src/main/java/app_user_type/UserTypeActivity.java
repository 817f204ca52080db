package app_user_type;

import MYView.TView;

import Utils.SessionPraference;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalrodor.tracker.app.R;

/**
 * Picks the app mode stored as "app_mode": 1 Basic, 2 Intermediate, 3 Advance. The screens that
 * read it apply it when they resume.
 */
public class UserTypeActivity extends AppCompatActivity implements View.OnClickListener {

    private SessionPraference session;
    private TView[] modes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type);
        session = SessionPraference.getIns(this);
        modes = new TView[]{
                (TView) findViewById(R.id.modeBasic),
                (TView) findViewById(R.id.modeIntermediate),
                (TView) findViewById(R.id.modeAdvance)};
        int current = session.getInt("app_mode");
        for (int i = 0; i < modes.length; i++) {
            modes[i].setOnClickListener(this);
            if (current == i + 1) {
                modes[i].setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                modes[i].setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < modes.length; i++) {
            if (modes[i] == view) {
                session.save("app_mode", i + 1);
                finish();
                return;
            }
        }
    }
}
