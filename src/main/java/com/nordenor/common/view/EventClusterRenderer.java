/*
 * Draws event markers on a Google map. A single item gets a shared pin icon. A cluster would get a
 * bitmap made from an inflated view whose text shows the bucketed item count. Because
 * shouldRenderAsCluster returns false, the default renderer draws every item as its own marker.
 */
package com.nordenor.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.nordenor.R;

public class EventClusterRenderer extends DefaultClusterRenderer<EventClusterItem> {
    @BindView(R.id.text_cluster_size)
    TextView textClusterSize;

    private IconGenerator iconGenerator;
    private BitmapDescriptor icon;

    public EventClusterRenderer(Context context,
                                GoogleMap map,
                                ClusterManager<EventClusterItem> clusterManager) {
        super(context, map, clusterManager);
        // Inflated with no parent because IconGenerator draws it offscreen rather than adding it
        // to a hierarchy.
        View clusterView = LayoutInflater.from(context).inflate(R.layout.view_map_cluster, null);
        iconGenerator = new IconGenerator(context);
        // A null background makes the generated icon show only the inflated view.
        iconGenerator.setBackground((Drawable) null);
        iconGenerator.setContentView(clusterView);
        ButterKnife.bind(this, clusterView);
        // Built once and reused for every single-item marker.
        icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_here_pin);
    }

    @Override protected void onBeforeClusterItemRendered(EventClusterItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        markerOptions.icon(icon);
    }

    @Override protected void onBeforeClusterRendered(Cluster<EventClusterItem> cluster,
                               MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        // Library bucketing rounds down to a threshold. Example: 23 items become bucket 20, shown
        // as "20+".
        int itemsSize = getBucket(cluster);
        String strItemSize = getClusterText(itemsSize);
        // The text must be set before makeIcon, which draws the view's current contents into the
        // bitmap.
        textClusterSize.setText(strItemSize);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
    }

    @Override protected boolean shouldRenderAsCluster(Cluster cluster) {
        return false;
    }
}
