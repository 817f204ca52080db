/*
 * Tabbed screen for a complaint's documents: a ViewPager holds two FragmentClientDocument pages,
 * admin uploads first and client uploads second, and a TabLayout is linked to it. onCreate reads
 * the complaint id into a public field, which the pages read from their host; the id is set before
 * setViewpager creates the pages. The back arrow finishes the activity.
 */
package com.zalrodor.tracker.app.Complaints;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.R;

import java.util.ArrayList;
import java.util.List;

public class DocumentViewActivity extends BaseActivity {

    @BindView(R.id.tabs_myjobs)
    TabLayout tabsMyjobs;
    @BindView(R.id.viewpager_myjobs)
    ViewPager viewpagerMyjobs;
    @BindView(R.id.image_arrow_myjobs)
    AppCompatImageView imageArrowMyjobs;
    @BindView(R.id.myorder_header)
    RelativeLayout myorderHeader;
    @BindView(R.id.toolbar_myjobs)
    Toolbar toolbarMyjobs;
    /**
     * Public so each FragmentClientDocument page can read it from its host activity.
     */
    public String complaintId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_documents);
        ButterKnife.bind(this);
        // The extra key here is "complaintID", cased differently from the "complaintid" key that
        // DocComplaintListClass reads.
        complaintId = getIntent().getStringExtra("complaintID");
        setViewpager(viewpagerMyjobs);
        tabsMyjobs.setupWithViewPager(viewpagerMyjobs);

        // Tabs 0 and 1 exist only after setupWithViewPager has created them from the two pages,
        // and their order matches the addFragment order.
        tabsMyjobs.getTabAt(0).setText("ADMIN DOCUMENT");
        tabsMyjobs.getTabAt(1).setText("CLIENT DOCUMENT");

        tabsMyjobs.setTabTextColors(getResources().getColorStateList(R.color.white));
        tabsMyjobs.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void setViewpager(ViewPager viewPager) {
        // Pages are added in a fixed order: index 0 is the admin list and index 1 the client list.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(FragmentClientDocument.of(true), "");
        adapter.addFragment(FragmentClientDocument.of(false), "");

        viewPager.setAdapter(adapter);
    }

    @OnClick(R.id.image_arrow_myjobs)
    public void onClick() {
        finish();
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count is fixed at 2 whatever mFragmentList holds, so exactly two fragments must
            // be added before the adapter is used, or getItem throws.
            return 2;
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            // Titles are stored but passed in empty; the visible tab texts come from setText in
            // onCreate.
            mFragmentTitleList.add(String.valueOf(title));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
