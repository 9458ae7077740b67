/*
 * Binds the fuller instruction activity's eighteen views into fields and wires four of them to
 * click handlers; unbind reverses both. All lookups run in the constructor against one root view
 * in a fixed order, and the first missing or mistyped id throws and stops the rest. Back,
 * dashboard and notification go to the View-taking onViewClicked, and Start goes to the one with
 * no argument. The four listener views are held here rather than read back from the target,
 * because unbind clears the target's fields before it detaches the listeners.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ButterKnife binding for the activity. findRequiredView throws IllegalStateException, naming the
 * field, if an id is missing from the layout or has the wrong type.
 */
public class SectionTestInstructionActivity_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and nulled first thing in unbind; a null here marks the binding as
     * cleared.
     */
    private SectionTestInstructionActivity target;
    
    /**
     * Views with listeners are kept so unbind can detach the listeners.
     */
    private View ivBackView;
    
    /**
     * Holds the dashboard icon for the same purpose as ivBackView.
     */
    private View ivDashboardView;
    
    /**
     * Holds the notification icon so unbind can detach its listener.
     */
    private View ivNotificationView;
    
    /**
     * Holds the Start button so unbind can detach its listener.
     */
    private View startTestView;
    
    public SectionTestInstructionActivity_ViewBinding( SectionTestInstructionActivity activity )
    {
        // Binds against the decor view, so the content view must already be set.
        this( activity, activity.getWindow().getDecorView() );
    }
    
    public SectionTestInstructionActivity_ViewBinding( final SectionTestInstructionActivity target, View source )
    {
        this.target = target;
        
        View view;
        // The description names both the field and the handler, so a failure message points at the
        // binding that broke.
        view = Utils.findRequiredView( source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'" );
        // castView checks that the found view is an ImageView before the field is assigned.
        target.ivBack = Utils.castView( view, R.id.iv_back, "field 'ivBack'", ImageView.class );
        ivBackView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap runs the handler once.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clicked )
            {
                // Back, dashboard and notification share one handler, which switches on the view
                // id.
                target.onViewClicked( clicked );
            }
        } );
        target.tvTitle = Utils.findRequiredViewAsType( source, R.id.tv_title, "field 'tvTitle'", TextView.class );
        // Dashboard follows the same order as back: find, cast, keep the view, then attach the
        // listener.
        view = Utils.findRequiredView( source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'" );
        target.ivDashboard = Utils.castView( view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class );
        ivDashboardView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clicked )
            {
                target.onViewClicked( clicked );
            }
        } );
        target.candidateIcon = Utils.findRequiredViewAsType( source, R.id.candidateIcon, "field 'candidateIcon'", SimpleDraweeView.class );
        // Notification is the third view that calls the View-taking handler, so that handler must
        // tell all three apart by id.
        view = Utils.findRequiredView( source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'" );
        target.ivNotification = Utils.castView( view, R.id.iv_notification, "field 'ivNotification'", ImageView.class );
        ivNotificationView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clicked )
            {
                target.onViewClicked( clicked );
            }
        } );
        // The text fields are t1, t2, t3, t5, t6 and t7; no t4 is bound here.
        target.t1 = Utils.findRequiredViewAsType( source, R.id.t1, "field 't1'", TextView.class );
        target.t2 = Utils.findRequiredViewAsType( source, R.id.t2, "field 't2'", TextView.class );
        target.t3 = Utils.findRequiredViewAsType( source, R.id.t3, "field 't3'", TextView.class );
        target.webView = Utils.findRequiredViewAsType( source, R.id.webView, "field 'webView'", WebView.class );
        target.t5 = Utils.findRequiredViewAsType( source, R.id.t5, "field 't5'", TextView.class );
        target.t6 = Utils.findRequiredViewAsType( source, R.id.t6, "field 't6'", TextView.class );
        // list must be a RecyclerView under R.id.list, or the cast throws and the constructor
        // stops.
        target.list = Utils.findRequiredViewAsType( source, R.id.list, "field 'list'", RecyclerView.class );
        target.t7 = Utils.findRequiredViewAsType( source, R.id.t7, "field 't7'", TextView.class );
        target.llOptions = Utils.findRequiredViewAsType( source, R.id.ll_options, "field 'llOptions'", LinearLayout.class );
        target.rlToolbar = Utils.findRequiredViewAsType( source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class );
        view = Utils.findRequiredView( source, R.id.startTest, "field 'startTest' and method 'onViewClicked'" );
        target.startTest = Utils.castView( view, R.id.startTest, "field 'startTest'", Button.class );
        startTestView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clicked )
            {
                // Start calls the no-argument overload instead.
                target.onViewClicked();
            }
        } );
        // chkbox and footerLayout are bound last, so a failure in any earlier lookup leaves them
        // unassigned.
        target.chkbox = Utils.findRequiredViewAsType( source, R.id.chkbox, "field 'chkbox'", CheckBox.class );
        target.footerLayout = Utils.findRequiredViewAsType( source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class );
    }
    
    /**
     * Valid only once. A second call throws because target is already null.
     */
    @Override
    public void unbind()
    {
        // The local copy lets the method keep clearing the target after the field itself is
        // nulled.
        SectionTestInstructionActivity target = this.target;
        if ( target == null )
            throw new IllegalStateException( "Bindings already cleared." );
        // Nulling the reference before the clearing makes the method one-shot.
        this.target = null;
        
        // Clearing the fields stops the activity from holding views after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivDashboard = null;
        target.candidateIcon = null;
        target.ivNotification = null;
        target.t1 = null;
        target.t2 = null;
        target.t3 = null;
        target.webView = null;
        target.t5 = null;
        target.t6 = null;
        target.list = null;
        target.t7 = null;
        target.llOptions = null;
        target.rlToolbar = null;
        target.startTest = null;
        target.chkbox = null;
        target.footerLayout = null;
        
        // Listeners capture target, so they are removed as well.
        ivBackView.setOnClickListener( null );
        ivBackView = null;
        // Dashboard, notification and Start are detached in the same way, through the views kept
        // at bind time, because the matching target fields are already null.
        ivDashboardView.setOnClickListener( null );
        ivDashboardView = null;
        ivNotificationView.setOnClickListener( null );
        ivNotificationView = null;
        startTestView.setOnClickListener( null );
        startTestView = null;
    }
}
