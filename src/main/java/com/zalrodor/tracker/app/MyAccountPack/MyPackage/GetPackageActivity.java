/*
 * Lists purchasable packages and turns a tap on one into either a new order or a renewal, chosen
 * by the isRenew intent extra. onCreate reads the extras, binds views and loads the list, and a
 * swipe-to-refresh loads it again. The loaded list is kept in data and handed to PackageAdp, so a
 * tapped position indexes the same list the adapter shows. A new order first asks for a unit count
 * in a dialog and then calls placeOrder. A renewal calls renewOrder for orderID at once. On a
 * success code of 1001, either path opens WebBill with the returned payment URL.
 */
package com.zalrodor.tracker.app.MyAccountPack.MyPackage;

import PojoResponse.DPackage;
import PojoResponse.HPackage;
import PojoResponse.HSetOrder;
import PojoResponse.PdgetAddOn;

import Utils.DateFormate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.MyAccountPack.WebBill;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetPackageActivity extends BaseActivity
{
    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.addOrder)
    FloatingActionButton addOrder;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Distinct from the local named response inside each callback, which shadows it.
     */
    private PdgetAddOn response;
    /**
     * Filled only by a successful getPackageList. Item taps index into it, and each refresh
     * replaces it along with a new adapter.
     */
    private List<DPackage> data;

    private String[] keyData;
    /**
     * False means the add-order flow and the package type "ADD", true means renewal and "RENEW".
     * The value comes from the intent extra, which defaults to false.
     */
    private Boolean isRenew = false;
    /**
     * Used only by reNewPackage. getStringExtra gives null when the extra was not supplied.
     */
    private String orderID="";
    /**
     * Sent to getPackages as is, so a missing "type" extra is passed on as null.
     */
    private String trackerType="";

    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_package);
        ButterKnife.bind(this);
        isRenew=  getIntent().getBooleanExtra("isRenew",false);
        orderID=  getIntent().getStringExtra("orderID");
        trackerType=  getIntent().getStringExtra("type");
        Ttitle.setText(P.Lng("TXT_SELECT_PACKAGE"));
        note.setText(P.Lng("PRICE_SHOWN_ARE_UNIT_PRICE_INCLUDING_TAXES"));

        // Hides the add button shown by the shared layout and shows the toolbar.
        addOrder.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addOnItemTouchListener(new MyRecycleItemClick(this, new MyRecycleItemClick.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {

                // The same tap either asks for a unit count (new order) or renews the existing
                // order straight away, with no further input.
                if(!isRenew)
                    resetDeviceVoucher(data.get(position));
                else
                    reNewPackage(data.get(position));

            }
        }));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {

                getPackageList();

            }
        });
        // The first load runs as the screen opens, and later loads come only from a
        // pull-to-refresh.
        getPackageList();
    }

    /**
     * Renews orderID with the chosen package. key[0] and key[1] are inherited from BaseActivity
     * and passed as the first two arguments.
     */
    private void reNewPackage(DPackage d)
    {
        showP();
        GlobalApp.getTestService().renewOrder(key[0], key[1], orderID, d.getPackageID(), new Callback<HSetOrder>()
        {
            @Override
            public void success(HSetOrder response, Response response2)
            {
                // The progress state is ended in both success and failure, so every outcome closes
                // what showP opened.
                hideP();
                if (response != null && response2 != null)
                {
                    int code = response.getCode();
                    // 1001 is treated as success, and the response carries the payment URL that
                    // WebBill opens under the renew title.
                    if (code == 1001) {

                        Intent i = new Intent(GetPackageActivity.this, WebBill.class);
                        i.putExtra("url", response.getData().getPaymentURL());
                        i.putExtra("title", P.Lng("TXT_RENEW"));
                        startActivity(i);

                    } else if (code == 2003) {
                        // For code 2003 the only effect is storing false under "isphoneN_um" in
                        // the session, with no message shown.
                        session.storeBoolenData("isphoneN_um", false);

                    } else
                        Toast.makeText(GetPackageActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();

                } else
                    toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }

            @Override
            public void failure(RetrofitError error)
            {
                hideP();
               toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    @OnClick(R.id.Tback)
    public void onViewClicked()
    {
       finish();
    }

    /**
     * Shows the refresh spinner, then asks the service for packages for the session's PARENT_ID,
     * trackerType and the RENEW/ADD type. For example, isRenew=true sends "RENEW".
     */
    private void getPackageList()
    {
        swipe.setRefreshing(true);
        String type = isRenew.booleanValue() ? "RENEW" : "ADD";
        GlobalApp.getTestService().getPackages(key[0], key[1], session.getStringData("PARENT_ID"), trackerType, type, new Callback<HPackage>()
        {
                    @Override
                    public void success(HPackage response, Response response2)
                    {
                        try
                        {
                            // The spinner is stopped first, before any outcome branch, so it ends
                            // whichever way the response turns out.
                            swipe.setRefreshing(false);
                            if (response != null && response2 != null)
                            {
                                if (response.code == 1001)
                                {
                                    // Replacing data and the adapter together keeps tapped
                                    // positions in step with the rows shown.
                                    data = response.getData();
                                    recycleView.setAdapter(new PackageAdp(data));
                                    errorLayout.setVisibility(View.GONE);
                                }

                                else
                                {
                                    // A non-1001 code shows the server's message in the error
                                    // area, and the previous list and adapter stay in place.
                                    showError(response.getMessage());
                                }

                            } else
                                showError("Internet connection error");
                        }
                        catch (Exception e)
                        {

                        }

                    }

                    @Override
                    public void failure(RetrofitError error)
                    {
                        try {
                            swipe.setRefreshing(false);

                            showError("Internet connection error");
                        }
                        catch (Exception e)
                        {

                        }
                    }
                });
            }


    /**
     * Only ever shows the error area; the 1001 branch of getPackageList is what hides it again.
     */
    private void showError(String message)
    {
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(message);

    }
    /**
     * Asks for a unit count before ordering package d. The input accepts digits only and at most
     * two characters, so the value is "" or "0" to "99".
     */
    private void resetDeviceVoucher(DPackage d)
    {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                this);
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setGravity(4);
        input.setHint(P.Lng("NUMBER_OF_UNITS"));
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
        builder.setMessage(P.Lng("TXT_ENTER_NO_OF_UNITS"));
        builder.setView(input);
        builder.setPositiveButton(P.Lng("TXT_OK"), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int whichButton)
            {

                String value = input.getText().toString();
                // The text is passed unchecked, so OK with an empty field still places an order
                // with "".
                placeOrder(value,d);
            }
        });
        builder.show();
    }
    /**
     * Orders package d with PO fixed at "0" and the current time from DateFormate. Unlike the
     * other two calls, it sends only key[0].
     */
    private void placeOrder(String value,DPackage d)
    {
        showP();
        String PO = "0";
        String date = DateFormate.getCurrentTime();

        GlobalApp.getTestService().placeOrder(d.getPackageID(),key[0],PO,date,value, new Callback<HSetOrder>()
        {
            @Override
            public void success(HSetOrder response, Response response2)
            {
                hideP();
                if (response != null && response2 != null)
                {
                    // Same success code as renewal, but WebBill opens under the order-payment
                    // title.
                    if (response.getCode() == 1001)
                    {
                        Intent i = new Intent(GetPackageActivity.this,WebBill.class);
                        i.putExtra("url",response.getData().getPaymentURL());
                        i.putExtra("title", P.Lng("TXT_ORDER_PAYMENT"));
                        startActivity(i);
                    }
                    else
                        toast(response.getMessage());
                }
                else
                    toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }

            @Override
            public void failure(RetrofitError error)
            {
                hideP();
                toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }
}
