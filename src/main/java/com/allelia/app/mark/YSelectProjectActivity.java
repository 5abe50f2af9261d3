/*
 * Shows a list of projects passed in by the launching screen and starts task allocation for the
 * one tapped. The list arrives as a serializable "list" extra and is bound to a ProjectAdapter
 * with no network request. On tap, the marking base URL in HttpUtil.MARKURL is chosen, HttpUtil's
 * interface is cleared and getOtherRetrofit is called. The project id and lsh are stored under
 * "usermark" before AllocatingTaskctivity opens.
 */
package com.allelia.app.mark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allelia.app.mark.adapter.ProjectAdapter;
import com.allelia.app.mark.http.APIInterface;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.LoginYwyBean;
import com.allelia.app.mark.model.RoleBean;
import com.allelia.app.mark.recycleview.BaseAdapter;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.view.DividerItemDecoration;

import java.util.List;

public class YSelectProjectActivity extends BaseActivity {

    private List<RoleBean.DataEntity.PaperroleEntity> mData;
    private RecyclerView rcView;
    private Context mContent;
    private String mTeacherId;
    private String mProjectId;
    private APIInterface mApiInterface;
    private TextView mTvBack;
    private List<LoginYwyBean.ProjectListEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yselect_project);
        initView();
    }

    private void initView() {
        mContent = this;
        rcView = (RecyclerView) findViewById(R.id.rc_view);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rcView.addItemDecoration(new DividerItemDecoration(mContent, DividerItemDecoration.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcView.setLayoutManager(manager);
        if (getIntent() != null) {
            mTeacherId = getIntent().getStringExtra("teacherid");
            // An unchecked cast: the extra is assumed to be a list of ProjectListEntity.
            list = (List<LoginYwyBean.ProjectListEntity>) getIntent().getSerializableExtra("list");
            project(list);
        }
    }

    private void project(List<LoginYwyBean.ProjectListEntity> list) {
        // A missing list leaves the screen without an adapter, showing no rows.
        if (list != null) {
            ProjectAdapter projectAdapter = new ProjectAdapter(mContent, list);
            projectAdapter.notifyDataSetChanged();
            rcView.setAdapter(projectAdapter);
            projectAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<LoginYwyBean.ProjectListEntity>() {
                @Override
                public void onCustomItemClick(LoginYwyBean.ProjectListEntity item, int position) {
                    Intent intent = new Intent(YSelectProjectActivity.this, AllocatingTaskctivity.class);
                    int mVertion_type = (int) SharedPrefrencesUtil.getData(YSelectProjectActivity.this, "usermark", "vertion_type", 0);
                    String baseUrl = (String) SharedPrefrencesUtil.getData(YSelectProjectActivity.this, "usermark", "content", "");
                    // The stored "content" URL is used only when the version type is
                    // VERTIONTYPE_DAXUEBAN and the value is non-empty. For example, DAXUEBAN with
                    // content "" falls back to the project's own markurl.
                    if (mVertion_type == FirstActivity.VERTIONTYPE_DAXUEBAN && !baseUrl.equals("")) {
                        HttpUtil.MARKURL = baseUrl;
                    } else {
                        HttpUtil.MARKURL = item.getMarkurl();
                    }
                    // Both calls come after MARKURL is set, clearing first and then calling
                    // getOtherRetrofit.
                    HttpUtil.getInstance().clearApiInterfaceTo();
                    HttpUtil.getInstance().getOtherRetrofit();
                    // Null values are not written, so an earlier stored project id or lsh stays in
                    // place.
                    if (item.getPROJECTID() != null) {
                        SharedPrefrencesUtil.saveData(YSelectProjectActivity.this, "usermark", "projectid", item.getPROJECTID());
                    }
                    if (item.getLsh() != null) {
                        SharedPrefrencesUtil.saveData(YSelectProjectActivity.this, "usermark", "lsh", item.getLsh());
                    }
                    intent.putExtra("projectId", item.getPROJECTID());
                    // The teacher id comes from preferences, defaulting to an empty string, not
                    // from the "teacherid" extra read in initView.
                    intent.putExtra("teacherid", (String) SharedPrefrencesUtil.getData(YSelectProjectActivity.this, "usermark", "teacherid", ""));
                    startActivity(intent);
                }
            });
        }

    }

}
