/*
 * Shows a swipeable, full-page gallery of images. The URLs arrive as the string-list extra images,
 * and the gallery opens at the index given by the int extra position. initData reads the extras,
 * sets the toolbar title and attaches an ImageAdapter to the ViewPager2 taken from the binding.
 * The adapter inflates one page per URL and loads each image with Glide.
 */
package com.galvonex.custom.business.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.GoodsImagesBinding;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicActivity;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动查看大图页面
 */
public class ImageViewerActivity extends BasicActivity<GoodsImagesBinding, ToolbarViewModel> {

    private ViewPager2 viewPager;
    private List<String> imageUrls;
    private int startPosition;

    @Override
    public void onClick(View v) {
        
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_image_viewer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        
        // 获取传递的数据
        imageUrls = getIntent().getStringArrayListExtra("images");
        // A missing position extra defaults to 0, the first image.
        startPosition = getIntent().getIntExtra("position", 0);
        
        // A missing images extra becomes an empty list, so the adapter reports zero pages instead
        // of failing on null.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }

        viewModel.setTitleText("查看大图");

        viewPager = binding.viewpagerImages;
        
        // 设置适配器
        ImageAdapter adapter = new ImageAdapter(imageUrls);
        // The adapter holds this same list object, not a copy.
        viewPager.setAdapter(adapter);
        
        // 设置起始位置
        viewPager.setCurrentItem(startPosition, false);
    }

    public static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        private List<String> imageUrls;

        public ImageAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.image_viewer_item, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            // Each bind starts a Glide load of the URL at that position into the page's ImageView,
            // using the item view's context.
            String imageUrl = imageUrls.get(position);
            Glide.with(holder.itemView.getContext())
                    .load(imageUrl)
                    .into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            // The page count equals the number of URLs.
            return imageUrls.size();
        }

        public static class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(@NonNull View itemView) {
                super(itemView);
                // Expects image_viewer_item to contain an ImageView with the id image_view.
                imageView = itemView.findViewById(R.id.image_view);
            }
        }
    }
}
