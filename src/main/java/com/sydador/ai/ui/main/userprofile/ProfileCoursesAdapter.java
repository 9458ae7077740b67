/*
 * Shows courses as rows holding a name and an SVG icon loaded from the server, and reports a tap
 * on a row to the given listener by adapter position.
 */
package com.sydador.ai.ui.main.userprofile;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahmadrosid.svgloader.SvgLoader;
import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.ProfileCoursesModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ProfileCoursesAdapter extends RecyclerView.Adapter<ProfileCoursesAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ProfileCoursesModel> mCoursesList;
    private RecyclerItemClickListener recyclerItemClickListener;
    private Activity mActivity;

    public ProfileCoursesAdapter(Context mContext, ArrayList<ProfileCoursesModel> mCoursesList, RecyclerItemClickListener recyclerItemClickListener) {
        this.mContext = mContext;
        this.mCoursesList = mCoursesList;
        this.recyclerItemClickListener = recyclerItemClickListener;
        // The constructor's context must be an Activity, or this cast throws ClassCastException;
        // SvgLoader is given this activity for every row.
        mActivity = (Activity) mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the stored context with the parent's context for inflation; mActivity keeps the
        // constructor's value.
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_profile_courses, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvCourseName.setText(mCoursesList.get(position).getCourseName());
        // The icon URL is NetworkConstants.MAIN_BASE_URL followed by the model's icon path, so the
        // model holds only the part after the base. The bank drawable is passed as both
        // placeholder images.
        SvgLoader.pluck()
                .with(mActivity)
                .setPlaceHolder(R.drawable.bank,R.drawable.bank)
                .load(NetworkConstants.MAIN_BASE_URL + mCoursesList.get(position).getIconURL(), holder.aivCourse);
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, not copied, so changes the caller makes appear after the
        // adapter is notified.
        return mCoursesList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.aiv_course)
        SimpleDraweeView aivCourse;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row view is the click target, not only the icon or text.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) for a holder whose row
            // is being removed, and that value is passed on unchanged.
            recyclerItemClickListener.onRecyclerItemClicked(getAdapterPosition());
        }
    }
}
