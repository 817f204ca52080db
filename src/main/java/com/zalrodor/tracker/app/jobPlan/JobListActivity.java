/*
 * Shows three fragment pages in a ViewPager with a TabLayout once both location permissions are
 * granted. onCreate binds the views, registers a receiver that can switch pages, then either asks
 * for permissions or calls setView; onRequestPermissionsResult calls setView when both are granted
 * and finishes the activity otherwise. After a 100 ms delay, setView uses the session flag "isrun"
 * to choose the page order and then sets the tab labels to match that order. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.zalrodor.tracker.app.jobPlan;

import Utils.SessionPraference;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.List;

public class JobListActivity extends AppCompatActivity {

    /**
     * Holds this activity and serves as the Context for permission checks, toasts and the session.
     */
    private AppCompatActivity activity;
    private SessionPraference session;

    @BindView(R.id.toolbar_myjobs)
    Toolbar toolbarMyjobs;
    @BindView(R.id.image_arrow_myjobs)
    AppCompatImageView imageArrowMyjobs;
    @BindView(R.id.myorder_header)
    RelativeLayout myorderHeader;
    @BindView(R.id.tabs_myjobs)
    TabLayout tabsMyjobs;
    @BindView(R.id.viewpager_myjobs)
    ViewPager viewpagerMyjobs;


    /**
     * Moves the pager to the page given by the "settab" int extra; the -1 default means the extra
     * is absent, and the broadcast is then ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Example: an intent with settab=2 selects the third page; an intent without the extra
            // reads -1 and changes nothing.
            int tabPosition = intent.getIntExtra("settab", -1);
            if (tabPosition != -1) {
                viewpagerMyjobs.setCurrentItem(tabPosition);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_tabs);
        ButterKnife.bind(this);
        // The action string matches the one sendBrdcast sends, and the registration is paired with
        // unregisterReceiver in onDestroy.
        registerReceiver(receiver, new IntentFilter("com.toxy.LOAD_URL"));


        activity = this;
        session = new SessionPraference(activity);

        // setView runs here only if both permissions are already held; otherwise it waits for
        // onRequestPermissionsResult.
        if (!checkPermissions()) {
            startLocationPermissionRequest();
        } else {
            setView();
        }


    }

    /**
     * Returns true only when both fine and coarse location are granted.
     */
    private boolean checkPermissions() {
        int LocationPermissionState =
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int BackgroundLocationPermissionState =
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        return LocationPermissionState == PackageManager.PERMISSION_GRANTED &&
                BackgroundLocationPermissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void startLocationPermissionRequest() {
        // Request code 100 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // grantResults follows the order of the request array: index 0 is fine location and
            // index 1 is coarse; an empty array, as from a cancelled dialog, takes the denied
            // branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, "Permission granted", Toast.LENGTH_SHORT).show();
                setView();
            } else {
                Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setView() {
        // The Handler is created on the UI thread, so the runnable runs there 100 ms later and can
        // touch the views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabsMyjobs.setupWithViewPager(viewpagerMyjobs);

                    // Example: with "isrun" true, the pages are JobRuningFragment,
                    // JobUpcmngFragmnt, JobCmpleteFragmnt; with it false, the first two are
                    // swapped. JobCmpleteFragmnt is third either way.
                    if (session.getBoolenData("isrun")) {
                        setViewPageeMyJobs();
                        setCount();
                    } else {
                        setFirstRun();
                        setCountRun();
                    }

                // Tab text uses the white color state list for both selected and unselected
                // states.
                tabsMyjobs.setTabTextColors(
                        getResources().getColorStateList(R.color.white)
                );
                tabsMyjobs.setTabGravity(TabLayout.GRAVITY_FILL);
            }
        }, 100);
    }


    private void setViewPageeMyJobs() {
        ViewPagerAdapter viewPagerAdapter = new JobListActivity.ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new JobRuningFragment(), "");
        viewPagerAdapter.addFragment(new JobUpcmngFragmnt(), "");
        viewPagerAdapter.addFragment(new JobCmpleteFragmnt(), "");


        viewpagerMyjobs.setAdapter(viewPagerAdapter);
    }

    private void setFirstRun() {
        ViewPagerAdapter viewPagerAdapter = new JobListActivity.ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new JobUpcmngFragmnt(), "");
        viewPagerAdapter.addFragment(new JobRuningFragment(), "");
        viewPagerAdapter.addFragment(new JobCmpleteFragmnt(), "");


        viewpagerMyjobs.setAdapter(viewPagerAdapter);
    }


    /**
     * Labels tabs by position to match setViewPageeMyJobs' order; getTabAt returns null for a
     * missing position, so the adapter must already hold three pages.
     */
    private void setCount() {
        tabsMyjobs.setupWithViewPager(viewpagerMyjobs);
        TabLayout.Tab wel = tabsMyjobs.getTabAt(0);
        TabLayout.Tab trnd = tabsMyjobs.getTabAt(1);
        TabLayout.Tab service = tabsMyjobs.getTabAt(2);

        wel.setText(P.Lng("TXT_RUNNING"));
        trnd.setText(P.Lng("TXT_UPCOMING"));
        service.setText(P.Lng("TXT_COMPLETED"));
    }    private void setCountRun() {
        tabsMyjobs.setupWithViewPager(viewpagerMyjobs);
        TabLayout.Tab wel = tabsMyjobs.getTabAt(0);
        TabLayout.Tab trnd = tabsMyjobs.getTabAt(1);
        TabLayout.Tab service = tabsMyjobs.getTabAt(2);

        wel.setText(P.Lng("TXT_UPCOMING"));
        trnd.setText(P.Lng("TXT_RUNNING"));
        service.setText(P.Lng("TXT_COMPLETED"));


    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position; it is an inner
     * class so that setPage can reach viewpagerMyjobs.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList();
        private final List<String> mFragmentTitleList = new ArrayList();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * String.valueOf turns a null title into the text "null".
         */
        public void addFragment(Fragment fragment, String str) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(String.valueOf(str));
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter asks for an item only when no fragment exists yet for that
            // position, so these instances serve the whole adapter.
            return (Fragment) mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Returns the base adapter's title rather than the stored titles, so the tab text
            // comes only from setCount or setCountRun.
            return super.getPageTitle(i);
        }

        public void setPage(int i) {
            viewpagerMyjobs.setCurrentItem(i);
        }
    }

    /**
     * Both ids lead here, but only the arrow has a case, so a click on the header does nothing.
     */
    @OnClick({R.id.image_arrow_myjobs, R.id.myorder_header})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_arrow_myjobs:
                P.exitHome(JobListActivity.this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Sends the action the receiver listens for with an "api" extra; the receiver reads only
     * "settab", so this selects no page.
     */
    private void sendBrdcast(String API) {
        Intent i = new Intent();
        i.putExtra("api", API);
        i.setAction("com.toxy.LOAD_URL");
        sendBroadcast(i);
    }

    /**
     * Back does the same as the arrow instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        P.exitHome(activity);
    }
}
