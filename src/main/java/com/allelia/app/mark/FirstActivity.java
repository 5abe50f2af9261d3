/*
 * Lets the user pick a version type before login. onCreate asks for network permission, then reads
 * the saved vertion_type from the usermark preferences; any nonzero value skips the chooser and
 * opens LoginYWYActivity with isAuto true. A click stores the picked type in the static
 * VERTION_TYPE and opens LoginYWYActivity with isAuto false. Only the tv_galvaza choice also saves
 * the type and a base URL for later launches.
 */
package com.allelia.app.mark;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.allelia.app.mark.utils.PermissionUtils;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;

/**
 * 选择版本
 */

public class FirstActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvYunpingtai;
    /**
     * 0 means nothing chosen and matches the default used when reading vertion_type. These ints
     * are what gets stored in the preferences and sent as the vertion_type extra.
     */
    public static int VERTIONTYPE_NONE = 0;//版本类型
    public static int VERTIONTYPE_YUNPINGTAI = 1;
    public static int VERTIONTYPE_DAXUEBAN = 2;
    public static int VERTIONTYPE_XINEPING = 3;
    public static int VERTIONTYPE_DAXUEBAN1_0=4;
    public static int VERTION_TYPE = VERTIONTYPE_NONE;//当前选择的版本类型
    private TextView mTvDaxueban;
    private TextView mTvXineping;
    private TextView mTvGalvaza;


    /**
     * 处理联网权限的申请结果
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked. On denial a dialog explains the need and the
        // permission is requested again right away.
        if (requestCode == PermissionUtils.REQUEST_CODE && grantResults.length > 0) {
            System.out.println("申请权限返回");
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                System.out.println("授权了，可以使用了");
            } else {
                System.out.println("用户拒绝了");
                new AlertDialog.Builder(this)
                        .setMessage("请授予应用联网权限，否则应用将无法正常启动")
                        .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                PermissionUtils.apply(PermissionUtils.INTENET,this);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        PermissionUtils.apply(PermissionUtils.INTENET,this);
        mTvYunpingtai = (TextView) findViewById(R.id.tv_yunpingtai);
        mTvDaxueban = (TextView) findViewById(R.id.tv_daxueban);
        mTvXineping = (TextView) findViewById(R.id.tv_xineping);
        mTvGalvaza = (TextView) findViewById(R.id.tv_galvaza);

        mTvYunpingtai.setOnClickListener (this);
        mTvGalvaza.setOnClickListener(this);
        mTvDaxueban.setOnClickListener(this);
        mTvXineping.setOnClickListener(this);
        int mVertion_type = (int) SharedPrefrencesUtil.getData(this, "usermark", "vertion_type", 0);
        // Both branches open the same screen, and the saved type travels as an extra. finish
        // removes the chooser from the back stack.
        if (mVertion_type != VERTIONTYPE_NONE) {
            Intent intent;
            if (mVertion_type == VERTIONTYPE_YUNPINGTAI) {
                intent = new Intent(this, LoginYWYActivity.class);//云平台版本
            } else {
                intent = new Intent(this, LoginYWYActivity.class);//大学版版本
            }
            intent.putExtra("vertion_type", mVertion_type);
            intent.putExtra("isAuto",true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, LoginYWYActivity.class);
        int id = v.getId();
        // tv_galvaza gives VERTIONTYPE_YUNPINGTAI (1), tv_yunpingtai gives VERTIONTYPE_DAXUEBAN1_0
        // (4), tv_daxueban gives 2 and tv_xineping gives 3.
        if (id == R.id.tv_galvaza) {
            VERTION_TYPE=VERTIONTYPE_YUNPINGTAI;
            SharedPrefrencesUtil.saveData(this, "usermark", "vertion_type", VERTIONTYPE_YUNPINGTAI);
            // The base is the server.url system property, or a built-in default when that is
            // unset, followed by cloudSoo/. LoginYWYActivity uses this string unchanged as
            // HttpUtil.BASEURL for type 1.
            SharedPrefrencesUtil.saveData(this,"usermark","content",System.getProperty("server.url", "http://127.0.0.1:8090/") + "cloudSoo/");
            intent = new Intent(this, LoginYWYActivity.class);
        } else if (id == R.id.tv_yunpingtai) {
            // The other three choices write nothing to the preferences here.
            VERTION_TYPE = VERTIONTYPE_DAXUEBAN1_0;
        } else if (id == R.id.tv_daxueban) {
            VERTION_TYPE = VERTIONTYPE_DAXUEBAN;
        } else if (id == R.id.tv_xineping) {
            VERTION_TYPE = VERTIONTYPE_XINEPING;
        }
        intent.putExtra("vertion_type",VERTION_TYPE);
        intent.putExtra("isAuto",false);
        // The chooser stays on the back stack, unlike the automatic path in onCreate.
        startActivity(intent);
    }
}
