/*
 * Shows a list of languages in a RecyclerView, one row per entry, with a tick on the row whose
 * language ID matches the "LANG_ID" string kept in the session. The inflater and the session are
 * taken from the parent's context when the first rows are created, so binding relies on
 * onCreateViewHolder having run before it.
 */
package fragments.settings;

import MYView.TView;

import PojoResponse.LanguageResponse;

import Utils.SessionPraference;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;

import java.util.List;

public class ChangeLangAdapter extends RecyclerView.Adapter<ChangeLangAdapter.ViewLang> {
    private List<LanguageResponse> data;
    private LayoutInflater inflater;
    private SessionPraference session;

    /**
     * Keeps the caller's list as given; the item count and each row's content are read from it at
     * bind time.
     */
    public ChangeLangAdapter(List<LanguageResponse> data) {
        this.data = data;
    }

    @Override
    public ViewLang onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor gets no Context, so the inflater and the session are fetched here from
        // the RecyclerView's own context.
        inflater = LayoutInflater.from(parent.getContext());
        session = SessionPraference.getIns(parent.getContext());
        return new ViewLang(inflater.inflate(R.layout.item_change_language, parent, false));
    }

    /**
     * The match ignores case, so "EN" and "en" both tick. Rows are recycled, so the else branch
     * must hide the tick, or a reused row would keep an old one.
     */
    @Override
    public void onBindViewHolder(ViewLang holder, int position) {
        // Show the tick next to the currently selected language
        if (session.getStringData("LANG_ID").equalsIgnoreCase(data.get(position).getLangID())) {
            holder.tick.setVisibility(View.VISIBLE);
        } else holder.tick.setVisibility(View.GONE);
        holder.txtLng.setText(data.get(position).getLangName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewLang extends RecyclerView.ViewHolder {
        TView txtLng;
        AppCompatImageView tick;

        ViewLang(View view) {
            super(view);
            txtLng = (TView) view.findViewById(R.id.txtLng);
            tick = (AppCompatImageView) view.findViewById(R.id.languageTick);
        }
    }
}
