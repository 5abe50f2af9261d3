/*
 * Compound view with one row of four labels: subject name, full score, highest and average.
 * setData sets the texts and also restyles the labels on every call. The subject gets a gray
 * color, and the three score labels get a mark color, a 15dp size and a bold face.
 */
package com.galvaza.teacher.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.galvaza.teacher.R;

public class SubjectScore extends ConstraintLayout {
    private Context mContext;
    private TextView mSubjectText;
    private TextView mFullText;
    private TextView mHighestText;
    private TextView mAverageText;

    public SubjectScore(Context context) {
        this(context,null);
    }

    public SubjectScore(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SubjectScore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflates into this view, so the lookups below find the layout's four labels.
        inflate(mContext, R.layout.layout_subject_score,this);

        mSubjectText = findViewById(R.id.tv_subject);
        mFullText = findViewById(R.id.tv_full);
        mHighestText = findViewById(R.id.tv_highest);
        mAverageText = findViewById(R.id.tv_average);
    }

    public void setData(String subject,String full,String highest,String average){
        mSubjectText.setText(subject);
        // Colors are resolved from the view's context through ContextCompat on each call.
        mSubjectText.setTextColor(ContextCompat.getColor(mContext,R.color.home_text_gray));

        mFullText.setText(full);
        mFullText.setTextColor(ContextCompat.getColor(mContext,R.color.home_text_mark));
        // The unit is DIP, so 15 scales with screen density but not with the user's font scale.
        mFullText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        // A null typeface with BOLD picks the default family in bold.
        mFullText.setTypeface(null, Typeface.BOLD);

        // Same styling as the full score label, so the three score labels always look alike.
        mHighestText.setText(highest);
        mHighestText.setTextColor(ContextCompat.getColor(mContext,R.color.home_text_mark));
        mHighestText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        mHighestText.setTypeface(null, Typeface.BOLD);

        // The average label is styled the same way, so all three score labels match after each
        // call.
        mAverageText.setText(average);
        mAverageText.setTextColor(ContextCompat.getColor(mContext,R.color.home_text_mark));
        mAverageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        mAverageText.setTypeface(null, Typeface.BOLD);
    }
}
