package org.garrorio.app.control.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * A list (recycler_main) loaded page by page, text_empty showing while it has no rows.
 * -1 加载第一页, 1 加载下一页 (PageScrollListener): the subclass makes the call for page in loadInBackground
 * and reads its data in addPage.
 */
public abstract class PagedListFragment<T> extends BaseFragment {

    protected BaseInfo response;
    protected Gson gson;
    protected int page;// 下一次加载的页数
    boolean hasMore;// 是否还有下一页
    protected List<T> items;
    LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;
    private TextView emptyText;

    /**
     * The list's adapter.
     */
    protected abstract RecyclerView.Adapter newAdapter(LayoutInflater inflater);

    /**
     * Adds the rows of one page's data to items and returns the number of pages.
     */
    protected abstract int addPage(String data);

    /**
     * Shows items in the list's adapter.
     */
    protected abstract void showItems();

    @Override
    public void bindListeners() {
        recyclerView.addOnScrollListener(new PageScrollListener(this));
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newAdapter(inflater));
    }

    @Override
    public void initData(Bundle data) {
        gson = new Gson();
        items = new ArrayList<T>();
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_main);
        emptyText = (TextView) rootView.findViewById(R.id.text_empty);
    }

    @Override
    public void onLoadFinished(int position) {
        if (200 != response.getCode()) {
            DialogHelper.showToast(getActivity(), response.getMessage());
        } else {
            if (-1 == position) items = new ArrayList<T>();
            int totalPage = addPage(response.getData());
            hasMore = page < totalPage;
            if (hasMore) ++page;
            showItems();
        }
        emptyText.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadResult(int position, Bundle data) {

    }

    @Override
    public void onPreLoad(int position) {
        // 加载期间不再触发下一页
        hasMore = false;
        if (-1 == position) page = 1;
    }

    @Override
    public void releaseResources() {

    }
}
