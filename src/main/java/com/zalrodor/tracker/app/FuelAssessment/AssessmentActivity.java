package com.zalrodor.tracker.app.FuelAssessment;

import MYView.TView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.List;

/**
 * Fuel and expense assessment: one tab lists the fuel entries (FuelFragment), the other the
 * expenses (ExpenseFragment).
 */
public class AssessmentActivity extends BaseActivity {

    @BindView(R.id.tooltitle)
    TView tooltitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment);
        ButterKnife.bind(this);
        tooltitle.setText(P.Lng("TXT_ASSESSMENT"));

        ViewPager pager = findViewById(R.id.assessment_pager);
        TabLayout tabs = findViewById(R.id.assessment_tabs);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FuelFragment(), P.Lng("TXT_FUEL"));
        adapter.addFragment(new ExpenseFragment(), P.Lng("TXT_EXPENSE"));
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
    }

    @OnClick(R.id.backk)
    public void onClick() {
        finish();
    }

    class PagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        PagerAdapter(FragmentManager manager) {
            super(manager);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
