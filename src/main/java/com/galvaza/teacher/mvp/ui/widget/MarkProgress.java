/*
 * Compound view that inflates teacher name, question and average labels above a check progress
 * bar, and fills them all in one setData call. The progress caption is a string resource formatted
 * with the percent from CalculateUtil, the value and the max.
 */
package com.galvaza.teacher.mvp.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.utils.CalculateUtil;

public class MarkProgress extends ConstraintLayout {
    private Context mContext;
    private TextView mTvTeacherName;
    private TextView mTvQuestion;
    private TextView mTvAverage;
    private HorizontalProgress mHpCheckProgress;


    public MarkProgress(Context context) {
        this(context,null);
    }

    public MarkProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MarkProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflates into this view itself, so the findViewById lookups below search the new
        // children and must come after it.
        inflate(mContext,R.layout.layout_mark_progress,this);

        mTvTeacherName = findViewById(R.id.tv_teacher_name);
        mTvQuestion = findViewById(R.id.tv_question);
        mTvAverage = findViewById(R.id.tv_average);
        mHpCheckProgress = findViewById(R.id.hp_check_progress);
    }

    public void setData(String teacherName,String question,String average,int checkMax,int checkValue){
        mTvTeacherName.setText(teacherName);
        mTvQuestion.setText(question);
        mTvAverage.setText(average);

        // Max goes in before the value, since the progress bar clamps progress to its current max.
        mHpCheckProgress.setMax(checkMax);
        mHpCheckProgress.setValue(checkValue);
        // Example: value 45 of max 90 fills half the bar, and the caption gets CalculateUtil's
        // percent for 45 and 90, then 45 and 90.
        mHpCheckProgress.setText(String.format(ArmsUtils.getString(mContext,R.string.check_progress_desc),
                CalculateUtil.getPercent(checkValue,checkMax),checkValue,checkMax));
    }
}
