/*
 * Daily attendance tab: a horizontal date picker drives requests for that day's records,
 * optionally narrowed to a category picked from a list fetched from the server. Each request shows
 * a blocking progress dialog. Its callback either fills the RecyclerView with an AdapterAttndDaily
 * or shows the server message or a connection error in nodatafound. The date is kept in datetosend
 * and the category id in categoryied, and every reload (date change, category pick, clearing the
 * filter) reads both. Callbacks null-check views or the activity because a response can arrive
 * after unbinding or detachment.
 */
package com.zalrodor.tracker.app.Attendance;

import MYView.TView;

import PojoResponse.PojoAssignJob.PdCategoryType;
import PojoResponse.PojoAssignJob.PhCategoryType;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter.CategoryAdapter;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;

import java.util.List;

import org.joda.time.DateTime;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Attendance_Daily extends Fragment implements DatePickerListener {

  Unbinder unbinder;
  private SessionPraference sessionPraference;
  @BindView(R.id.datePicker)
  HorizontalPicker picker;
  @BindView(R.id.rv)
  RecyclerView rv;
  /**
   * datetosend stays null until the first onDateSelected; categoryied is an empty string when no
   * category filter is active.
   */
  String datetosend, categoryied;
  private ProgressDialog pdialog;
  @BindView(R.id.nodatafound)
  TView nodatafound;
  @BindView(R.id.routename)
  TextView routename;
  @BindView(R.id.rlroutefilter)
  RelativeLayout rlroutefilter;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // Inflating with a null root means the root element's layout params are not resolved against
    // the container.
    View view = inflater.inflate(R.layout.attendance_daily, null, false);
    unbinder = ButterKnife.bind(this, view);

    sessionPraference = new SessionPraference(getActivity());
    setHorizontalPicker();
    // Reset on every view creation, so returning to this tab drops any filter chosen earlier.
    categoryied = "";
    return view;
  }

  private void setHorizontalPicker() {
    // The picker gets this fragment as its listener before init, so its date callbacks land in
    // onDateSelected.
    picker.setListener(this)
        .setDays(180)
        .setOffset(176)
        .setDateSelectedColor(Color.DKGRAY)
        .setDateSelectedTextColor(Color.WHITE)
        .setMonthAndYearTextColor(Color.DKGRAY)
        .setTodayButtonTextColor(getResources().getColor(R.color.colorPrimary))
        .setTodayDateTextColor(getResources().getColor(R.color.colorPrimary))
        .setTodayDateBackgroundColor(Color.GRAY)
        .setUnselectedDayTextColor(Color.DKGRAY)
        .setDayOfWeekTextColor(Color.DKGRAY)
        .setUnselectedDayTextColor(getResources().getColor(R.color.primaryTextColor))
        .showTodayButton(true)
        .init();
    picker.setBackgroundColor(getResources().getColor(R.color.white));
    // Selects today in the picker, within the range set by the setDays and setOffset values above.
    picker.setDate(new DateTime());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After unbind the bound fields are null, which is why the callbacks below test rv before
    // touching views.
    unbinder.unbind();
  }

  @Override
  public void onDateSelected(DateTime dateSelected) {
    // The selected date passes through two DateFormate helpers before it is stored and sent. The
    // request format therefore depends on those helpers, not on DateTime.
    datetosend = DateFormate.parsefullDateAttnDateWise(DateFormate.dateToMonthYear(dateSelected.toDate()));
    // Every call in this class passes an empty string as the third argument.
    getDailyAttendance(datetosend, categoryied, "");
  }

  private void getDailyAttendance(String dater, String categoriID, String tyoe) {

    showDialog();
    GlobalApp.getRestService().getAttendanceDaily(dater, categoriID, tyoe, new Callback<DailyAttendanceH>() {
      @Override
      public void success(DailyAttendanceH h, Response response) {

        if (pdialog != null) {
          pdialog.dismiss();
          pdialog = null;
        }

        // Code 1001 is the only success. Anything else clears the list and shows the message
        // returned by the server.
        if (h.getCode() == 1001) {
          if (nodatafound != null) {
            nodatafound.setVisibility(View.GONE);
          }
          List<DailyAttendanceD> list = h.getData();
          setAdapter(list);
        } else {
          // Only rv is checked; nodatafound is used on the assumption that it is bound whenever rv
          // is, since both are bound together.
          if (rv != null) {
            rv.setAdapter(null);
            nodatafound.setVisibility(View.VISIBLE);
            nodatafound.setText(h.getMessage());
          }
        }
      }

      @Override
      public void failure(RetrofitError error) {
        if (pdialog != null) {
          pdialog.dismiss();
          pdialog = null;
        }
        if (rv != null) {
          rv.setAdapter(null);
          nodatafound.setVisibility(View.VISIBLE);
          nodatafound.setText(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
        }
      }
    });
  }

  /**
   * A new adapter and layout manager are set per response, so results replace the earlier list
   * instead of adding to it.
   */
  private void setAdapter(List<DailyAttendanceD> list) {
    if (rv != null) {
      rv.setLayoutManager(new LinearLayoutManager(getActivity()));
      AdapterAttndDaily adapter = new AdapterAttndDaily(getActivity(), list);
      rv.setAdapter(adapter);
    }
  }

  public void selectClientType() {

    showDialog();
    // Categories are requested for the accountID stored in session preferences.
    GlobalApp.getRestService().selectCategory(sessionPraference.getStringData("accountID"), new Callback<PhCategoryType>() {
      @Override
      public void success(PhCategoryType ph, Response response) {

        if (pdialog != null) {
          pdialog.dismiss();
          pdialog = null;
        }


        // If the fragment was detached while waiting, there is no activity to build the dialog
        // from, so the result is dropped.
        if (getActivity() == null) {
          return;
        }

        if (ph.getCode() == 1001) {
          List<PdCategoryType> listcategory = ph.getData();

            // An empty category list under a success code shows nothing at all, neither dialog nor
            // toast.
            if (listcategory.size() > 0) {
              showDialogCategory(listcategory);
            }


        } else {

          Toast.makeText(getActivity(), P.Lng("NO_DATA_FOUND"), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void failure(RetrofitError error) {
        if (pdialog != null) {
          pdialog.dismiss();
          pdialog = null;
        }

        if (getActivity() != null) {
          Toast.makeText(getActivity(), P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  private void showDialogCategory(final List<PdCategoryType> listcategory) {


    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    final View view1 = inflater.inflate(R.layout.listviewcategory, null);
    builder.setView(view1);
    builder.setTitle(P.Lng("SELECT_CATEGORY"));
    final ListView listView = (ListView) view1.findViewById(R.id.listviewcategoryy);
    CategoryAdapter adapter = new CategoryAdapter(getActivity(), listcategory);
    listView.setAdapter(adapter);
    // show() builds, displays and returns the dialog, so the item listener can dismiss it after a
    // choice.
    final AlertDialog alertDialog = builder.show();
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        PdCategoryType object = listcategory.get(position);
        rlroutefilter.setVisibility(View.VISIBLE);
        routename.setText(object.getCategoryName());
        // The chosen id is stored before reloading, so later date changes keep using it until the
        // cross icon clears it.
        categoryied = object.getCategoryID();
        getDailyAttendance(datetosend, categoryied, "");
        alertDialog.dismiss();
      }
    });


  }


  @OnClick({R.id.btn_filter, R.id.imgcross})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_filter:
        selectClientType();
        break;
      case R.id.imgcross:
        // Clearing resets to the empty id and hides the filter bar, then reloads the current date
        // without a filter.
        categoryied = "";
        rlroutefilter.setVisibility(View.GONE);
        getDailyAttendance(datetosend, categoryied, "");
        break;
    }
  }

  private void showDialog() {

    // Each call replaces pdialog, so the field always refers to the most recently shown dialog.
    pdialog = new ProgressDialog(getActivity());
    pdialog.setMessage(P.Lng("WAIT"));
    pdialog.setCancelable(false);
    pdialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.rotate));
    pdialog.show();

  }
}
