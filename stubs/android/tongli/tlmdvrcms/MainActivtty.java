// Stand-in for the DVR viewer (tongli.tlmdvrcms, a device's video player): no device here; it shows the extras it was handed as text.
package tongli.tlmdvrcms;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.TreeSet;

public class MainActivtty extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("DVR");
        StringBuilder text = new StringBuilder("DVR viewer\n\n");
        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.isEmpty()) {
            text.append("(nothing handed over)");
        } else {
            Gson gson = new Gson();
            for (String key : new TreeSet<>(extras.keySet())) {
                Object value = extras.get(key);
                String shown;
                try {
                    shown = value == null || value instanceof String || value instanceof Number ? String.valueOf(value) : gson.toJson(value);
                } catch (RuntimeException e) {
                    shown = String.valueOf(value);
                }
                text.append(key).append(": ").append(shown).append("\n\n");
            }
        }
        TextView view = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextIsSelectable(true);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}
