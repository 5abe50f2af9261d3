/*
 * Compound view with a teacher name above a check progress bar. One setData call fills the bar and
 * writes its caption as the percent, value and max, formatted from a string resource.
 */
package com.galvaza.teacher.mvp.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.utils.CalculateUtil;

public class TeacherProgress extends ConstraintLayout {
    private Context mContext;

    private TextView mTeacherName;
    private HorizontalProgress mHpCheckProgress;


    public TeacherProgress(Context context) {
        this(context, null);
    }

    public TeacherProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflates into this view, so the two lookups that follow find its children.
        inflate(mContext, R.layout.layout_teacher_progress, this);
        mTeacherName = findViewById(R.id.tv_teacher_name);
        mHpCheckProgress = findViewById(R.id.hp_check_progress);
    }

    public void setData(String teacherName, int checkMax, int checkValue) {
        mTeacherName.setText(teacherName);

        // Example: max 200 and value 50 fill a quarter of the bar. The caption gets
        // CalculateUtil's percent for 50 of 200, then 50 and 200. Max comes first so the value is
        // not clamped to an old max.
        mHpCheckProgress.setMax(checkMax);
        mHpCheckProgress.setValue(checkValue);
        mHpCheckProgress.setText(String.format(ArmsUtils.getString(mContext, R.string.check_progress_desc),
                CalculateUtil.getPercent(checkValue, checkMax), checkValue, checkMax));
    }

}
