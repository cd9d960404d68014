/*
 * Shows a fixed two-column grid of four menu entries built in code, each with a round icon loaded
 * by Glide, under the title set in initData. initData sets the title and then calls initAdapter,
 * which fills menuListData0, sets up the grid and attaches the adapter to binding.recycleview.
 * Tapping any entry opens ShopListlFragment in a container activity with no arguments, so that
 * list runs with its default filters.
 */
package com.galvonex.custom.business.home;

import com.galvonex.custom.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.common.MyGridLayoutManager;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.data.bean.MenuListBean;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.ui.view.GridSpacingItemDecoration;
import com.galvonex.custom.utils.UnitConverterUtils;

import app.databinding.SearchBinding;
import app.databinding.MenuItemBinding3;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TypeOnelistFragment extends BasicFragment<SearchBinding, ToolbarViewModel> {


    private BaseBindingAdapter<MenuListBean, MenuItemBinding3> adapter0;
    // 菜单数据列表
    private List<MenuListBean> menuListData0 = new ArrayList<>();


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    // 初始化菜单适配器
    public void initAdapter() {


        // initAdapter must run only once per view, because each call appends the same four entries
        // to menuListData0 and a second call would show each entry twice. The setters carry
        // display text here, for example a price string in the category ID.
        MenuListBean item1 = new MenuListBean();
        item1.setName("旧货市场");
        item1.setCode("距离本小区1km");
        item1.setLinkType("商品/服务");
        item1.setCategoryId("¥20.0");
        menuListData0.add(item1);

        MenuListBean item2 = new MenuListBean();
        item2.setName("宠物市场");
        item2.setCode("距离本小区1km");
        item2.setLinkType("商品/服务");
        item2.setCategoryId("¥20.0");
        menuListData0.add(item2);

        MenuListBean item3 = new MenuListBean();
        item3.setName("房屋出租");
        item3.setCode("距离本小区1km");
        item3.setLinkType("商品/服务");
        item3.setCategoryId("¥20.0");
        menuListData0.add(item3);

        MenuListBean item4 = new MenuListBean();
        item4.setName("车位租告");
        item4.setCode("距离本小区1km");
        item4.setLinkType("商品/服务");
        item4.setCategoryId("¥20.0");
        menuListData0.add(item4);


        binding.recycleview.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both spacings are given in dp and converted to pixels before they reach the item
        // decoration.
        int spacing = UnitConverterUtils.dip2px(getActivity(), 22);
        int spaceOut = UnitConverterUtils.dip2px(getActivity(), 30);


        // 初始化适配器
        (adapter0 = new BaseBindingAdapter<MenuListBean, MenuItemBinding3>(getContext(), menuListData0, R.layout.item_type_one_list) {
            @Override
            public void onBindViewHolder(BaseBindingVH<MenuItemBinding3> holder, int position) {
                super.onBindViewHolder(holder, position);

                MenuItemBinding3 mHomeListBinding = holder.getBinding();
                // Only the icon is bound in code. The entries above set no icon URL, so Glide gets
                // a null model and keeps the placeholder, and CircleCrop crops any loaded image to
                // a circle.
                Glide
                        .with(TypeOnelistFragment.this.getContext())
                        .load(menuListData0.get(position).getIconUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_no_jdp_placeholder_foreground))
                        .apply(new RequestOptions().transform(new CircleCrop()))
                        .into(mHomeListBinding.iv);

            }
        }).setItemPresenter(new BaseItemPresenter() {
            @Override
            public void onItemClick(Object item, int position) {
                // The tapped entry is cast but not used, so every entry opens the same store list
                // without arguments.
                MenuListBean model = (MenuListBean) item;
                startContainerActivity(ShopListlFragment.class.getCanonicalName());
            }

            @Override
            public boolean onItemLongClick(Object item, int position) {
                // Returning false leaves the long press unconsumed.
                MenuListBean model = (MenuListBean) item;
                return false;
            }
        });

        // The first argument, 2, matches the grid's span count set below. Index -1 appends the
        // decoration after any decorations already present.
        binding.recycleview.addItemDecoration(new GridSpacingItemDecoration(2, spaceOut, spacing, false), -1);

        //RecyclerView 自适应高度
        binding.recycleview.setLayoutManager(new MyGridLayoutManager(getContext(),2){
            // Returning false stops the grid from scrolling by itself, so its parent has to make
            // room for every row.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });



        // 设置适配器
        binding.recycleview.setAdapter(adapter0);



    }



    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("旧货市场");
        // initAdapter runs after super.initData, so binding and viewModel already exist when it
        // uses them.
        initAdapter();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout provides the recycleview that initAdapter configures.
        return R.layout.fragment_type_one_list;
    }

    @Override
    public void onClick(View v) {

    }
}
