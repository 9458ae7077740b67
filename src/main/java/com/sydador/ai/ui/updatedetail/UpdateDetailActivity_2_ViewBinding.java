/*
 * Connects UpdateDetailActivity_2's layout to the activity. The constructor looks up each required
 * view by id, checks its class and stores it in the matching activity field. Four of them (back,
 * next, submit, prev) also get debounced click listeners that call the activity's onViewClicked.
 * The binding is single use: construct it once after the layout is set, then call unbind once
 * during teardown. unbind clears the same fields and removes the four listeners, using its own
 * copies of the clickable views.
 */
package com.sydador.ai.ui.updatedetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Implementing Unbinder lets the activity hold this object by that interface and release its views
 * with one unbind call.
 */
public class UpdateDetailActivity_2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind and null after it; unbind reads this null to
   * detect a repeated call.
   */
  private UpdateDetailActivity_2 target;

  /**
   * Holds the same View object that target.ivBack points to. The other three click-view fields do
   * the same for next, submit and prev.
   */
  private View ivBackClickView;

  private View nextClickView;

  private View submitClickView;

  private View prevClickView;

  /**
   * Uses the window's decor view as the root, so this must run after setContentView or the
   * required lookups below will fail.
   */
  public UpdateDetailActivity_2_ViewBinding(UpdateDetailActivity_2 target) {
    // The decor view is the root of the whole window, so the ids below are searched across the
    // entire window hierarchy, not just the content area.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws, and so does a view of the wrong class, so
   * the layout behind source must contain each id with the matching widget type.
   */
  public UpdateDetailActivity_2_ViewBinding(final UpdateDetailActivity_2 target, View source) {
    // Stored first so unbind can clear the same activity; it is nulled there to mark the binding
    // as spent.
    this.target = target;

    // view is scratch space reused for the four clickable lookups. Each result has to be copied
    // into its click-view field before the next lookup overwrites it, or unbind would lose the
    // handle it needs.
    View view;
    // findRequiredViewAsType looks up the id and checks the class in one step; the quoted text
    // only feeds the exception message.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The found view is also kept in ivBackClickView, because unbind nulls target.ivBack before it
    // removes the listener and needs another handle to the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Lookup and cast are split for this view so the raw View can be kept in ivBackClickView and
    // given a listener, while the field gets the typed ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ivBack, next, submit and prev all call the same onViewClicked, so the activity has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // saveDetails is only bound as a field; no click listener is attached to it here.
    target.saveDetails = Utils.findRequiredViewAsType(source, R.id.saveDetails, "field 'saveDetails'", Button.class);
    // next, submit and prev repeat the ivBack pattern: find, cast to Button, keep the raw view,
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit's raw view goes into submitClickView, which unbind uses to detach this listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // prev is the last clickable view; after this step all four click-view fields are set.
    view = Utils.findRequiredView(source, R.id.prev, "field 'prev' and method 'onViewClicked'");
    target.prev = Utils.castView(view, R.id.prev, "field 'prev'", Button.class);
    prevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only set fields. If one throws, the constructor aborts, but the fields
    // and listeners set earlier stay on the activity, and no binding object comes back to clear
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the field is set here; the RecyclerView gets no adapter or layout manager in this
    // class.
    target.buttonList = Utils.findRequiredViewAsType(source, R.id.buttonList, "field 'buttonList'", RecyclerView.class);
    // The field personal_detail_layout and the id personalDetailLayout differ in spelling; the
    // lookup uses the id, so renaming the field means changing this line and its line in unbind.
    target.personal_detail_layout = Utils.findRequiredViewAsType(source, R.id.personalDetailLayout, "field 'personal_detail_layout'", RelativeLayout.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
    // The field is femalerRg but the id is femaleRg; the quoted text only names the field in the
    // error message, and the lookup uses the id.
    target.femalerRg = Utils.findRequiredViewAsType(source, R.id.femaleRg, "field 'femalerRg'", RadioButton.class);
    // The two gender buttons and their group are looked up separately; this code does not check
    // that the buttons sit inside genderRadioGroup.
    target.maleRg = Utils.findRequiredViewAsType(source, R.id.maleRg, "field 'maleRg'", RadioButton.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    // dob is checked as a TextView, so the layout may use a TextView or any subclass of it. For
    // example, an EditText would also pass, because EditText extends TextView.
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", EditText.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", EditText.class);
    target.pinCode = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'pinCode'", EditText.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.citySpinner, "field 'citySpinner'", Spinner.class);
    target.categorySpinner = Utils.findRequiredViewAsType(source, R.id.categorySpinner, "field 'categorySpinner'", Spinner.class);
    target.religionSpinner = Utils.findRequiredViewAsType(source, R.id.religionSpinner, "field 'religionSpinner'", Spinner.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    // The academic section starts here: a container, then groups of radio buttons, spinners and
    // text fields for each level of study.
    target.academicDetailLayout = Utils.findRequiredViewAsType(source, R.id.academicDetailLayout, "field 'academicDetailLayout'", RelativeLayout.class);
    // The four highest-qualification buttons are bound one by one; adding a fifth to the layout
    // needs a new field, a lookup here and a matching null in unbind.
    target.highestQualirg1 = Utils.findRequiredViewAsType(source, R.id.highestQualirg1, "field 'highestQualirg1'", RadioButton.class);
    target.highestQualirg2 = Utils.findRequiredViewAsType(source, R.id.highestQualirg2, "field 'highestQualirg2'", RadioButton.class);
    target.highestQualirg3 = Utils.findRequiredViewAsType(source, R.id.highestQualirg3, "field 'highestQualirg3'", RadioButton.class);
    target.highestQualirg4 = Utils.findRequiredViewAsType(source, R.id.highestQualirg4, "field 'highestQualirg4'", RadioButton.class);
    target.highestQualiRadioGroup = Utils.findRequiredViewAsType(source, R.id.highestQualiRadioGroup, "field 'highestQualiRadioGroup'", RadioGroup.class);
    target.pgr1 = Utils.findRequiredViewAsType(source, R.id.pgr1, "field 'pgr1'", RadioButton.class);
    target.pgr2 = Utils.findRequiredViewAsType(source, R.id.pgr2, "field 'pgr2'", RadioButton.class);
    // The field and the id are both spelled pgRadiGroup, so a rename has to touch the activity
    // field, the id, this line and unbind together.
    target.pgRadiGroup = Utils.findRequiredViewAsType(source, R.id.pgRadiGroup, "field 'pgRadiGroup'", RadioGroup.class);
    target.pgUniversityName = Utils.findRequiredViewAsType(source, R.id.pgUniversityName, "field 'pgUniversityName'", EditText.class);
    target.instituteDisciplineSpinner = Utils.findRequiredViewAsType(source, R.id.instituteDisciplineSpinner, "field 'instituteDisciplineSpinner'", Spinner.class);
    target.pgPassingYearSpinner = Utils.findRequiredViewAsType(source, R.id.pgPassingYearSpinner, "field 'pgPassingYearSpinner'", Spinner.class);
    target.pgPecentageCGPA = Utils.findRequiredViewAsType(source, R.id.pgPecentageCGPA, "field 'pgPecentageCGPA'", EditText.class);
    target.pgLayout = Utils.findRequiredViewAsType(source, R.id.pgLayout, "field 'pgLayout'", LinearLayout.class);
    // grad1 and gradr2 are bound to ids of the same spelling; their names are kept as they stand.
    target.grad1 = Utils.findRequiredViewAsType(source, R.id.grad1, "field 'grad1'", RadioButton.class);
    target.gradr2 = Utils.findRequiredViewAsType(source, R.id.gradr2, "field 'gradr2'", RadioButton.class);
    target.gradRadiGroup = Utils.findRequiredViewAsType(source, R.id.gradRadiGroup, "field 'gradRadiGroup'", RadioGroup.class);
    target.academicStreamSpinner = Utils.findRequiredViewAsType(source, R.id.academicStreamSpinner, "field 'academicStreamSpinner'", Spinner.class);
    target.gradUniversityName = Utils.findRequiredViewAsType(source, R.id.gradUniversityName, "field 'gradUniversityName'", EditText.class);
    target.gradCollegeName = Utils.findRequiredViewAsType(source, R.id.gradCollegeName, "field 'gradCollegeName'", EditText.class);
    target.gradDegree = Utils.findRequiredViewAsType(source, R.id.gradDegree, "field 'gradDegree'", EditText.class);
    target.gradDepartment = Utils.findRequiredViewAsType(source, R.id.gradDepartment, "field 'gradDepartment'", EditText.class);
    target.gradPassingYearSpinner = Utils.findRequiredViewAsType(source, R.id.gradPassingYearSpinner, "field 'gradPassingYearSpinner'", Spinner.class);
    target.gradPecentageCGPA = Utils.findRequiredViewAsType(source, R.id.gradPecentageCGPA, "field 'gradPecentageCGPA'", EditText.class);
    target.gradLayout = Utils.findRequiredViewAsType(source, R.id.gradLayout, "field 'gradLayout'", LinearLayout.class);
    // tweleveBoardSpinner is spelled the same in the field and the id, so both must change
    // together.
    target.tweleveBoardSpinner = Utils.findRequiredViewAsType(source, R.id.tweleveBoardSpinner, "field 'tweleveBoardSpinner'", Spinner.class);
    target.disciplineTwelveSpinner = Utils.findRequiredViewAsType(source, R.id.disciplineTwelveSpinner, "field 'disciplineTwelveSpinner'", Spinner.class);
    target.twelvePassingYearSpinner = Utils.findRequiredViewAsType(source, R.id.twelvePassingYearSpinner, "field 'twelvePassingYearSpinner'", Spinner.class);
    target.twelvePecentageCGPA = Utils.findRequiredViewAsType(source, R.id.twelvePecentageCGPA, "field 'twelvePecentageCGPA'", EditText.class);
    target.twelveLayout = Utils.findRequiredViewAsType(source, R.id.twelveLayout, "field 'twelveLayout'", LinearLayout.class);
    target.tenBoardSpinner = Utils.findRequiredViewAsType(source, R.id.tenBoardSpinner, "field 'tenBoardSpinner'", Spinner.class);
    target.tenPassingYearSpinner = Utils.findRequiredViewAsType(source, R.id.tenPassingYearSpinner, "field 'tenPassingYearSpinner'", Spinner.class);
    target.tenPecentageCGPA = Utils.findRequiredViewAsType(source, R.id.tenPecentageCGPA, "field 'tenPecentageCGPA'", EditText.class);
    target.tenLayout = Utils.findRequiredViewAsType(source, R.id.tenLayout, "field 'tenLayout'", LinearLayout.class);
    // The professional, work-experience and CAT-attempt sections each have a RelativeLayout
    // container bound before their inner widgets.
    target.professionalDetailLayout = Utils.findRequiredViewAsType(source, R.id.professionalDetailLayout, "field 'professionalDetailLayout'", RelativeLayout.class);
    target.profQualiSpinner = Utils.findRequiredViewAsType(source, R.id.profQualiSpinner, "field 'profQualiSpinner'", Spinner.class);
    target.profQualiPassYearSpinner = Utils.findRequiredViewAsType(source, R.id.profQualiPassYearSpinner, "field 'profQualiPassYearSpinner'", Spinner.class);
    target.workExperienceDetailLayout = Utils.findRequiredViewAsType(source, R.id.workExperienceDetailLayout, "field 'workExperienceDetailLayout'", RelativeLayout.class);
    target.workExperienceCompanyName = Utils.findRequiredViewAsType(source, R.id.workExperienceCompanyName, "field 'workExperienceCompanyName'", EditText.class);
    target.workExpeSectorSpinner = Utils.findRequiredViewAsType(source, R.id.workExpeSectorSpinner, "field 'workExpeSectorSpinner'", Spinner.class);
    target.workExpeAssManger = Utils.findRequiredViewAsType(source, R.id.workExpeAssManger, "field 'workExpeAssManger'", EditText.class);
    target.workExperienceTotalSpinner = Utils.findRequiredViewAsType(source, R.id.workExperienceTotalSpinner, "field 'workExperienceTotalSpinner'", Spinner.class);
    target.catAttemptDetailLayout = Utils.findRequiredViewAsType(source, R.id.catAttemptDetailLayout, "field 'catAttemptDetailLayout'", RelativeLayout.class);
    // The four tagetrg buttons and targetYearRadioGroup follow the same separate-lookup pattern as
    // the gender buttons.
    target.tagetrg1 = Utils.findRequiredViewAsType(source, R.id.tagetrg1, "field 'tagetrg1'", RadioButton.class);
    target.tagetrg2 = Utils.findRequiredViewAsType(source, R.id.tagetrg2, "field 'tagetrg2'", RadioButton.class);
    target.tagetrg3 = Utils.findRequiredViewAsType(source, R.id.tagetrg3, "field 'tagetrg3'", RadioButton.class);
    target.tagetrg4 = Utils.findRequiredViewAsType(source, R.id.tagetrg4, "field 'tagetrg4'", RadioButton.class);
    target.targetYearRadioGroup = Utils.findRequiredViewAsType(source, R.id.targetYearRadioGroup, "field 'targetYearRadioGroup'", RadioGroup.class);
    target.noOfCATAttemptSpinner = Utils.findRequiredViewAsType(source, R.id.noOfCATAttemptSpinner, "field 'noOfCATAttemptSpinner'", Spinner.class);
    // The four catBestSpinner fields are bound individually, one lookup per numbered id.
    target.catBestSpinner1 = Utils.findRequiredViewAsType(source, R.id.catBestSpinner1, "field 'catBestSpinner1'", Spinner.class);
    target.catBestSpinner2 = Utils.findRequiredViewAsType(source, R.id.catBestSpinner2, "field 'catBestSpinner2'", Spinner.class);
    target.catBestSpinner3 = Utils.findRequiredViewAsType(source, R.id.catBestSpinner3, "field 'catBestSpinner3'", Spinner.class);
    // When the constructor reaches its end, each field assigned above holds a view, because any
    // failed lookup would have thrown instead.
    target.catBestSpinner4 = Utils.findRequiredViewAsType(source, R.id.catBestSpinner4, "field 'catBestSpinner4'", Spinner.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared through it after this.target has already been nulled
    // below.
    UpdateDetailActivity_2 target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that an exception partway through still leaves the binding
    // marked as spent.
    this.target = null;

    // Dropping every view reference lets the view tree be collected even if the activity object is
    // still held somewhere.
    target.rlToolbar = null;
    // The field is cleared here, but ivBackClickView still reaches the same view until its
    // listener is removed further down.
    target.ivBack = null;
    // saveDetails had no listener attached, so clearing its field is enough.
    target.saveDetails = null;
    target.next = null;
    target.submit = null;
    target.prev = null;
    target.tvTitle = null;
    target.buttonList = null;
    target.personal_detail_layout = null;
    target.fullName = null;
    target.femalerRg = null;
    target.maleRg = null;
    target.genderRadioGroup = null;
    target.dob = null;
    target.emailAddress = null;
    target.mobileNumber = null;
    target.pinCode = null;
    target.stateSpinner = null;
    target.citySpinner = null;
    target.categorySpinner = null;
    target.religionSpinner = null;
    target.address = null;
    target.academicDetailLayout = null;
    target.highestQualirg1 = null;
    target.highestQualirg2 = null;
    target.highestQualirg3 = null;
    target.highestQualirg4 = null;
    target.highestQualiRadioGroup = null;
    target.pgr1 = null;
    target.pgr2 = null;
    target.pgRadiGroup = null;
    target.pgUniversityName = null;
    target.instituteDisciplineSpinner = null;
    target.pgPassingYearSpinner = null;
    target.pgPecentageCGPA = null;
    target.pgLayout = null;
    target.grad1 = null;
    target.gradr2 = null;
    target.gradRadiGroup = null;
    target.academicStreamSpinner = null;
    target.gradUniversityName = null;
    target.gradCollegeName = null;
    target.gradDegree = null;
    target.gradDepartment = null;
    target.gradPassingYearSpinner = null;
    target.gradPecentageCGPA = null;
    target.gradLayout = null;
    target.tweleveBoardSpinner = null;
    target.disciplineTwelveSpinner = null;
    target.twelvePassingYearSpinner = null;
    target.twelvePecentageCGPA = null;
    target.twelveLayout = null;
    target.tenBoardSpinner = null;
    target.tenPassingYearSpinner = null;
    target.tenPecentageCGPA = null;
    target.tenLayout = null;
    target.professionalDetailLayout = null;
    target.profQualiSpinner = null;
    target.profQualiPassYearSpinner = null;
    target.workExperienceDetailLayout = null;
    target.workExperienceCompanyName = null;
    target.workExpeSectorSpinner = null;
    target.workExpeAssManger = null;
    target.workExperienceTotalSpinner = null;
    target.catAttemptDetailLayout = null;
    target.tagetrg1 = null;
    target.tagetrg2 = null;
    target.tagetrg3 = null;
    target.tagetrg4 = null;
    target.targetYearRadioGroup = null;
    target.noOfCATAttemptSpinner = null;
    target.catBestSpinner1 = null;
    target.catBestSpinner2 = null;
    target.catBestSpinner3 = null;
    // The order of these nulls does not matter, but the list must cover each field set in the
    // constructor; a field left out would keep its view alive after unbind.
    target.catBestSpinner4 = null;

    // Each anonymous listener holds the activity through target, so removing it breaks the
    // view-to-activity reference. This uses the stored click views because the matching target
    // fields are already null.
    ivBackClickView.setOnClickListener(null);
    // Once the listener is removed, a late click on this view no longer calls onViewClicked on the
    // unbound activity.
    ivBackClickView = null;
    nextClickView.setOnClickListener(null);
    // Nulling the click-view field as well leaves this binding holding no views once unbind
    // returns.
    nextClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    prevClickView.setOnClickListener(null);
    // After this, the binding holds neither the activity nor any view, and a second unbind throws
    // at the null check above.
    prevClickView = null;
  }
}
