/*
 * Lists map points of interest, one row each with a title, an address and the straight-line
 * distance from the current location. That location is read from a static on LocationPOIFragment.
 * Each ViewHolder keeps its adapter and attaches a PoiItemClickListener to its row view.
 */
package com.galvonex.custom.business.mine;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.galvonex.custom.R;

import app.mine.listener.PoiItemClickListener;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.ViewHolder> {
    /**
     * Public and read on every bind, so it can be swapped; a null list counts as zero rows.
     */
    public List<PoiItem> poiList;
    public OnItemClickListener listener;
    /**
     * Declares no methods; a listener passed to setOnItemClickListener is only stored.
     */
    public interface OnItemClickListener {
    }
    public PoiAdapter(List<PoiItem> poiList) {
        this.poiList = poiList;
    }


    @Override
    public int getItemCount() {
        return poiList == null ? 0 : poiList.size();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem item = poiList.get(position);
        holder.tvName.setText(item.getTitle());
        holder.tvAddress.setText(item.getSnippet());
        // Distance is recomputed on each bind from the static current point, so rows show a new
        // value only after they are bound again.
        if (LocationPOIFragment.currentLatLonPoint!=null){
            // Location.distanceBetween writes the distance in metres into results[0]; the int cast
            // truncates, so 152.8 m shows as "152m".
            float[] results=new float[1];
            Location.distanceBetween(
                    LocationPOIFragment.currentLatLonPoint.getLatitude(),
                    LocationPOIFragment.currentLatLonPoint.getLongitude(),
                    item.getLatLonPoint().getLatitude(),
                    item.getLatLonPoint().getLongitude(),
                    results);
            int distance = (int) results[0];
            holder.tvDistance.setText(distance+"m");
        }else {
            // Cleared explicitly because views are recycled; without it, a reused row would keep
            // another point's distance.
            holder.tvDistance.setText("");
        }
    }




    @NonNull
    @Override
    public PoiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_poi_location, parent, false);
        return new ViewHolder(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvAddress,tvDistance;
        /**
         * Gives the click listener built in the constructor access to the owning adapter.
         */
        public final PoiAdapter adapter = PoiAdapter.this;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            itemView.setOnClickListener(new PoiItemClickListener(this));
        }
    }
}
