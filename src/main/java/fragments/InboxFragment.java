package fragments;

import MYView.TView;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.DBNotification;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;

import java.util.List;

/**
 * Inbox tab of MainActivity (drawer "inbox" and the bell icon): the notifications the app
 * received, newest first, with an empty text while there are none.
 */
public class InboxFragment extends Fragment {

    private RecyclerView recycleView;
    private TView txtNoData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        txtNoData = (TView) view.findViewById(R.id.txtNoData);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<DBNotification> notifications = RealmController.getInstance(getActivity()).getAllNotifications();
        txtNoData.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
        recycleView.setAdapter(new InboxAdapter(notifications));
    }

    private static class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.Row> {
        private final List<DBNotification> notifications;

        InboxAdapter(List<DBNotification> notifications) {
            this.notifications = notifications;
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            DBNotification notification = notifications.get(position);
            row.txtTitle.setText(notification.getTitle());
            row.txtMessage.setText(notification.getTextmsg());
            row.txtTime.setText(notification.getSentat());
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        static class Row extends RecyclerView.ViewHolder {
            final TView txtTitle;
            final TView txtMessage;
            final TView txtTime;

            Row(View view) {
                super(view);
                txtTitle = (TView) view.findViewById(R.id.txtTitle);
                txtMessage = (TView) view.findViewById(R.id.txtMessage);
                txtTime = (TView) view.findViewById(R.id.txtTime);
            }
        }
    }
}
