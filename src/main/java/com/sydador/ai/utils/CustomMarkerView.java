package com.sydador.ai.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.sydador.ai.R;

/**
 * The marker a chart shows above a tapped bar: the bar's value in the layout given. The layout
 * holds a TextView with the id tvContent.
 */
public class CustomMarkerView extends MarkerView {

    private final TextView tvContent;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float value = e.getY();
        tvContent.setText(value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value));
        super.refreshContent(e, highlight);
    }
}
