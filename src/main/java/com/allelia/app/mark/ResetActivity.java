/*
 * Runs the password-reset screen: the user types an account name and a new password twice, and
 * clickConfirm checks the input before choosing one of two reset requests by the stored
 * "vertion_type". resetPsw posts the project id, the stored teacher id, the old password from the
 * launching Intent and the new password through getApiInterfaceTo. On flag "1" it chains into
 * login with the new password, which saves the session values under "usermark" and opens
 * AllocatingTaskctivity. resetPsw1 sends the same fields without the project id through
 * getApiInterface, and on success opens LoginYWYActivity. The account field only accepts CJK and
 * punctuation characters, up to 18 of them.
 */
package com.allelia.app.mark;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.LoginBean;
import com.allelia.app.mark.model.ResetPswd1Bean;
import com.allelia.app.mark.model.ResetPswdBean;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.LimitEditText;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ResetActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout activityreset;
    private Button quitbtn;
    private EditText pswet;
    private ImageView pswiv;
    private EditText rpswet;
    private ImageView rpswiv;
    private LimitEditText accountet;
    private ImageView accountiv;
    /**
     * password holds the first entry and mNewPassword the confirmation; clickConfirm fills both
     * and mTeacherName on each attempt.
     */
    private String name;
    private String password;
    /**
     * Taken from the launching Intent's "password" extra each time a reset request is built, and
     * sent as the current password.
     */
    private String oldPassword;
    private Toolbar resettool;
    private String mTeacherName;
    private String mNewPassword;
    /**
     * Read from the "projectid" extra in initView; it may stay null if the extra is absent.
     */
    private String mProjectId;
    /**
     * Holds the "lsh" value returned by a successful login, which is then persisted.
     */
    private String mlsd;
    private TextView mTvBack;
    private String mNodeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        initView();
    }

    private void initView() {
        activityreset = (LinearLayout) findViewById(R.id.activity_reset);
        quitbtn = (Button) findViewById(R.id.quit_btn);
        pswet = (EditText) findViewById(R.id.psw_et);
        pswiv = (ImageView) findViewById(R.id.psw_iv);
        rpswet = (EditText) findViewById(R.id.rpsw_et);
        rpswiv = (ImageView) findViewById(R.id.rpsw_iv);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        accountet = (LimitEditText) findViewById(R.id.account_et);
        accountiv = (ImageView) findViewById(R.id.account_iv);
        resettool = (Toolbar) findViewById(R.id.reset_tool);
        quitbtn.setOnClickListener(this);
        // The project id and node URL are read once here and reused by resetPsw and login.
        if (getIntent() != null) {
            mProjectId = getIntent().getStringExtra("projectid");
            mNodeUrl = getIntent().getStringExtra("nodeurl");
        }
        pswet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Each focus listener in this method moves the cursor to the end of the
                    // existing text when the field gains focus.
                    pswet.setSelection(pswet.getText().toString().length());
                }
            }
        });
        rpswet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rpswet.setSelection(rpswet.getText().toString().length());
                }
            }
        });
        rpswet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the confirmation field runs the same validation and request as
                // the button, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clickConfirm();
                    return true;
                }
                return false;
            }
        });
        accountet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    accountet.setSelection(accountet.getText().toString().length());
                }
            }
        });
        // setFilters replaces the field's filter array; the character filter runs first, then
        // input is capped at 18 characters.
        accountet.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(18)});
    }

    /**
     * Rejects an entire insertion if any character in it fails isChinese: returning "" inserts
     * nothing, and null keeps the input as typed. For example, pasting "张a" inserts nothing
     * because 'a' is outside the accepted blocks.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!isChinese(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Accepts characters from the listed Unicode blocks, which include general and CJK punctuation
     * and the halfwidth/fullwidth forms, so a fullwidth 'Ａ' passes but an ASCII 'A' does not.
     */
    private boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    private void resetPsw() {
        // The teacher id comes from preferences, defaulting to an empty string, not from the typed
        // account name.
        final String teacherId = (String) SharedPrefrencesUtil.getData(this, "usermark", "teacherid", "");
        oldPassword = getIntent().getStringExtra("password");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("projectid", mProjectId);
            jsonObject.put("teacherid", teacherId);
            jsonObject.put("password", oldPassword);
            jsonObject.put("username", mTeacherName);
            jsonObject.put("newpassword", mNewPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance().getApiInterfaceTo().getResetPsw(jsonObject.toString()).enqueue(new CallbackImple<ResetPswdBean>() {
            @Override
            public void onSuccess(Call<ResetPswdBean> call, ResetPswdBean response) {
                String msg = response.getMsg();
                String flag = response.getFlag();
                // Flag "1" marks success, and only then does the app log in again with the new
                // password; any other flag shows the server's message.
                if (response != null && response.getFlag().equals("1")) {
                    // Logging in immediately uses the stored teacher id and the new password, so
                    // the user does not have to sign in again.
                    login(teacherId, mNewPassword);
                } else {
                    ToastUtils.showText(ResetActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Call<ResetPswdBean> call, Throwable t) {
                ToastUtils.showText(ResetActivity.this, "网络连接错误");
            }
        });
    }

    private void login(final String teacherId, String pswd) {
        // The loading indicator is hidden in both callbacks, so it closes on success, server
        // failure and network error alike.
        showLoading();
        JSONObject json = new JSONObject();
        try {
            json.put("projectid", mProjectId);
            json.put("teacherid", teacherId);
            json.put("password", pswd);
            json.put("type", "login");
            json.put("nodeurl", mNodeUrl);
            json.put("yzm", "9527");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance().getApiInterfaceTo().getloginInfo(json.toString()).enqueue(new CallbackImple<LoginBean>() {

            @Override
            public void onSuccess(Call<LoginBean> call, LoginBean response) {
                hideLoading();
                // On success each non-null session value is written to "usermark" before
                // AllocatingTaskctivity starts, so the next screen can read them from preferences.
                if (response.getFlag().equals("1")) {
                    mlsd = response.getLsh();
                    if (mProjectId != null) {
                        SharedPrefrencesUtil.saveData(ResetActivity.this, "usermark", "projectid", mProjectId);
                    }
                    if (teacherId != null) {
                        SharedPrefrencesUtil.saveData(ResetActivity.this, "usermark", "teacherid", teacherId);
                    }
                    if (mlsd != null) {
                        SharedPrefrencesUtil.saveData(ResetActivity.this, "usermark", "lsh", mlsd);
                    }
                    Intent intent = new Intent(ResetActivity.this, AllocatingTaskctivity.class);
                    intent.putExtra("projectId", mProjectId);
                    intent.putExtra("teacherid", teacherId);
                    startActivity(intent);
                    // Finishing removes the reset screen, so Back from the task screen does not
                    // return here.
                    finish();
                } else {
                    ToastUtils.showText(ResetActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Call<LoginBean> call, Throwable t) {
                hideLoading();
                ToastUtils.showText(ResetActivity.this, "网络连接错误");
            }
        });
    }

    @Override
    public void onClick(View v) {
        clickConfirm();
    }

    private void clickConfirm() {
        mTeacherName = accountet.getText().toString().trim();
        password = pswet.getText().toString().trim();
        mNewPassword = rpswet.getText().toString().trim();
        // The checks stop at the first failure in order: empty name, then length, then mismatch.
        if (mTeacherName.equals("")) {
            ToastUtils.showText(this, "用户名不能为空");
            return;
        }
        // Only the first entry is length-checked; the equality check below forces the confirmation
        // to the same length. For example, "abc" fails here, and "abcdef" against "abcdeg" fails
        // the mismatch check.
        if (password.length() > 16 || password.length() < 6) {
            ToastUtils.showText(this, "请输入6-16位密码");
            return;
        }
        if (!mNewPassword.equals(password)) {
            ToastUtils.showText(this, "密码不一致");
            return;
        }
        // An unset preference reads as 0; only the VERTIONTYPE_YUNPINGTAI value takes the
        // resetPsw1 path.
        int vertionType = (int) SharedPrefrencesUtil.getData(this, "usermark", "vertion_type", 0);
        if (vertionType == FirstActivity.VERTIONTYPE_YUNPINGTAI) {
            resetPsw1();
        } else {
            resetPsw();
        }
    }


    /**
     * Unlike resetPsw, this sends no project id, does not log in again and does not finish this
     * screen after launching LoginYWYActivity with isAuto false.
     */
    private void resetPsw1() {
        final String teacherId = (String) SharedPrefrencesUtil.getData(this, "usermark", "teacherid", "");
        oldPassword = getIntent().getStringExtra("password");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("teacherid", teacherId);
            jsonObject.put("password", oldPassword);
            jsonObject.put("username", mTeacherName);
            jsonObject.put("newpassword", mNewPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance().getApiInterface().getResetPswYwy(jsonObject.toString()).enqueue(new CallbackImple<ResetPswd1Bean>() {
            @Override
            public void onSuccess(Call<ResetPswd1Bean> call, ResetPswd1Bean response) {
                String msg = response.getMsg();
                String flag = response.getFlag();
                if (response != null && response.getFlag().equals("1")) {
                    Intent intent = new Intent(ResetActivity.this, LoginYWYActivity.class);
                    intent.putExtra("isAuto", false);
                    startActivity(intent);
                } else {
                    ToastUtils.showText(ResetActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Call<ResetPswd1Bean> call, Throwable t) {
                ToastUtils.showText(ResetActivity.this, "网络连接错误");
            }
        });
    }
}
