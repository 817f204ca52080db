package fragments.AddAlerts;

import MYView.TView;

import PojoResponse.AlertsTypeHeader;
import PojoResponse.AlertsTypeResponse;

import Utils.SessionPraference;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * An Activity (despite the name): the alerts set on the account's vehicles, one row each with the
 * rule, the vehicle and the notification type.
 */
public class AlertsFragment extends AppCompatActivity {
    private RecyclerView recycleView;
    private TView txtNoAlert;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        txtNoAlert = (TView) findViewById(R.id.txtNoAlert);
        progressBar = (ProgressBar) findViewById(R.id.prgressBar);
        ((TView) findViewById(R.id.txtAlertsTitle)).setText(P.Lng("VIEW_ALERT"));
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getAlerts();
    }

    private void getAlerts() {
        SessionPraference session = SessionPraference.getIns(this);
        progressBar.setVisibility(View.VISIBLE);
        txtNoAlert.setVisibility(View.GONE);
        GlobalApp.getRestService().getAlerts(session.getStringData("accountID"), session.getStringData("UserID"), new Callback<AlertsTypeHeader>() {
            @Override
            public void success(AlertsTypeHeader header, Response response) {
                progressBar.setVisibility(View.GONE);
                if (header != null && header.getSuccess() == 1001 && header.getData() != null && header.getData().size() > 0) {
                    recycleView.setAdapter(new AlertListAdapter(header.getData()));
                } else {
                    showMessage(header != null ? header.getMessage() : P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressBar.setVisibility(View.GONE);
                showMessage(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    private void showMessage(String message) {
        txtNoAlert.setVisibility(View.VISIBLE);
        txtNoAlert.setText(message);
    }

    private class AlertListAdapter extends RecyclerView.Adapter<AlertListAdapter.ViewHolder> {
        private List<AlertsTypeResponse> list;

        AlertListAdapter(List<AlertsTypeResponse> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(AlertsFragment.this).inflate(R.layout.customdialogcategory, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            AlertsTypeResponse alert = list.get(position);
            holder.txtName.setText(alert.getAlertRuleName() + " - " + alert.getAssetName() + " (" + alert.getNotificationTypeName() + ")");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TView txtName;

            ViewHolder(View itemView) {
                super(itemView);
                txtName = (TView) itemView.findViewById(R.id.txt_getCategory);
            }
        }
    }
}
