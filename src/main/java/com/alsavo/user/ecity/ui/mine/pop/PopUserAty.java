/*
 * Lists the promoted members of one level, chosen by the intent's "type" extra. initData reads
 * type, titles the screen by it, and wires an adapter over a shared list with llEmpty as the empty
 * view. requestData sends m_id and type as request 0. onSuccess refills the list, and onFailure
 * for request 0 turns the base toast off for that one call.
 */
package com.alsavo.user.ecity.ui.mine.pop;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.PopUserAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.PopUserInfo;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 推广会员列表: the members of one level, "type" "1" (直推) or "2" (间推) as PopTeamAty sends it.
 */
public class PopUserAty extends BaseToolbarAty {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Any value but "1" gets the second-level title, and the same string is sent unchanged to
     * spreadMemList.
     */
    private String type;
    private List<PopUserInfo> list;
    private PopUserAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.pop_user_aty;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        mToolbar.setTitle("1".equals(type) ? "直推会员" : "间推会员");
        tvEmpty.setText("暂无推广会员~");
        list = new ArrayList<>();
        adapter = new PopUserAdapter(this, list, R.layout.pop_user_item);
        listview.setAdapter(adapter);
        // The empty view shows whenever the adapter has no rows, which includes the time before
        // the first answer arrives.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).spreadMemList(UserManger.getM_id(), type), 0);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // An empty level answers error: the empty view shows instead of a toast.
        if (what == 0) {
            // isShowToast is a base-class flag that super.onFailure reads.
            isShowToast = false;
        }
        super.onFailure(result, call, response, what);
        // It is restored right after the base call, so later failures of any request show their
        // toast again.
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // Clearing before adding makes a reload replace the rows instead of appending to them.
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, PopUserInfo.class));
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }
}
