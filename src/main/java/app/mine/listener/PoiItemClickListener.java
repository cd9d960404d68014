/*
 * Handles a tap on a point-of-interest row. It reads the adapter from the view holder. Only when
 * that adapter has an item listener and the holder still has a valid adapter position does it look
 * up the tapped item in the adapter's list. It then posts that item on the default EventBus and
 * finishes the activity of the fragment stored in the listener.
 */
package app.mine.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.galvonex.custom.business.mine.PoiAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * PoiItemViewHolder点击监听器
 */
public final class PoiItemClickListener implements View.OnClickListener {

    // 点击位置所在的PoiItemViewHolder
    public final PoiAdapter.ViewHolder holder;

    /**
     * 构造函数
     */
    public PoiItemClickListener
    (
            @NonNull final PoiAdapter.ViewHolder holder
    ) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        PoiAdapter adapter = this.holder.adapter;

        // 如果监听器不为空
        if (adapter.listener != null) {

            // 获取适配器中的位置
            int position = this.holder.getAdapterPosition();

            // 如果位置有效
            if (position != RecyclerView.NO_POSITION) {

                // 获取监听器
                PoiAdapter.OnItemClickListener listener = this.holder.adapter.listener;
                // 获取点击的兴趣点
                PoiItem onceItem = this.holder.adapter.poiList.get(position);
                // The listener is cast to LocationPoiItemListener only to reach its fragment; its
                // own click callback is not called here, and the selection travels through
                // EventBus instead.
                Fragment fragment = ((LocationPoiItemListener) listener).locationPoiFragment;
                // 发布选中的兴趣点并关闭当前页
                EventBus.getDefault().post(onceItem);
                fragment.getActivity().finish();
            }
        }
    }
}
