/*
 * Compound view showing a subject name with two progress bars, one for scanning and one for
 * checking, filled by one setData call. Each bar gets its max and value. Its caption is the
 * formatted percent, value and max, unless isDtUnion is 1; then both captions are blanked while
 * the bars still fill.
 */
package com.galvaza.teacher.mvp.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.utils.CalculateUtil;

public class SubjectProgress extends ConstraintLayout {
    private Context mContext;
    private TextView mSubject;
    private HorizontalProgress mHpScanProgress;
    private HorizontalProgress mHpCheckProgress;


    public SubjectProgress(Context context) {
        this(context,null);
    }

    public SubjectProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SubjectProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflation must come first, because the three lookups below search the children it adds.
        inflate(mContext,R.layout.layout_subject_progress,this);

        mSubject = findViewById(R.id.tv_subject);
        mHpScanProgress = findViewById(R.id.hp_scan_subject);
        mHpCheckProgress = findViewById(R.id.hp_check_subject);
    }

    public void setData(String subject, int scanMax, int scanValue, int checkMax, int checkValue,int isDtUnion){
        mSubject.setText(subject);

        // Max is set before the value so the value is clamped against the new max, not an old one.
        mHpScanProgress.setMax(scanMax);
        mHpScanProgress.setValue(scanValue);
        // Any isDtUnion other than 1, including 0 or 2, shows the caption.
        if(isDtUnion != 1) {
            mHpScanProgress.setText(String.format(ArmsUtils.getString(mContext, R.string.home_progress_desc),
                    CalculateUtil.getPercent(scanValue, scanMax), scanValue, scanMax));
        }
        else {
            // Setting an empty caption replaces any caption left from an earlier call.
            mHpScanProgress.setText("");
        }

        // Same order as the scan bar: max first, then value, then caption.
        mHpCheckProgress.setMax(checkMax);
        mHpCheckProgress.setValue(checkValue);

        if(isDtUnion != 1) {
            mHpCheckProgress.setText(String.format(ArmsUtils.getString(mContext, R.string.home_progress_desc),
                    CalculateUtil.getPercent(checkValue, checkMax), checkValue, checkMax));
        }else {
            mHpCheckProgress.setText("");
        }
    }
}
