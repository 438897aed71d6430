/*
 * Shows the videos marked as collected in the local VideoDatabase as a two-column staggered grid.
 * init builds the adapter first and then loads the list and attaches listeners, since both later
 * steps use the adapter field. Tapping an item opens the video player. Tapping its collectImg view
 * asks for confirmation; on confirm the entry is un-collected by id and the whole list is reloaded
 * from the database. An empty result clears the adapter and shows an inflated empty view.
 */
package com.rallalio.costengineer.ui.collect;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallalio.costengineer.R;
import com.rallalio.costengineer.VideoPlayActivity;
import com.rallalio.costengineer.bean.HomeListResponse;
import com.rallalio.costengineer.dao.VideoDatabase;
import com.rallalio.costengineer.databinding.FragmentDashboardBinding;
import com.rallalio.costengineer.dialog.TipsDialog;
import com.rallalio.mylibrary.base.BaseFragment;

import java.util.List;

public class CollectFragment extends BaseFragment<FragmentDashboardBinding> {

    /**
     * Created in initRecycleView and null until then, so init must call that method before
     * anything touches the adapter.
     */
    private CollectAdapter collectAdapter;

    @Override
    protected void init() {
        initRecycleView();
        getCollectList();
        initListener();
    }

    private void initListener() {
        collectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.collectImg) {
                    showDeleteDialog(collectAdapter.getItem(position));
                }
            }
        });
        collectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VideoPlayActivity.goToVideoPlayActivity(requireActivity(), collectAdapter.getItem(position));
            }
        });
    }

    private void showDeleteDialog(HomeListResponse.InfoBean.DataBean dataBean) {
        TipsDialog tipsDialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void sureIsClick() {
                // The row is changed by id, and getCollectList then re-reads everything so the
                // grid and the empty view match the database.
                VideoDatabase.getInstance(requireActivity()).getVideoDao().unCollectVideoById(dataBean.getId());
                getCollectList();
            }

            @Override
            public void cancelIsClick() {

            }
        });
        tipsDialog.setSureText("确认");
        tipsDialog.setCancelText("取消");
        tipsDialog.show(getParentFragmentManager(), "unCollect");
    }

    private void initRecycleView() {
        collectAdapter = new CollectAdapter();
        binding.recycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recycleView.setAdapter(collectAdapter);
    }

    /**
     * Reads the database directly within this call; a null result and a zero-size result are
     * handled the same way, as an empty list.
     */
    private void getCollectList() {
        List<HomeListResponse.InfoBean.DataBean> data = VideoDatabase.getInstance(requireActivity()).getVideoDao().getCollectVideoListByAll();
        if (data == null || data.size() == 0) {
            // Clearing the data first matters after the last item is un-collected; otherwise the
            // removed card would stay on screen behind the empty view.
            collectAdapter.setList(null);
            collectAdapter.setEmptyView(getEmptyView());
        } else {
            collectAdapter.setList(data);
        }
    }

    private View getEmptyView() {
        // Inflated against the grid with attachToRoot false, so layout params come from the parent
        // while the adapter does the attaching.
        return LayoutInflater.from(requireActivity()).inflate(R.layout.collect_empty_view, binding.recycleView, false);
    }
}
