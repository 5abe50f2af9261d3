/*
 * Teacher login screen. onCreate points HttpUtil at the base URL saved in the usermark preferences
 * before any request is built. initView wires the password field and the show/hide checkbox, and
 * login validates the input and sends it through HttpUtil's API interface. A successful reply
 * leads either to ResetActivity when the server asks for a password change, or to
 * YSelectProjectActivity with the returned project list. Two back presses within 2000 ms leave the
 * app.
 */
package com.allelia.app.mark;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.app.mark.http.APIInterface;
import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.LoginYwyBean;
import com.allelia.app.mark.utils.ExceptionHandle;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.StringEmptyUtil;
import com.allelia.app.mark.utils.ToastUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 版本一:登录
 */
public class LoginYWYActivity extends BaseActivity implements View.OnClickListener {

    private Button loginbtn;
    private TextView setting;
    private String account, password;
    private EditText accountet, pswet;
    private Intent mIntent;
    private int mVertion_type;
    private String mlsd;
    private CheckBox mCbYanjing;
    private APIInterface mApiInterface;
    private String msg;
    private String mContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_ywy);
        // An empty string means no base was saved, so HttpUtil.BASEURL is left as it was.
        String content = (String) SharedPrefrencesUtil.getData(this, "usermark", "content", "");
        if (!content.equals("")) {
            // This local shadows the field of the same name, which initView fills from the same
            // key.
            int mVertion_type = (int) SharedPrefrencesUtil.getData(this, "usermark", "vertion_type", 0);
            // With a saved base B, type 1 uses B unchanged and type 2 uses B + "/MarkService/".
            // Any other type leaves BASEURL alone, but the interface is still rebuilt.
            if (mVertion_type == FirstActivity.VERTIONTYPE_YUNPINGTAI) {
                HttpUtil.BASEURL = content;
            } else if ((mVertion_type == FirstActivity.VERTIONTYPE_DAXUEBAN)) {
                HttpUtil.BASEURL = content + "/MarkService/";

            }
            // the login service is built from BASEURL: rebuild it
            HttpUtil.getInstance().clearApiInterface();
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

        loginbtn = (Button) findViewById(R.id.login_btn);
        setting = (TextView) findViewById(R.id.setting_tv);
        pswet = (EditText) findViewById(R.id.psw_et);
        accountet = (EditText) findViewById(R.id.account_et);
        mCbYanjing = (CheckBox) findViewById(R.id.cb_yanjing);

        loginbtn.setOnClickListener(this);
        setting.setOnClickListener(this);
        mIntent = getIntent();
        mVertion_type = (int) SharedPrefrencesUtil.getData(this, "usermark", "vertion_type", 0);
        // The keyboard's Done action on the password field runs the same login as the button;
        // returning true marks the action handled.
        pswet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
        mCbYanjing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pswet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    pswet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                pswet.setSelection(pswet.getText().toString().length());
            }
        });

        // Places the caret after any text already in the field, such as a password set in
        // onResume.
        pswet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pswet.setSelection(pswet.getText().toString().length());
                }
            }
        });
    }

    private void login() {
        // Both fields are trimmed, so spaces around the input neither count toward the length nor
        // reach the server.
        account = accountet.getText().toString().trim();
        password = pswet.getText().toString().trim();
        if (StringEmptyUtil.isEmpty(account)) {
            ToastUtils.showText(LoginYWYActivity.this, "教师账号不能为空");
        } else if (StringEmptyUtil.isEmpty(password)) {
            ToastUtils.showText(LoginYWYActivity.this, "密码不能为空");
        } else if (password.length() > 16 || password.length() < 6) {
            ToastUtils.showText(LoginYWYActivity.this, "请输入6-16位密码");
        } else {
            // The typed account is saved before the request, so it stays stored even when login
            // fails. A successful reply overwrites it with the server's teacherid.
            SharedPrefrencesUtil.saveData(LoginYWYActivity.this, "usermark", "teacherid", account);
            JSONObject json = new JSONObject();
            try {
                json.put("teacherid", account);
                json.put("password", password);
                json.put("yzm", "9527");
                json.put("version", "19.4.19");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.getInstance().getApiInterface().getloginInfos(json.toString())
                    .enqueue(new CallbackImple<LoginYwyBean>() {
                        @Override
                        public void onError(Call<LoginYwyBean> call, Throwable t) {
                            // Any failure of the call is shown as the message ExceptionHandle
                            // derives from it.
                            ToastUtils.showText(LoginYWYActivity.this, ExceptionHandle.handleException(t).message);
                        }

                        @Override
                        public void onSuccess(Call<LoginYwyBean> call, LoginYwyBean response) {
                            msg = response.getMsg();
                            String flag = response.getFlag();
                            // The null checks come first, so a missing flag or msg cannot throw.
                            // Only flag "1" counts as success.
                            if (null != flag && flag.equals("1")) {
                                // Clearing isMarkExits keeps AllocatingTaskctivity from closing
                                // itself on its next restart.
                                SharedPrefrencesUtil.saveData(LoginYWYActivity.this, "usermark", "isMarkExits", false);
                                if (null != msg && msg.equals("changepwd")) {
                                    Intent reIntent = new Intent(LoginYWYActivity.this, ResetActivity.class);
                                    // the old password the reset screen sends, kept out of the preferences
                                    reIntent.putExtra("password", password);
                                    startActivity(reIntent);
                                } else {
                                    SharedPrefrencesUtil.saveData(LoginYWYActivity.this, "usermark", "teacherid", response.getTeacherid());
                                    Intent intent = new Intent(LoginYWYActivity.this, YSelectProjectActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("list", (Serializable) response.getProjectList());
                                    intent.putExtras(bundle);
                                    // This screen is not finished on success, so going back from
                                    // the next screen returns here.
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtils.showText(LoginYWYActivity.this, response.getMsg());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the pwd extra of the starting intent on every resume, and a non-empty value is
        // placed in the password field.
        String str = getIntent().getStringExtra("pwd");
        if (null != str && !str.equals("")) {
            pswet.setText(str);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_btn) {
            login();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private long mBackKeyPressedTimes = 0;

    @Override
    public void onBackPressed() {
        // The first press stores the time and shows a hint; a second press within 2000 ms finishes
        // and calls AppExit. Presses at 10000 and 11500 exit, while presses at 10000 and 12500
        // only reset the stored time to 12500.
        boolean isDoubleClick = true;
        if (isDoubleClick) {
            long curTime = SystemClock.uptimeMillis();
            if ((curTime - mBackKeyPressedTimes) < 2000) {
                finish();
                AppManager.getAppManager().AppExit();
            } else {
                mBackKeyPressedTimes = curTime;
                ToastUtils.showText(this, "再次点击退出");
            }
        } else {
            finish();
        }
    }
}
