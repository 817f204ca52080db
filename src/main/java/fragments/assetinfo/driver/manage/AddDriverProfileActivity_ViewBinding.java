/*
 * Looks up the add-driver screen's views by resource id inside a root view, stores them into the
 * activity's fields, and wires eight of them so a tap calls the activity's onClick(View). All of
 * this runs in the constructor, so the views must already exist; a missing id or a view of the
 * wrong class makes Utils throw IllegalStateException naming the field. The view7f… fields keep
 * only the clickable views so that unbind() can detach their listeners. unbind() then nulls every
 * field it filled and can succeed only once per instance.
 */
package fragments.assetinfo.driver.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddDriverProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind() sets this to null, which is how a second
   * unbind() is detected.
   */
  private AddDriverProfileActivity target;

  /**
   * Clickable view kept only so unbind() can remove its listener; the seven fields below do the
   * same for the other clickable views.
   */
  private View view7f090259;

  private View view7f090261;

  private View view7f090176;

  private View view7f09014b;

  private View view7f0901ae;

  private View view7f08006d;

  private View view7f0802b7;

  private View view7f09026a;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found; calling this before setContentView leaves the required ids absent and the lookup
   * throws.
   */
  @UiThread
  public AddDriverProfileActivity_ViewBinding(AddDriverProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDriverProfileActivity_ViewBinding(final AddDriverProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, throwing with the quoted
    // description if either step fails.
    target.imageDriver = Utils.findRequiredViewAsType(source, R.id.imageDriver, "field 'imageDriver'", CircleImageView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    // For clickable views the find and the cast are split, so the same View reference can be
    // stored in a listener field and given a listener; the description names both the field and
    // the method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.imgBackDriber, "field 'imgBackDriber' and method 'onClick'");
    target.imgBackDriber = Utils.castView(view, R.id.imgBackDriber, "field 'imgBackDriber'", ImageView.class);
    view7f090259 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a double tap reaches onClick once; each listener passes the tapped
    // view, so onClick has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadImgDriver, "field 'uploadImgDriver' and method 'onClick'");
    target.uploadImgDriver = Utils.castView(view, R.id.uploadImgDriver, "field 'uploadImgDriver'", AppCompatImageView.class);
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups like this one only store the view; no listener is attached, so no field keeps
    // it for unbind().
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.nameDriver = Utils.findRequiredViewAsType(source, R.id.nameDriver, "field 'nameDriver'", EditText.class);
    target.phoneDriver = Utils.findRequiredViewAsType(source, R.id.phoneDriver, "field 'phoneDriver'", EditText.class);
    target.codeDriver = Utils.findRequiredViewAsType(source, R.id.codeDriver, "field 'codeDriver'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dobDriver, "field 'dobDriver' and method 'onClick'");
    target.dobDriver = Utils.castView(view, R.id.dobDriver, "field 'dobDriver'", TextView.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.joiningDriver, "field 'joiningDriver' and method 'onClick'");
    target.joiningDriver = Utils.castView(view, R.id.joiningDriver, "field 'joiningDriver'", TextView.class);
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.salaryDriver = Utils.findRequiredViewAsType(source, R.id.salaryDriver, "field 'salaryDriver'", EditText.class);
    view = Utils.findRequiredView(source, R.id.salaryIssueDate, "field 'salaryIssueDate' and method 'onClick'");
    target.salaryIssueDate = Utils.castView(view, R.id.salaryIssueDate, "field 'salaryIssueDate'", TextView.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.licenseDate, "field 'licenseDate' and method 'onClick'");
    target.licenseDate = Utils.castView(view, R.id.licenseDate, "field 'licenseDate'", TextView.class);
    view7f08006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addLicence, "field 'addLicence' and method 'onClick'");
    target.addLicence = Utils.castView(view, R.id.addLicence, "field 'addLicence'", TextView.class);
    view7f0802b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srcollAddcar = Utils.findRequiredViewAsType(source, R.id.srcoll_addcar, "field 'srcollAddcar'", NestedScrollView.class);
    // The layout id uses an underscore while the field is btnSaveDriver; it is the id passed here
    // that the layout must declare.
    view = Utils.findRequiredView(source, R.id.btn_saveDriver, "field 'btnSaveDriver' and method 'onClick'");
    target.btnSaveDriver = Utils.castView(view, R.id.btn_saveDriver, "field 'btnSaveDriver'", TextView.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_profile_EditMyProfile = Utils.findRequiredViewAsType(source, R.id.text_profile_EditMyProfile, "field 'text_profile_EditMyProfile'", TextView.class);
    target.headingDriverName = Utils.findRequiredViewAsType(source, R.id.heading_driverName, "field 'headingDriverName'", TextView.class);
    target.headingPhone = Utils.findRequiredViewAsType(source, R.id.heading_phone, "field 'headingPhone'", TextView.class);
    target.headingCode = Utils.findRequiredViewAsType(source, R.id.heading_code, "field 'headingCode'", TextView.class);
    target.headingDob = Utils.findRequiredViewAsType(source, R.id.heading_dob, "field 'headingDob'", TextView.class);
    target.headingJoining = Utils.findRequiredViewAsType(source, R.id.heading_joining, "field 'headingJoining'", TextView.class);
    target.headingSalary = Utils.findRequiredViewAsType(source, R.id.heading_salary, "field 'headingSalary'", TextView.class);
    target.headingIssue = Utils.findRequiredViewAsType(source, R.id.heading_issue, "field 'headingIssue'", TextView.class);
    target.headingLicense = Utils.findRequiredViewAsType(source, R.id.heading_license, "field 'headingLicense'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has a
    // reference while this instance already counts as unbound.
    AddDriverProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code in the activity that touches
    // them after unbinding gets a NullPointerException instead of a stale view.
    target.imageDriver = null;
    target.imgBackground = null;
    target.imgBackDriber = null;
    target.uploadImgDriver = null;
    target.headerLayout = null;
    target.nameDriver = null;
    target.phoneDriver = null;
    target.codeDriver = null;
    target.dobDriver = null;
    target.joiningDriver = null;
    target.salaryDriver = null;
    target.salaryIssueDate = null;
    target.licenseDate = null;
    target.addLicence = null;
    target.srcollAddcar = null;
    target.btnSaveDriver = null;
    target.text_profile_EditMyProfile = null;
    target.headingDriverName = null;
    target.headingPhone = null;
    target.headingCode = null;
    target.headingDob = null;
    target.headingJoining = null;
    target.headingSalary = null;
    target.headingIssue = null;
    target.headingLicense = null;

    // Removing each listener drops the view's reference to the activity captured inside the
    // anonymous listener, then the view itself is released.
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
  }
}
