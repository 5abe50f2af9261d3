/*
 * Lists the paper roles available to a teacher and opens the marking screen for the one tapped.
 * initView sets up a vertical list, takes the teacher id from the Intent and calls hero, which
 * posts that id and the stored project id to getRoleList. Only the first data entry's paperrole
 * list is shown, after entries without an item id are dropped. Tapping a row passes that role's
 * ids to MarkYWYActivity. When the user comes back to this screen, it closes itself if the
 * "isMarkExits" preference is set.
 */
package com.allelia.app.mark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allelia.app.mark.adapter.HeroAdapter;
import com.allelia.app.mark.http.APIInterface;
import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.RoleBean;
import com.allelia.app.mark.recycleview.BaseAdapter;
import com.allelia.app.mark.utils.ExceptionHandle;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.DividerItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SelectActivity extends BaseActivity {

    /**
     * Filled only by a successful role request; it stays null until then.
     */
    private List<RoleBean.DataEntity.PaperroleEntity> mData;
    private RecyclerView rcView;
    private Context mContent;
    private String mTeacherId;
    private String mItemid;
    private String mPaperid;
    private String mMarkRoleId;
    private String mProjectId;
    private String mTeachername;
    private APIInterface mApiInterface;
    private String mItemname;
    private String mRoleId;
    private String mItemflags;
    private TextView mTvBack;
    /**
     * Read from preferences in initView and again on each row tap.
     */
    private int mVertion_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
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
        mVertion_type = (int) SharedPrefrencesUtil.getData(mContent, "usermark", "vertion_type", 0);
        // The role request is only sent when a launching Intent exists.
        if (getIntent() != null) {
            mTeacherId = getIntent().getStringExtra("teacherid");
            hero();
        }
    }

    private void hero() {
        JSONObject json = new JSONObject();
        try {
            json.put("teacherid", mTeacherId);
            // The project id comes from preferences here, while the one forwarded to the marking
            // screen comes from the response.
            json.put("projectid", SharedPrefrencesUtil.getData(mContent, "usermark", "projectid", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance().getApiInterfaceTo().getRoleList(json.toString()).enqueue(new CallbackImple<RoleBean>() {
            @Override
            public void onError(Call<RoleBean> call, Throwable t) {
                // A network or parse failure is turned into a readable message by ExceptionHandle
                // and shown as a toast.
                ToastUtils.showText(mContent, ExceptionHandle.handleException(t).message);
            }

            @Override
            public void onSuccess(Call<RoleBean> call, RoleBean response) {
                Logger.e(response.toString());
                // An empty or missing data array leaves the list without an adapter.
                if (response.getData() != null && response.getData().size() > 0) {
                    mData = response.getData().get(0).getPaperrole();
                    if (mData != null) {
                        // Walks backwards so that removing an entry does not shift indices still
                        // to be visited. For example, with [a, "", b]: i=2 keeps b, i=1 removes
                        // the empty one, and i=0 keeps a.
                        for (int i = mData.size() - 1; i >= 0; i--) {
                            if (mData.get(i).getItemid() == null || mData.get(i).getItemid().equals("")) {
                                mData.remove(i);
                            }
                        }
                    }
                    mTeachername = response.getTeachername();
                    // The project id is taken from the first data entry and sent to every row's
                    // marking screen.
                    mProjectId = response.getData().get(0).getProjectid();
                    // If every entry was dropped, no adapter is set and the screen shows an empty
                    // list.
                    if (mData != null && mData.size() > 0) {
                        HeroAdapter heroAdapter = new HeroAdapter(mContent, mData);
                        heroAdapter.notifyDataSetChanged();
                        rcView.setAdapter(heroAdapter);
                        heroAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<RoleBean.DataEntity.PaperroleEntity>() {
                            @Override
                            public void onCustomItemClick(RoleBean.DataEntity.PaperroleEntity item, int position) {
                                // Each tap copies the role's fields into the activity's fields
                                // before building the Intent, so they hold the most recently
                                // tapped role.
                                RoleBean.DataEntity.PaperroleEntity paperroleBean = item;
                                mItemid = paperroleBean.getItemid();
                                mPaperid = paperroleBean.getPaperid();
                                mMarkRoleId = paperroleBean.getMarkrole();
                                mItemname = paperroleBean.getItemname();
                                mRoleId = paperroleBean.getRoleid();
                                mItemflags = paperroleBean.getItemflags();
                                mVertion_type = (int) SharedPrefrencesUtil.getData(mContent, "usermark", "vertion_type", 0);
                                Intent roIntent = new Intent(mContent, MarkYWYActivity.class);
                                roIntent.putExtra("teacherid", mTeacherId);
                                roIntent.putExtra("itemid", mItemid);
                                roIntent.putExtra("paperid", mPaperid);
                                roIntent.putExtra("markrole", mMarkRoleId);
                                roIntent.putExtra("projectid", mProjectId);
                                roIntent.putExtra("teachername", mTeachername);
                                roIntent.putExtra("itemname", mItemname);
                                roIntent.putExtra("roleid", mRoleId);
                                roIntent.putExtra("Itemflags", mItemflags);
                                startActivity(roIntent);
                            }
                        });
                    }

                }

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads a flag stored under "usermark" that defaults to false; when it is true, returning
        // to this screen closes it instead of showing it again.
        boolean isMarkExits = (boolean) SharedPrefrencesUtil.getData(mContent, "usermark", "isMarkExits", false);
        if (isMarkExits) {
            finish();
        }
    }
}
