/*
 * Lets the user pick one driver and one asset from the non-associated lists for the session's
 * account, then posts that pair to create an association. Each pick button fetches its list
 * through GlobalApp's REST service and opens a single-choice dialog. The chosen id is stored in
 * driverId or assetID. The add button sends both ids with the accountID and closes the screen when
 * the reply code is 1001. A progress indicator is shown for each request, and any other code or a
 * transport failure reaches P.showError instead.
 */
package fragments.assetinfo.driver.associate;

import PojoResponse.PdNonAssocAsset;
import PojoResponse.PdNonAssociateDriver;
import PojoResponse.PhNonAssociateDriver;
import PojoResponse.PhnonAssocAsset;
import PojoResponse.PojoAssociateDriver;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssociateNewDriverActivity extends AppCompatActivity {

    @BindView(R.id.Tback)
    AppCompatImageView Tback;
    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;
    @BindView(R.id.Tmenu1)
    AppCompatImageView Tmenu1;
    @BindView(R.id.txtAssociateDriver)
    TextView txtAssociateDriver;
    @BindView(R.id.txtAssociateAsset)
    TextView txtAssociateAsset;
    @BindView(R.id.txtADDAssociate)
    TextView txtADDAssociate;
    private SessionPraference session;
    private AppCompatActivity activity;
    private ProgressBar alert;
    /**
     * Set only by the selection dialogs. addAssociateDriver reads them when tapped, so a driver
     * and an asset need to be picked first.
     */
    private String driverId, assetID;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.associatedriver);
        // Must follow setContentView so the ids resolve, and must precede the setText calls below,
        // which use the bound fields.
        ButterKnife.bind(this);
        // Kept as a field so the anonymous callbacks can pass the activity to P.showError and
        // build the dialogs.
        activity = this;
        session = new SessionPraference(activity);
        alert = new ProgressBar(activity);
        Ttitle.setText(P.Lng("ASSOCIATE_DRIVER"));
        txtAssociateDriver.setText(P.Lng("SELECT_DRIVER"));
        txtAssociateAsset.setText(P.Lng("TXT_SELECT_ASSET"));
        txtADDAssociate.setText(P.Lng("TXT_ADD"));


    }

    /**
     * One handler for four ids; the binding class routes each view's click here, and the switch
     * picks the action.
     */
    @OnClick({R.id.txtAssociateDriver, R.id.txtAssociateAsset, R.id.txtADDAssociate, R.id.Tback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtAssociateDriver:
                getNonAssocDriver();
                break;
            case R.id.txtAssociateAsset:
                getNonAssocAsset();
                break;
            case R.id.txtADDAssociate:
                addAssociateDriver();
                break;
            case R.id.Tback:
                finish();
                break;
        }
    }

    private void getNonAssocDriver() {
        alert.showProgress();
        // The request is asynchronous. Only a reply code of 1001 opens the driver dialog, and any
        // other code shows the server's message.
        GlobalApp.getRestService().nonAssocDriver(session.getStringData("accountID"), new Callback<PhNonAssociateDriver>() {
            @Override
            public void success(PhNonAssociateDriver driver, Response response) {
                if (driver.getCode() == 1001) {
                    List<PdNonAssociateDriver> list = driver.getData();
                    getDriverList(list);
                } else {
                    P.showError(activity, driver.getMessage());
                }
                // Hidden in both branches, after the dialog has been built in the success case.
                alert.hideProgress();
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                P.showError(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    /**
     * Builds a single-choice dialog whose rows follow the order of list, so the clicked index
     * which maps straight back to list.get(which). An empty list gives a dialog with no choices.
     */
    private void getDriverList(final List<PdNonAssociateDriver> list) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        builderSingle.setTitle("Select Driver");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_singlechoice);

        //loop store data in array
        for (PdNonAssociateDriver res : list) {
            arrayAdapter.add(res.getName());
        }
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                PdNonAssociateDriver response = list.get(which);
                txtAssociateDriver.setText(response.getName());
                // Only the employee id is kept for the add request; the driver's name replaces the
                // button's prompt text to show the choice.
                driverId = response.getEmpID();
                dialog.dismiss();
            }
        });

        builderSingle.show();
    }


    private void getNonAssocAsset() {
        alert.showProgress();
        GlobalApp.getRestService().nonAssocAsset(session.getStringData("accountID"), new Callback<PhnonAssocAsset>() {
            @Override
            public void success(PhnonAssocAsset asset, Response response) {
                // Same flow as getNonAssocDriver, but the list opens the asset dialog instead.
                if (asset.getCode() == 1001) {
                    List<PdNonAssocAsset> list = asset.getData();
                    getAssetList(list);
                } else {
                    P.showError(activity, asset.getMessage());
                }
                alert.hideProgress();
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                P.showError(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    /**
     * Mirrors getDriverList, but stores getAssetID in assetID and shows the asset's name on its
     * button.
     */
    private void getAssetList(final List<PdNonAssocAsset> list) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle("Select Asset");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_singlechoice);

        //loop store data in array
        for (PdNonAssocAsset res : list) {
            arrayAdapter.add(res.getAssetName());
        }
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                PdNonAssocAsset response = list.get(which);
                txtAssociateAsset.setText(response.getAssetName());
                assetID = response.getAssetID();
                dialog.dismiss();
            }
        });
        builderSingle.show();
    }

    /**
     * Sends accountID, assetID and driverId in that order. On code 1001 the activity finishes.
     * Otherwise the server's message is shown and both selections stay, so the user can try again.
     */
    private void addAssociateDriver() {
        alert.showProgress();
        GlobalApp.getRestService().addAssociateDriver(session.getStringData("accountID"), assetID, driverId, new Callback<PojoAssociateDriver>() {
            @Override
            public void success(PojoAssociateDriver res, Response response) {
                alert.hideProgress();
                if (res.getCode() == 1001) {
                    finish();
                } else {
                    P.showError(activity, res.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                P.showError(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }
}
