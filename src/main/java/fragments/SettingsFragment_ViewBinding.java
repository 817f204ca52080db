/*
 * Binds the settings screen's views from an inflated layout into the fields of a SettingsFragment
 * and wires its clickable views to that fragment's onClick. The constructor is the only place
 * views are looked up: each field is assigned once, and every clickable view gets a debouncing
 * listener that forwards to target.onClick. Seven of those clickable views are also kept in
 * private fields. unbind reverses the work by nulling every field on the fragment, removing the
 * listeners from the kept views and dropping the fragment reference, so the binder is single-use.
 */
package fragments;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * An Unbinder the fragment can hold and call when its view hierarchy goes away; it keeps no state
 * beyond the target and the clickable views it must detach.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binder fills; it stays non-null from construction until
     * unbind, and unbind uses null here to detect a second call.
     */
    private SettingsFragment target;

    /**
     * This and the six fields below hold the views that received click listeners, kept only so
     * that unbind can remove those listeners again.
     */
    private View view2131297450;

    private View view2131297421;

    private View view2131297580;

    private View view2131296869;

    private View view2131297406;

    private View view2131296611;

    private View view2131296657;

    /**
     * Must run on the main thread with source as the root of the inflated settings layout; any
     * view id missing from source makes the lookups throw, leaving the fragment partly bound.
     */
    @UiThread
    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view, because those need both the raw View
        // (for the listener) and the cast field.
        View view;
        // findRequiredViewAsType fails with an exception if the id is absent or the view is not of
        // the given class; the quoted text names the field in that error message.
        target.txtheadingProfile = Utils.findRequiredViewAsType(source, R.id.heading_profile, "field 'txtheadingProfile'", TView.class);
        target.txtheadingAccount = Utils.findRequiredViewAsType(source, R.id.heading_account, "field 'txtheadingAccount'", TView.class);
        target.txtGeneralHeading = Utils.findRequiredViewAsType(source, R.id.txt_general_heading, "field 'txtGeneralHeading'", TView.class);
        target.txtNotificationHeading = Utils.findRequiredViewAsType(source, R.id.txt_notification_heading, "field 'txtNotificationHeading'", TView.class);
        target.txtNotificationContent = Utils.findRequiredViewAsType(source, R.id.txt_notification_content, "field 'txtNotificationContent'", TView.class);
        target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
        target.txtDefaultscreenHeading = Utils.findRequiredViewAsType(source, R.id.txt_defaultscreen_heading, "field 'txtDefaultscreenHeading'", TView.class);
        target.txtDefaultContent = Utils.findRequiredViewAsType(source, R.id.txt_default_content, "field 'txtDefaultContent'", TView.class);
        target.radioDashboard = Utils.findRequiredViewAsType(source, R.id.radio_dashboard, "field 'radioDashboard'", AppCompatRadioButton.class);
        target.radioViewall = Utils.findRequiredViewAsType(source, R.id.radio_viewall, "field 'radioViewall'", AppCompatRadioButton.class);
        target.radio_status = Utils.findRequiredViewAsType(source, R.id.radio_status, "field 'radio_status'", AppCompatRadioButton.class);
        target.radioBeacon = Utils.findRequiredViewAsType(source, R.id.radio_beacon, "field 'radioBeacon'", AppCompatRadioButton.class);
        target.radioGroupScreen = Utils.findRequiredViewAsType(source, R.id.radio_group_screen, "field 'radioGroupScreen'", RadioGroup.class);
        target.txtDefaultdataHeading = Utils.findRequiredViewAsType(source, R.id.txt_defaultdata_heading, "field 'txtDefaultdataHeading'", TView.class);
        target.txtDefaultdataContent = Utils.findRequiredViewAsType(source, R.id.txt_defaultdata_content, "field 'txtDefaultdataContent'", TView.class);
        target.checkwifi = Utils.findRequiredViewAsType(source, R.id.checkwifi, "field 'checkwifi'", AppCompatCheckBox.class);
        target.chckMobile = Utils.findRequiredViewAsType(source, R.id.chckMobile, "field 'chckMobile'", AppCompatCheckBox.class);
        target.txtAssetHeading = Utils.findRequiredViewAsType(source, R.id.txt_asset_heading, "field 'txtAssetHeading'", TView.class);
        target.txtAuotrefreshHeading = Utils.findRequiredViewAsType(source, R.id.txt_auotrefresh_heading, "field 'txtAuotrefreshHeading'", TView.class);
        target.switchAutorefresh = Utils.findRequiredViewAsType(source, R.id.switch_autorefresh, "field 'switchAutorefresh'", SwitchCompat.class);
        target.txtRefreshContent = Utils.findRequiredViewAsType(source, R.id.txt_refresh_content, "field 'txtRefreshContent'", TView.class);
        target.txtRefreshDurationHeading = Utils.findRequiredViewAsType(source, R.id.txt_refresh_duration_heading, "field 'txtRefreshDurationHeading'", TView.class);
        // The refresh-duration slider comes from the discreteseekbar widget library, so the layout
        // must use that widget type at this id or the cast fails.
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", DiscreteSeekBar.class);
        // Looked up once and then cast, rather than with findRequiredViewAsType, because the same
        // view is needed both as a typed field and as a click source.
        view = Utils.findRequiredView(source, R.id.lay_refreshduration, "field 'layRefreshduration' and method 'onClick'");
        target.layRefreshduration = Utils.castView(view, R.id.lay_refreshduration, "field 'layRefreshduration'", LinearLayout.class);
        // Kept so unbind can clear the listener set on the next line.
        view2131297450 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap leads to
        // at most one doClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven click sources forward here to the same fragment method, which receives
                // the clicked view p0 and has to tell the sources apart from it.
                target.onClick(p0);
            }
        });
        target.txtRefreshwifi = Utils.findRequiredViewAsType(source, R.id.txt_refreshwifi, "field 'txtRefreshwifi'", TView.class);
        target.switchRefreshwifi = Utils.findRequiredViewAsType(source, R.id.switch_refreshwifi, "field 'switchRefreshwifi'", SwitchCompat.class);
        target.txtBleHeading = Utils.findRequiredViewAsType(source, R.id.txt_ble_heading, "field 'txtBleHeading'", TView.class);
        // The BLE row follows the same pattern as the refresh-duration row: cast into a field,
        // kept for unbind, click forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.lay_ble, "field 'layBle' and method 'onClick'");
        target.layBle = Utils.castView(view, R.id.lay_ble, "field 'layBle'", LinearLayout.class);
        view2131297421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtChangeProfile = Utils.findRequiredViewAsType(source, R.id.txtChangeProfile, "field 'txtChangeProfile'", TView.class);
        // The logout view is a TView rather than a layout, but it is bound and wired exactly like
        // the rows above.
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TView.class);
        view2131297580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtAccountName = Utils.findRequiredViewAsType(source, R.id.txtAccountName, "field 'txtAccountName'", TView.class);
        target.txtusername = Utils.findRequiredViewAsType(source, R.id.txtusername, "field 'txtusername'", TView.class);
        target.txtAccountEmail = Utils.findRequiredViewAsType(source, R.id.txtAccountEmail, "field 'txtAccountEmail'", TView.class);
        target.txtGroupValue = Utils.findRequiredViewAsType(source, R.id.txtGroupValue, "field 'txtGroupValue'", TView.class);
        target.hintGroup = Utils.findRequiredViewAsType(source, R.id.hintGroup, "field 'hintGroup'", TView.class);
        target.txtVehicleValue = Utils.findRequiredViewAsType(source, R.id.txtVehicleValue, "field 'txtVehicleValue'", TView.class);
        target.hintVehicle = Utils.findRequiredViewAsType(source, R.id.hintVehicle, "field 'hintVehicle'", TView.class);
        target.txtChangeLanguage = Utils.findRequiredViewAsType(source, R.id.txtChangeLanguage, "field 'txtChangeLanguage'", TView.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TView.class);
        target.txtAppModeHeading = Utils.findRequiredViewAsType(source, R.id.txt_AppMode_heading, "field 'txtAppModeHeading'", TView.class);
        target.txtAppModeHint = Utils.findRequiredViewAsType(source, R.id.txt_AppMode_hint, "field 'txtAppModeHint'", TView.class);
        target.settingsImg = Utils.findRequiredViewAsType(source, R.id.settingsImg, "field 'settingsImg'", ImageView.class);
        target.cardpreference = Utils.findRequiredViewAsType(source, R.id.cardpreference, "field 'cardpreference'", CardView.class);
        target.cardrefresh = Utils.findRequiredViewAsType(source, R.id.cardrefresh, "field 'cardrefresh'", CardView.class);
        target.cardmode = Utils.findRequiredViewAsType(source, R.id.cardmode, "field 'cardmode'", CardView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        // editProfile is cast to ImageView, so the layout view at this id must be an ImageView or
        // a subclass of it.
        view = Utils.findRequiredView(source, R.id.editProfile, "field 'editProfile' and method 'onClick'");
        target.editProfile = Utils.castView(view, R.id.editProfile, "field 'editProfile'", ImageView.class);
        view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The app-mode row is bound for its click only; the fragment has no field for it, so only
        // this binder holds the reference.
        view = Utils.findRequiredView(source, R.id.lay_AppMode, "method 'onClick'");
        view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The change-profile card, like the app-mode row, is bound for its click only and has no
        // field on the fragment.
        view = Utils.findRequiredView(source, R.id.cardChangeProfile, "method 'onClick'");
        view2131296611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The change-language view is the last click-only binding; its listener also calls the
        // shared onClick.
        view = Utils.findRequiredView(source, R.id.changeLanguage, "method 'onClick'");
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called at most once; a subclass overriding it has to call super so that the fields
     * and listeners still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingsFragment target = this.target;
        // A second call, or a call after another unbind, finds target already null and throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that any later unbind call hits the check above.
        this.target = null;

        // Nulling each field lets the fragment outlive its views without holding on to the old
        // hierarchy; code in the fragment that reads these fields after unbind will see null.
        target.txtheadingProfile = null;
        target.txtheadingAccount = null;
        target.txtGeneralHeading = null;
        target.txtNotificationHeading = null;
        target.txtNotificationContent = null;
        target.switchNotification = null;
        target.txtDefaultscreenHeading = null;
        target.txtDefaultContent = null;
        target.radioDashboard = null;
        target.radioViewall = null;
        target.radio_status = null;
        target.radioBeacon = null;
        target.radioGroupScreen = null;
        target.txtDefaultdataHeading = null;
        target.txtDefaultdataContent = null;
        target.checkwifi = null;
        target.chckMobile = null;
        target.txtAssetHeading = null;
        target.txtAuotrefreshHeading = null;
        target.switchAutorefresh = null;
        target.txtRefreshContent = null;
        target.txtRefreshDurationHeading = null;
        target.seekbar = null;
        target.layRefreshduration = null;
        target.txtRefreshwifi = null;
        target.switchRefreshwifi = null;
        target.txtBleHeading = null;
        target.layBle = null;
        target.txtChangeProfile = null;
        target.logout = null;
        target.txtAccountName = null;
        target.txtusername = null;
        target.txtAccountEmail = null;
        target.txtGroupValue = null;
        target.hintGroup = null;
        target.txtVehicleValue = null;
        target.hintVehicle = null;
        target.txtChangeLanguage = null;
        target.txtDuration = null;
        target.txtAppModeHeading = null;
        target.txtAppModeHint = null;
        target.settingsImg = null;
        target.cardpreference = null;
        target.cardrefresh = null;
        target.cardmode = null;
        target.scrollview = null;
        target.editProfile = null;

        // The anonymous listeners capture the fragment, so removing them breaks the link from the
        // views back to it; each stored view is then dropped as well.
        view2131297450.setOnClickListener(null);
        view2131297450 = null;
        view2131297421.setOnClickListener(null);
        view2131297421 = null;
        view2131297580.setOnClickListener(null);
        view2131297580 = null;
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
    }
}
